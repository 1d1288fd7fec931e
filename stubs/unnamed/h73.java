// Stand-in for a library internal that the merged build names h73: a menu builder.
package unnamed;

public class h73 {
}
