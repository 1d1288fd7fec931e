// Stand-in for the media library's audio renderer under the merged name r43 (not served): D0 is its
// event dispatcher.
package unnamed;

public class r43 {
    public bn D0;
}
