// Stand-in for the billing SDK's kind of app start as the merged build names it (StartupSource).
package unnamed;

public enum StartupSource {
    AppStart,
    Foreground
}
