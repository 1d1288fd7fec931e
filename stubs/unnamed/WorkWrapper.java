// Stand-in for the work library's running worker wrapper (not served internal; merged name): the
// work spec it runs.
package unnamed;

public class WorkWrapper {
    public final Object spec;

    public WorkWrapper(Object spec) {
        this.spec = spec;
    }
}
