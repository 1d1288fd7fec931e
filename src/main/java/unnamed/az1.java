package unnamed;

import com.melvaria.ffm2.models.ChatData;

import java.util.function.ToLongFunction;

/**
 * Sort keys as longs, chosen by kind. Kind 0 orders chat messages by their time (ChatFragment's
 * list, newest last).
 */
public final class az1 implements ToLongFunction {
    public final byte kind;

    public az1(byte kind) {
        this.kind = kind;
    }

    @Override
    public final long applyAsLong(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ChatData) obj).getTime();
            default:
                return 0L;
        }
    }
}
