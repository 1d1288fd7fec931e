package unnamed;

// Stand-in for a media library's releasable resource (not served): release frees what it holds.
public interface Releasable {
    void release();
}
