// Stand-in for a library internal that the merged build names wu0: a callback without arguments.
package unnamed;

public interface wu0 {
    void f();
}
