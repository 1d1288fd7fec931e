// Stand-in for the billing SDK's foreground hook steps as the merged build names them (HookAction): kind 1 runs the hook's start-up action.
package unnamed;

public class HookAction implements Runnable {
    public final ForegroundHook hook;
    public final byte kind;

    public HookAction(ForegroundHook hook, byte kind) {
        this.hook = hook;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                if (this.hook.onAppStart != null) {
                    this.hook.onAppStart.run();
                }
                return;
        }
    }
}
