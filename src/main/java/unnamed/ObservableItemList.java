/*
 * Observable holder of an item list that registers a CallbackDispatcher3 observer on itself when
 * constructed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Observable;

public final class ObservableItemList extends Observable {
    public final ArrayList items = new ArrayList();

    public ObservableItemList() {
        addObserver(new CallbackDispatcher3(this));
    }
}
