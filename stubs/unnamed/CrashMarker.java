// Stand-in for a library internal that the merged build names CrashMarker (not served): only what BackgroundTask2 uses.
package unnamed;

public class CrashMarker {
}
