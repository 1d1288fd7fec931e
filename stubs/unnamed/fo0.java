// Stand-in for the media library's PositionHolder (not served; merged name fo0): the position an
// extractor asks to be read next.
package unnamed;

public final class fo0 {
    public long position;
}
