// Stand-in for a library internal that the merged build names PreferenceEntry (not served): only what BackgroundTask2 uses.
package unnamed;

public class PreferenceEntry {
    public Object arg0;
    public Object arg1;

    public PreferenceEntry(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
