// Stand-in for a holder of a list as the merged build names it (ListHolder).
package unnamed;

import java.util.List;


public class ListHolder {
    public final List list;

    public ListHolder(List list) {
        this.list = list;
    }
}
