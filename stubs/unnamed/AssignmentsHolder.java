package unnamed;

import java.util.List;

// Stand-in for the rollouts state of a crash report event (a library internal under a merged
// name): the list of rollout assignments, compared by value.
public class AssignmentsHolder implements AssignmentsSource {
    public final List assignments;

    public AssignmentsHolder(List assignments) {
        this.assignments = assignments;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AssignmentsHolder && this.assignments.equals(((AssignmentsHolder) other).assignments);
    }

    @Override
    public int hashCode() {
        return this.assignments.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "RolloutsState{rolloutAssignments=" + this.assignments + "}";
    }
}
