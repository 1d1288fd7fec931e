// Stand-in for a library internal that the merged build names sw3: the factory of a database open helper.
package unnamed;

public interface sw3 {
    s25 b(tb0 configuration);
}
