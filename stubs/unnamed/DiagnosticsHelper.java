// Stand-in for a library internal that the merged build names DiagnosticsHelper (not served): only what SwitchTask uses.
package unnamed;

public class DiagnosticsHelper {
}
