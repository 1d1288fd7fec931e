package unnamed;

// Stand-in for the base type of a crash report's rollouts state (a library internal under a
// merged name); AssignmentsHolder is its one form.
public interface AssignmentsSource {
}
