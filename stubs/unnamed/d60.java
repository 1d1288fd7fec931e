// Stand-in for the media library's constants under the merged name d60 (not served): a is the nil
// UUID.
package unnamed;

import java.util.UUID;

public final class d60 {
    public static final UUID a = new UUID(0L, 0L);

    private d60() {
    }
}
