// Stand-in for the work library's constraint tracker holder (not served internal; merged name): the
// notifier its listeners are registered with.
package unnamed;

public class ListenerHolder {
    public final ValueNotifier notifier;

    public ListenerHolder(ValueNotifier notifier) {
        this.notifier = notifier;
    }
}
