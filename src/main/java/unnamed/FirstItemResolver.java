/*
 * Defers resolving the first element of a stored list, cast to ItemSource, until invoke is called.
 */
package unnamed;

import java.util.List;

public final class FirstItemResolver implements Supplier2 {
    public final byte kind;
    public final List items;
    public FirstItemResolver(List list, byte b) {
        this.kind = b;
        this.items = list;
    }
    @Override
    public final Object invoke() {
        byte b = kind;
        List mDownsamplers = items;
        // Either branch resolves index 0, and an empty list makes get throw.
        switch (b) {
            case 0: return ((ItemSource)mDownsamplers.get(0)).resolve();
            default: return ((ItemSource)mDownsamplers.get(0)).resolve();
        }
    }
}
