/*
 * A builder for an ads SDK message; setTimestamp ORs bit 0x2 into one value of the message and
 * then passes the given long to the message.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class TimestampBuilder extends z11$a
{
    public TimestampBuilder(final ads_mobile_sdk.z11 parent) {
        super(parent);
    }

    public final void setTimestamp(final long n) {
        this.d$4();
        final ads_mobile_sdk.as0 message = (ads_mobile_sdk.as0)this.b;
        ads_mobile_sdk.as0.Z(message, ads_mobile_sdk.as0.Y(message) | 0x2);
        ads_mobile_sdk.as0.a0(message, n);
    }
}
