// Stand-in for Firebase Crashlytics' settings clock as the merged build names it (SettingsContext): the current time.
package unnamed;

public interface SettingsContext {
    long currentTimeMillis();
}
