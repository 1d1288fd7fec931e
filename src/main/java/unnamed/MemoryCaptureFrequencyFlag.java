/*
 * Supplies a fixed qualified key and a shorter config key for one setting, exposed through a
 * static INSTANCE field.
 */
package unnamed;

public final class MemoryCaptureFrequencyFlag extends TypeUtil {
    public static MemoryCaptureFrequencyFlag INSTANCE;

    @Override
    public final String getQualifiedKey() {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs";
    }

    @Override
    public final String getConfigKey() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
