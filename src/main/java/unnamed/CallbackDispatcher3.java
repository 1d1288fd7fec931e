/*
 * Observer that, on any notification, runs every Invokable queued in the owner's items list and
 * then empties that list, all while holding the owner's lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public final class CallbackDispatcher3 implements Observer {
    public final ObservableItemList owner;

    public CallbackDispatcher3(ObservableItemList observableItemList) {
        this.owner = observableItemList;
    }

    @Override
    public final void update(Observable observable, Object obj) {
        ObservableItemList observableItemList = this.owner;
        ObservableItemList source = (ObservableItemList) observable;
        synchronized (observableItemList) {
            ArrayList arrayList = observableItemList.items;
            // The count is taken once before the loop, and clear removes everything afterwards,
            // including anything appended while the loop runs.
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((Invokable) arrayList.get(i)).invoke();
            }
            observableItemList.items.clear();
        }
    }
}
