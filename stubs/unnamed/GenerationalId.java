// Stand-in for the work library's work id with its generation (not served internal; merged name).
package unnamed;

public class GenerationalId {
    public final String workSpecId;
    public final int generation;

    public GenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
