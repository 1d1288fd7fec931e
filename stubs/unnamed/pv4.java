// Stand-in for a library internal that the merged build names pv4: a yes/no condition.
package unnamed;

public interface pv4 {
    boolean c();
}
