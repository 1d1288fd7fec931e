// Stand-in for the billing SDK's checkpoint hit result as the merged build names it (xb0): five outcomes, serialized by name.
package unnamed;

public enum xb0 {
    PRESENT_UI,
    RETURN_DATA,
    NO_MATCH,
    CONFIGURATION_UNAVAILABLE,
    UNKNOWN_CHECKPOINT;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final dr2 serializer() {
            return z20.j("CheckpointHitResult", xb0.values(), new String[]{"present_ui", "return_data", "no_match", "configuration_unavailable", "unknown_checkpoint"}, new java.lang.annotation.Annotation[][]{null, null, null, null, null});
        }
    }
}
