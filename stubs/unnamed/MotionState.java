// Stand-in for a spring's state after a step (not served; merged build name MotionState).
package unnamed;

public final class MotionState {
    public float value;
    public float velocity;
}
