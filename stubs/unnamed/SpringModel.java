// Stand-in for the physics spring of the dynamic-animation library (not served; merged build
// name SpringModel): a damped spring towards finalPosition.
package unnamed;

public final class SpringModel {
    public double finalPosition = Float.MAX_VALUE;
    public double stiffness = 1500.0d;
    public double dampingRatio = 0.5d;
    public double velocityThreshold = 0.01d;
    public double valueThreshold = 0.001d;
    private final MotionState state = new MotionState();

    public MotionState update(double value, double velocity, long deltaTime) {
        // Semi-implicit Euler steps of at most 4 ms.
        double x = value - this.finalPosition;
        double v = velocity;
        double damping = 2.0d * this.dampingRatio * Math.sqrt(this.stiffness);
        long remaining = deltaTime;
        while (remaining > 0) {
            double dt = Math.min(remaining, 4L) / 1000.0d;
            v += (-this.stiffness * x - damping * v) * dt;
            x += v * dt;
            remaining -= 4L;
        }
        this.state.value = (float) (x + this.finalPosition);
        this.state.velocity = (float) v;
        return this.state;
    }
}
