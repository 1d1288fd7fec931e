// Stand-in for the billing SDK's attribute update step (not served): gives the new attribute map
// of one user from the current one.
package unnamed;

import java.util.Map;

public interface AttributesUpdater {
    Map update(Map current);
}
