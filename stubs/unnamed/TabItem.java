// Stand-in for a library internal that the merged build names TabItem (not served): only what CallbackDispatcher uses.
package unnamed;

public class TabItem {
}
