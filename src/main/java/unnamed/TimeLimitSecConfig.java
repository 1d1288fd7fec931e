/*
 * Names the configuration key com.google.firebase.perf.TimeLimitSec through getKey, with one
 * static instance slot.
 */
package unnamed;

public final class TimeLimitSecConfig extends TypeUtil {
    public static TimeLimitSecConfig instance;

    @Override
    public final String getKey() {
        return "com.google.firebase.perf.TimeLimitSec";
    }
}
