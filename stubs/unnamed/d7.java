// Stand-in for an activity result callback under the merged name d7 (not served under this name): c
// takes the result.
package unnamed;

public interface d7 {
    void c(Object result);
}
