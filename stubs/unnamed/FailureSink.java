// Stand-in for a library internal that the merged build names FailureSink (not served): only what AnimationState3 uses.
package unnamed;

public interface FailureSink {
}
