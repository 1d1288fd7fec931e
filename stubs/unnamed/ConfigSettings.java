// Stand-in for Remote Config's settings and their builder (not served; merged build name
// ConfigSettings; the builder is made with a kind byte): fetch timeout and minimum fetch interval
// in seconds.
package unnamed;

public final class ConfigSettings {
    public long fetchTimeoutSeconds = 60L;
    public long minimumFetchInterval = 43200L;

    public ConfigSettings() {
    }

    public ConfigSettings(byte kind) {
    }
}
