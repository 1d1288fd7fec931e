// Stand-in for a library internal that the merged build names s25: a database open helper.
package unnamed;

public interface s25 {
}
