// Stand-in for the media library's Extractor (not served; merged name uo1): sniffs a stream,
// reads samples from it into an output, seeks and releases.
package unnamed;

public interface uo1 {
    boolean f(vo1 input) throws java.io.IOException;

    void l(wo1 output);

    int e(vo1 input, fo0 seekPosition) throws java.io.IOException;

    void g(long position, long timeUs);

    void release();
}
