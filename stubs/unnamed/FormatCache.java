// Stand-in for a library internal that the merged build names FormatCache (not served): only what AnimationState3, AppData, CallbackDispatcher2 use.
package unnamed;

public class FormatCache {
}
