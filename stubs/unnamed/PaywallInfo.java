// Stand-in for a library internal that the merged build names PaywallInfo (not served): only what TaskInvoker uses.
package unnamed;

public class PaywallInfo {
}
