package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the pages shown by a MultiTypeAdapter in mode 1, in display order.
 */
public class PageHost {
    public final List<PageView> pages = new ArrayList<>();
}
