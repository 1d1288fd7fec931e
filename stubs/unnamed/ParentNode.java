// Stand-in for a library internal that the merged build names ParentNode (not served): only what AnimationState3 uses.
package unnamed;

public class ParentNode {
}
