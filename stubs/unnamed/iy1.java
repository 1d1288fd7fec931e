// Stand-in for the media library's renderer under the merged name iy1 (not served): m is its output,
// whose O releases what it holds.
package unnamed;

public class iy1 {
    public final Output m = new Output();

    public static final class Output {
        public boolean released;

        public final void O() {
            released = true;
        }
    }
}
