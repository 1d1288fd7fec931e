// Stand-in for a library internal that the merged build names Operation (not served): only what DialogClickHandler2, DispatchFunction, LineIterator, LinesIterator use.
package unnamed;

public class Operation {
}
