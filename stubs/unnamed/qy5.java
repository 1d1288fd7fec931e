// Stand-in for the media library's extractor of a raw stream format (not served; merged name
// qy5): it recognizes no stream, so it reads nothing.
package unnamed;

public final class qy5 implements uo1 {
    @Override
    public boolean f(vo1 input) {
        return false;
    }

    @Override
    public void l(wo1 output) {
    }

    @Override
    public int e(vo1 input, fo0 seekPosition) {
        return -1;
    }

    @Override
    public void g(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
