// Stand-in for a library internal that the merged build names InsetsCallback (not served): only what AnimationState3, CallbackDispatcher, InsetsListener, MultiCallbackDispatcher use.
package unnamed;

public interface InsetsCallback {
}
