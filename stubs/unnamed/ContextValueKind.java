// Stand-in for Firebase's user-agent context value kind as the merged build names it (ContextValueKind).
package unnamed;

public class ContextValueKind {
    public final byte kind;

    public ContextValueKind(byte kind) {
        this.kind = kind;
    }
}
