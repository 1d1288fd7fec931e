// Stand-in for a futures library's listenable future type (not served; merged into the original
// build under this name).
package unnamed;

import java.util.concurrent.Future;

public interface Card extends Future<Object> {
}
