// Stand-in for kotlinx-coroutines' StateFlow marker as the merged build names it (StateStream).
package unnamed;

public interface StateStream extends Flow {
}
