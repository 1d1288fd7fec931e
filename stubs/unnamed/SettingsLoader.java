// Stand-in for a library internal that the merged build names SettingsLoader (not served): only what BackgroundTask2 uses.
package unnamed;

public class SettingsLoader {
    public Object call;
}
