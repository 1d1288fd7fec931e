// Stand-in for a media source step that can be prepared (merged build name Preparable).
package unnamed;

public interface Preparable {
    void prepare();
}
