/*
 * Answers position, end and format queries, from its own StreamBuffer while formatPending is true
 * and from a delegate PositionProvider afterwards. Formats pushed in pass through the delegate
 * first, and the format it reports back is stored in the buffer, so the buffer follows whatever
 * the delegate settles on.
 */
package unnamed;

public final class DelegatingStream implements PositionProvider {
    public final StreamBuffer buffer;
    public PositionProvider delegate;
    public DelegateSource delegateFormat;
    public boolean ended;
    /**
     * Starts true. While true, position comes from the buffer and isEnded reports false, whatever
     * the delegate holds.
     */
    public boolean formatPending = true;
    public final Upstream upstream;

    public DelegatingStream(Upstream upstream, ClockSource clockSource) {
        this.upstream = upstream;
        this.buffer = new StreamBuffer(clockSource);
    }

    @Override  // unnamed.PositionProvider
    public final void push(StreamFormat format) {
        // With a delegate set, the format stored is the one the delegate reports after the push,
        // not the one passed in.
        PositionProvider delegate = this.delegate;
        if(delegate != null) {
            delegate.push(format);
            format = this.delegate.getFormat();
        }
        this.buffer.setFormat(format);
    }

    @Override  // unnamed.PositionProvider
    public final long getPosition() {
        if(this.formatPending) {
            return this.buffer.getPosition();
        }
        // Once formatPending is false, the delegate must be set, because it is called without a
        // null check.
        PositionProvider delegate = this.delegate;
        return delegate.getPosition();
    }

    @Override  // unnamed.PositionProvider
    public final boolean isEnded() {
        if(this.formatPending) {
            return false;
        }
        PositionProvider delegate = this.delegate;
        return delegate.isEnded();
    }

    @Override  // unnamed.PositionProvider
    public final StreamFormat getFormat() {
        PositionProvider delegate = this.delegate;
        // Before a delegate is attached, the buffer's last stored format is returned.
        return delegate == null ? this.buffer.format : delegate.getFormat();
    }
}
