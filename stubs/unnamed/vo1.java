// Stand-in for the media library's ExtractorInput (not served; merged name vo1): the stream an
// extractor reads. Implementations (w51) carry the reading members.
package unnamed;

public interface vo1 {
}
