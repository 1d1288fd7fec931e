// Stand-in for the realtime database's DataSnapshot under the merged build's names (not served):
// e21 is SnapshotResult, with b its reference and c getValue(Class).
package unnamed;

public class e21 extends SnapshotResult implements SnapshotData {
    public final r31 b;

    public e21(ChatRef reference, Object data) {
        super(reference, data);
        this.b = (r31) reference;
    }

    public final Object c(Class type) {
        return getValue(type);
    }
}
