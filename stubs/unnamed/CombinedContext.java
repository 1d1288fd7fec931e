// Stand-in for kotlinx-coroutines' combined context as the merged build names it (CombinedContext): the elements of a coroutine context, in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;


public final class CombinedContext implements CoroutineContextElement {
    public final List elements;

    public CombinedContext(List elements) {
        this.elements = elements;
    }

    @Override
    public Object fold(Object initial, BiCallback operation) {
        Object acc = initial;
        for (Object element : this.elements) {
            acc = operation.invoke(acc, element);
        }
        return acc;
    }

    @Override
    public KeyProvider get(bu0 key) {
        for (Object element : this.elements) {
            if (element instanceof KeyProvider && ((KeyProvider) element).getKey() == key) {
                return (KeyProvider) element;
            }
        }
        return null;
    }

    @Override
    public CoroutineContextElement minusKey(bu0 key) {
        ArrayList rest = new ArrayList();
        for (Object element : this.elements) {
            if (!(element instanceof KeyProvider && ((KeyProvider) element).getKey() == key)) {
                rest.add(element);
            }
        }
        return new CombinedContext(rest);
    }

    /**
     * Appends the element even when one with the same key is already held, unlike Kotlin's
     * CoroutineContext.plus, where the added element replaces the one with its key.
     */
    @Override
    public CoroutineContextElement plus(CoroutineContextElement context) {
        ArrayList all = new ArrayList(this.elements);
        all.add(context);
        return new CombinedContext(all);
    }
}
