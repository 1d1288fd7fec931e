/*
 * Wraps one j63 source and passes most calls straight to it, keeping indices, ids and times
 * unchanged unless transform is overridden. Timeline changes reported through v reach subclasses
 * only as onUpdate.
 */
package unnamed;

public abstract class DelegatingSource extends tn0
{
    public final j63 source;

    public DelegatingSource(j63 source)
    {
        this.source = source;
    }

    /**
     * By default each id maps to itself; subclasses may override this to remap ids.
     */
    public /* open */ h63 transform(h63 id)
    {
        return id;
    }

    public abstract void onUpdate(n85 timeline);

    @Override
    public final h63 s(Integer index, h63 id) {
        return this.transform(id);
    }

    @Override
    public final long t(Integer index, long streamTime) {
        return streamTime;
    }

    @Override
    public final u53 a()
    {
        return this.source.a();
    }

    @Override
    public final int u(int windowIndex, Integer index)
    {
        return windowIndex;
    }

    @Override
    public final n85 e()
    {
        return this.source.e();
    }

    @Override
    public final void v(Integer index, ly event, n85 newTimeline)
    {
        // The index and event are ignored, and only the new timeline is forwarded.
        this.onUpdate(newTimeline);
    }

    @Override
    public final boolean d()
    {
        return this.source.d();
    }

    // keeps the listener and a handler, then prepares the wrapped source
    @Override
    public final void m(e51 listener)
    {
        this.j = listener;
        this.i = zk5.l(null);
        this.refresh();
    }

    public void refresh()
    {
        // Registers the wrapped source under a null index through w.
        this.w(null, this.source);
    }

    @Override
    public void f(u53 item)
    {
        this.source.f(item);
    }
}
