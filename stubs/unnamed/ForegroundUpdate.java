// Stand-in for WorkManager's foreground update step as the merged build names it (ForegroundUpdate).
package unnamed;

public interface ForegroundUpdate {
    void apply();
}
