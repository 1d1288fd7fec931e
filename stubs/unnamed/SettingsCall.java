// Stand-in for a library internal that the merged build names SettingsCall (not served): only what BackgroundTask2 uses.
package unnamed;

public class SettingsCall {
    public Object client;
    public Object params;
}
