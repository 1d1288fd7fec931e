package unnamed;

// Stand-in for a coroutine continuation handed to a suspending call under the merged name (not
// served under it); callers only pass it on.
public interface SuspendCallback {
}
