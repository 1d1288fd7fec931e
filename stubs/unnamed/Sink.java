// Stand-in for a library internal that the merged build names Sink (not served): only what AnimationState3, DiscardingSink, StartOnceWriter use.
package unnamed;

public class Sink {
}
