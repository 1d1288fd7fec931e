// Stand-in for a library internal that the merged build names Writer2 (not served): only what AnimationState3 uses.
package unnamed;

public class Writer2 {
}
