// Stand-in for the media library's ExtractorOutput (not served; merged name wo1): where an
// extractor declares its tracks (r: all tracks are declared) and its seek map (y).
package unnamed;

public interface wo1 {
    void r();

    void y(Object seekMap);
}
