// Stand-in for kotlin's EnumEntries list type as the merged build names it (jk1).
package unnamed;

import java.util.List;

public interface jk1 extends List {
}
