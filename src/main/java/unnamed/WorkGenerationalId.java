/*
 * Value object that identifies a unit of work by its spec id and generation, with equality,
 * hashing and text built from both fields.
 */
package unnamed;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;


    public WorkGenerationalId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId other = (WorkGenerationalId) obj;
        // Ids are compared through Objects2.areEqual before the generation numbers.
        if (!Objects2.areEqual(this.workSpecId, other.workSpecId)) {
            return false;
        }
        return this.generation == other.generation;
    }

    public final int hashCode() {
        // 31 * id hash + generation; with id hash 10 and generation 2 this gives 312.
        int result = this.workSpecId.hashCode() * 31;
        return Integer.hashCode(this.generation) + result;
    }

    /**
     * Produces text such as WorkGenerationalId(workSpecId=a, generation=2).
     */
    public final String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ')';
    }
}
