// Stand-in for a library internal that the merged build names PrimitiveSource (not served): only what AnimationState3 uses.
package unnamed;

public class PrimitiveSource {
}
