// Stand-in for Firebase's sequential executor as the merged build names it (AdManager0).
package unnamed;

import java.util.concurrent.Executor;


public interface AdManager0 extends Executor {
}
