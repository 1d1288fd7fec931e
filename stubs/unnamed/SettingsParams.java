// Stand-in for a library internal that the merged build names SettingsParams (not served): only what BackgroundTask2 uses.
package unnamed;

public class SettingsParams {
    // The app's identity sent with a settings request.
    public String googleAppId;
    public String instanceId;
    public String buildVersion;
    public String displayVersion;
    public int source;
}
