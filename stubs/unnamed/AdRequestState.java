// Stand-in for a library internal that the merged build names AdRequestState (not served): only what MultiCallbackDispatcher uses.
package unnamed;

public class AdRequestState {
}
