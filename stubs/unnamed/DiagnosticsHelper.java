// Stand-in for the billing SDK's diagnostics helper (not served; merged name): the file the
// diagnostics are kept in.
package unnamed;

public class DiagnosticsHelper {
    public final DiagnosticsFile fileHelper;

    public DiagnosticsHelper(DiagnosticsFile fileHelper) {
        this.fileHelper = fileHelper;
    }
}
