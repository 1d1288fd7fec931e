/*
 * Contract for an interpolating curve that also reports its progress and whether it is done.
 */
package unnamed;

public interface AnimationCurve {
    boolean isDone();

    float getProgress();

    float getInterpolation(float input);
}
