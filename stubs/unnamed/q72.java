// Stand-in for the billing SDK's image pre-downloader under the merged name q72 (not served): j
// marks that a pre-download pass was asked for.
package unnamed;

public class q72 {
    public int requests;

    public final void j() {
        requests++;
    }
}
