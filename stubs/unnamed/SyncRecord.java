// Stand-in for a library internal that the merged build names SyncRecord (not served): only what TaskInvoker uses.
package unnamed;

public class SyncRecord {
}
