// Stand-in for the coroutines library's state flow as the merged build names it (StateSource; not
// served): a stream of states that can be collected.
package unnamed;

public interface StateSource extends MutableStateStream {
}
