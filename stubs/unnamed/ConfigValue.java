// Stand-in for a library internal that the merged build names ConfigValue: only the members the app's code uses.
package unnamed;

import java.util.Set;
public class ConfigValue {
    public long l;
    public long l1;
    public Set set;

    public ConfigValue(long l, long l1, Set set) {
        this.l = l;
        this.l1 = l1;
        this.set = set;
    }
}
