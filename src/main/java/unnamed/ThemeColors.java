package unnamed;

import java.util.HashMap;

/**
 * A value kept per thread; kind picks the value each thread starts with. Kind 5 is the date formats
 * by pattern, which are not safe to share between threads.
 */
public final class ThemeColors extends ThreadLocal {
    public final byte kind;

    public ThemeColors(byte kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        switch (this.kind) {
            case 5:
                return new HashMap<>();
            default:
                return null;
        }
    }
}
