/*
 * Deferred lookup that calls the ValueSource on every invoke and extracts a result according to
 * kind.
 */
package unnamed;

public final class LazyValueTask implements Invokable {
    public final byte kind;
    public final ValueSource provider;

    public LazyValueTask(ValueSource valueSource, byte kind) {
        this.kind = kind;
        this.provider = valueSource;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object obj = null;
        ValueSource valueSource = this.provider;
        switch (kind) {
            // Kind 0 returns the holder's wrapper's firebaseToken, or null when the holder or the
            // wrapper is missing.
            case 0:
                ValueHolder valueHolder = valueSource.fetch();
                if (valueHolder != null) {
                    TokenWrapper wrapper = valueHolder.wrapper;
                    if (wrapper != null) {
                        obj = wrapper.firebaseToken;
                    }
                }
                return obj;
            // Any other kind maps the holder with WorkStateMapper and returns NoValue.INSTANCE
            // instead of null, whether the holder was missing or the mapping gave null.
            default:
                ValueHolder valueHolder2 = valueSource.fetch();
                if (valueHolder2 != null) {
                    obj = WorkStateMapper.map(valueHolder2);
                }
                if (obj == null) {
                    return NoValue.INSTANCE;
                }
                return obj;
        }
    }
}
