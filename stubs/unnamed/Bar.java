// Stand-in for a library internal that the merged build names Bar (not served): only what AnimationState3, BottomSheetActivity, ContextDescriptor use.
package unnamed;

public class Bar {
}
