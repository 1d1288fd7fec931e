// Stand-in for the realtime database's persistence transaction runner as the merged build names it (StorageRunner).
package unnamed;

import java.util.concurrent.Callable;


public interface StorageRunner {
    Object runInTransaction(Callable task);
}
