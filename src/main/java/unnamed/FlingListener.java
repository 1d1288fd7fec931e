/*
 * Abstract callback that receives fling velocities on both axes. Subclasses decide what the
 * boolean result means.
 */
package unnamed;

public abstract class FlingListener {
    public abstract boolean onFling(int velocityX, int velocityY);
}
