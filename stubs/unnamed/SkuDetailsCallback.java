// Stand-in for a library internal that the merged build names SkuDetailsCallback: only the members the app's code uses.
package unnamed;

import java.util.LinkedHashMap;
public interface SkuDetailsCallback {

    void invoke(LinkedHashMap linkedHashMap);
}
