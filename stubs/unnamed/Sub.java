// Stand-in for a library internal that the merged build names Sub (not served): only what AnimationState3, SortedKeySetView use.
package unnamed;

public class Sub {
}
