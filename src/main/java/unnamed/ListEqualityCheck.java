/*
 * Callback that decides whether an old and a new item list count as equal.
 */
package unnamed;

import java.util.ArrayList;

public interface ListEqualityCheck {

    boolean areListsEqual(ArrayList oldList, ArrayList newList);
}
