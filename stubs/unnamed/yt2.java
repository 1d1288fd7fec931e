// Stand-in for kotlin's Lazy as the merged build names it (yt2): a value computed on first read.
package unnamed;

import kotlin.Lazy;

public interface yt2 extends Lazy {
}
