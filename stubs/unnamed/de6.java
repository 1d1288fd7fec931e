// Stand-in for a library internal that the merged build names de6: provides one object.
package unnamed;

public interface de6 {
    Object get();
}
