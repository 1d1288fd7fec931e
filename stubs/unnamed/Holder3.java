// Stand-in for a library internal that the merged build names Holder3 (not served): only what AnimationState3 uses.
package unnamed;

public class Holder3 {
}
