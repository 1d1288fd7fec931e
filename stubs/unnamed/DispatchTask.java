// Stand-in for a marker interface of merged library code (called CallbackTask in the merged
// build, where that name means the app's own Runnable class).
package unnamed;

public interface DispatchTask {
}
