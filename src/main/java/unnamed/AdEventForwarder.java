/*
 * Drops null events; for any other event, passes a new y8 built from the host and the event to
 * f34.a, together with the host's b field.
 */
package unnamed;

public final class AdEventForwarder implements Callback2 {
    public final ads_mobile_sdk.qm0 host;

    public AdEventForwarder(ads_mobile_sdk.qm0 host) {
        this.host = host;
    }

    // Hands each non-null event to the host's scope.
    @Override
    public final void accept(AdEvent event) {
        ads_mobile_sdk.qm0 host = this.host;
        if (event != null) {
            ads_mobile_sdk.f34.a(host.b, null, new ads_mobile_sdk.y8(host, event, null, (byte) 8), 3);
        }
    }
}
