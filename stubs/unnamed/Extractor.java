// Stand-in for the media library's extractor of a container format (not served; merged build
// name Extractor).
package unnamed;

public interface Extractor {
}
