// Stand-in for the table view library's sort state (not served; merged into the original build
// under this name): how a column is sorted.
package unnamed;

public enum SortDirection {
    ASCENDING, DESCENDING, UNSORTED
}
