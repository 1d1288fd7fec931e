// Stand-in for a library internal that the merged build names Payload (not served): only what ActivityHolder, AnimationState3, EventDispatchTask, ForwardingMediaPeriod use.
package unnamed;

public class Payload {
}
