// Stand-in for a library internal that the merged build names HookAction: only the members the app's code uses.
package unnamed;

public class HookAction {
    public ForegroundHook foregroundHook;
    public byte b;

    public HookAction(ForegroundHook foregroundHook, byte b) {
        this.foregroundHook = foregroundHook;
        this.b = b;
    }
}
