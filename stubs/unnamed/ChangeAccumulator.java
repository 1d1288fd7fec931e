// Stand-in for a library internal that the merged build names ChangeAccumulator (not served): only what AnimationState3 uses.
package unnamed;

public class ChangeAccumulator {
}
