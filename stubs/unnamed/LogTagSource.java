// Stand-in for the billing SDK's log tag holder (merged build name LogTagSource): the tags that
// start each of its log lines.
package unnamed;

import java.util.Collection;

public interface LogTagSource {
    Collection tags();
}
