/*
 * Pairs a byte array with a list in final fields, each stored as passed.
 */
package unnamed;

import java.util.List;

public final class PayloadBundle
{
    public final byte[] bytes;
    public final List items;

    public PayloadBundle(final byte[] bytes, final List items) {
        this.bytes = bytes;
        this.items = items;
    }
}
