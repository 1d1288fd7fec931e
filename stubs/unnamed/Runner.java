// Stand-in for the billing SDK's main-thread runner as the merged build names it (Runner).
package unnamed;

public interface Runner {
    void run(Runnable step);

    static void post(Runner runner, Runnable step) {
        runner.run(step);
    }
}
