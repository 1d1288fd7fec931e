package unnamed;

import kotlin.Unit;

/**
 * Both type branches do the same work: they wrap the payload in a ResultWrapper and pass it to the
 * callback. Unit.INSTANCE is always returned.
 */
public final class ConsumerAction implements Supplier2 {
    public final byte type;
    public final ValueFunction callback;
    public final ConsentData payload;

    public ConsumerAction(ValueFunction callback, ConsentData consentData, byte type) {
        this.type = type;
        this.callback = callback;
        this.payload = consentData;
    }

    @Override
    public final Object invoke() {
        byte typeValue = this.type;
        Unit unit = Unit.INSTANCE;
        ConsentData consentData = this.payload;
        ValueFunction callback = this.callback;
        switch (typeValue) {
            case 0:
                callback.invoke(new ResultWrapper(consentData));
                break;
            default:
                callback.invoke(new ResultWrapper(consentData));
                break;
        }
        return unit;
    }
}
