// Stand-in for a library internal that the merged build names ListEntry (not served): only what OrderedItem, SwitchTask use.
package unnamed;

public class ListEntry {
}
