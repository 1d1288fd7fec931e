/*
 * Names the cache key and remote config key under which the session sampling percentage is looked
 * up, for use by the TypeUtil base.
 */
package unnamed;

public final class SessionSamplingRateConfig extends TypeUtil {

	public static SessionSamplingRateConfig instance;

	@Override
	public final String getCacheKey() {
		return "com.google.firebase.perf.SessionSamplingRate";
	}

	@Override
	public final String getRemoteConfigKey() {
		return "sessions_sampling_percentage";
	}
}
