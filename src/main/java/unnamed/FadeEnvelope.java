package unnamed;

import androidx.core.math.MathUtils;

/**     Alpha over time: 0 before {@link #startTime}, then a fade-in up to 0.5 over {@link #fadeInDuration}.
 * Once {@link #fadeOutStart} is reached the alpha rises from {@code 1 - fadeOutAmount} to 1
 * over {@link #fadeOutDuration}.
 */
public final class FadeEnvelope
{

     /** Absolute timestamps. A negative {@code fadeOutStart} means no fade-out is scheduled. */
     public long startTime;
     public long delayTime;
     public long fadeOutStart;

     public short holdDuration;
     public short fadeInDuration;
     public int   fadeOutDuration;
     public float startLevel;
     /** How far below 1 the alpha starts when the fade-out begins. */
     public float fadeOutAmount;

     /** Compute alpha for the given {@code currentTime}. Returns 0 for any time before
      *  {@link #startTime}. */
     public final float alphaAt(long currentTime)
     {
          if (currentTime < startTime) return 0.0f;
          // The fade-out check comes first, so once fadeOutStart has passed it replaces the
          // fade-in. With fadeOutAmount 0.5 and t at 0.5, alpha is 0.75.
          if (fadeOutStart >= 0 && currentTime >= fadeOutStart)
          {
               float t = MathUtils.clamp((float) (currentTime - fadeOutStart) / fadeOutDuration, 0f, 1f);
               return t * fadeOutAmount + (1.0f - fadeOutAmount);
          }
          // Float division does not throw. A zero fadeInDuration yields Infinity, or NaN exactly
          // at startTime, before MathUtils.clamp is applied.
          float t = MathUtils.clamp((float) (currentTime - startTime) / fadeInDuration, 0f, 1f);
          return t * 0.5f;
     }
}
