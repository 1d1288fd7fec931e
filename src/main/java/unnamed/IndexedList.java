/*
 * Pairs an int index with an ArrayList; both final fields are set once.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedList {

    public IndexedList(int index, ArrayList list){
        this.index = index;
        this.items = list;
    }

    public final int index;
    public final ArrayList items;

}
