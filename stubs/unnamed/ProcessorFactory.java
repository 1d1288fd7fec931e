// Stand-in for the media library's extractors factory (not served; merged build name
// ProcessorFactory).
package unnamed;

public interface ProcessorFactory {
    Extractor[] createProcessors();
}
