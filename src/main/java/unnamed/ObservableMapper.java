/*
 * Ignores the value of its input and returns a newly created Card. kind 1 takes the CardSource
 * from providers.c. Every other kind, including values outside 0 to 2, takes the CardFactory from
 * providers.b.
 */
package unnamed;

public final class ObservableMapper implements Mapper
{
    public final byte kind;
    public final ads_mobile_sdk.ty2 providers;

    public ObservableMapper(final ads_mobile_sdk.ty2 providers, final byte kind) {
        this.kind = kind;
        this.providers = providers;
    }

    @Override
    public final Card apply(final Object o) {
        final byte kind = this.kind;
        final ads_mobile_sdk.ty2 providers = this.providers;
        switch (kind) {
            case 0:
                // The casts still run, so a non-Boolean input (or, for kind 1, a non-y64 input)
                // throws ClassCastException before any card is made.
                final Boolean b = (Boolean) o;
                return ((CardFactory)providers.b.get()).create();
            case 1:
                final ads_mobile_sdk.y64 event = (ads_mobile_sdk.y64) o;
                return ((CardSource)providers.c.get()).create();
            case 2:
                final Boolean b2 = (Boolean) o;
                return ((CardFactory)providers.b.get()).create();
            default:
                final Boolean b3 = (Boolean) o;
                return ((CardFactory)providers.b.get()).create();
        }
    }
}
