// Stand-in for a library's observable source (not served; merged name): observers registered in
// order.
package unnamed;

import java.util.ArrayList;

public class ObservableSource {
    public final ArrayList<Object> observers = new ArrayList<>();

    public synchronized void register(Object observer) {
        this.observers.add(observer);
    }
}
