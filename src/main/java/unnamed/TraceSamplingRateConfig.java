/*
 * bt0 subclass whose B() always returns one fixed key string.
 */
package unnamed;

public final class TraceSamplingRateConfig extends bt0 {
   public static TraceSamplingRateConfig instance;

   @Override
   public final String B() {
      return "com.google.firebase.perf.TraceSamplingRate";
   }
}
