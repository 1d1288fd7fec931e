// Stand-in for the realtime database's child event registration under the merged build's name
// vc0 (not served): a ChatEventRegistration whose listener takes child events by the merged
// names q (added), l (changed) and g (removed).
package unnamed;

public final class vc0 extends ChatEventRegistration {
    public final TaggedDelegate childListener;

    public vc0(DatabaseRepo repo, TaggedDelegate listener, ChatQuery query) {
        super(repo, listener, query);
        this.childListener = listener;
    }

    @Override
    public void childAdded(e21 snapshot) {
        childListener.q(snapshot);
    }

    @Override
    public void childChanged(e21 snapshot) {
        childListener.l(snapshot);
    }

    @Override
    public void childRemoved(e21 snapshot) {
        childListener.g(snapshot);
    }
}
