// Stand-in for the realtime database's tree visitor as the merged build names it (ChildFactory): folds one node's value at its path into an accumulator.
package unnamed;

public interface ChildFactory {
    Object mergeWith(CancelTag key, Object value, Object accumulator);
}
