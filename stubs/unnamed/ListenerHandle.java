// Stand-in for the registration handle of a remote config update listener (not served; merged
// build name ListenerHandle): the registry it sits in and the listener.
package unnamed;

public final class ListenerHandle {
    public final Object owner;
    public final Object listener;
    public final byte kind;

    public ListenerHandle(Object owner, Object listener, byte kind) {
        this.owner = owner;
        this.listener = listener;
        this.kind = kind;
    }
}
