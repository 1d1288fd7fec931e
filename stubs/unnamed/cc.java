// Stand-in for a library internal that the merged build names cc: the callback of a database open helper.
package unnamed;

public class cc {
}
