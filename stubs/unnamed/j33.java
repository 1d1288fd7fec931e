// Stand-in for a completion listener under the merged name j33 (not served): n is called once done.
package unnamed;

public interface j33 {
    void n();
}
