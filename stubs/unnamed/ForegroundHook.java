// Stand-in for the billing SDK's foreground hook as the merged build names it (ForegroundHook): what runs on a cold start, and where.
package unnamed;

public class ForegroundHook {
    public Runner runner;
    public Runnable onAppStart;
}
