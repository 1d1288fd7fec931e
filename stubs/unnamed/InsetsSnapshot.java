// Stand-in for a library internal that the merged build names InsetsSnapshot (not served): only what AnimationState3, BaseEventRecorder, BaseSlotTree, CallbackDispatcher use.
package unnamed;

public class InsetsSnapshot {
    public InsetsSnapshot() {
    }
}
