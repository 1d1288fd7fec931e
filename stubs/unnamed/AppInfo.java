package unnamed;

// Stand-in for the application part of a crash report event (a library internal under a merged
// name): callers carry and compare it.
public class AppInfo {
}
