/*
 * Supplier whose type byte, fixed at construction, picks the serializer invoke returns. Cases that
 * call a constructor build a new object on each call, and companion cases return what the
 * companion gives. Cases 0 and 6 build bj4 instances from a serial name, a base class and six
 * subclasses with six serializers. Cases 12 to 19 wrap singleton instances in it0 under a serial
 * name. Cases 23, 24 and 26 pass an enum's values() and a list of serial names to z20.j.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class EventSerializers implements Supplier2 {
    /**
     * Selector read by invoke. Any value outside 0 to 28, including negative bytes, reaches the
     * default branch.
     */
    public final byte type;

    public EventSerializers(byte b) {
        this.type = b;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The subclass array and the serializer array each hold six entries and are passed
                // side by side. Keep their lengths equal when editing either.
                return new bj4("com.revenuecat.purchases.common.events.BackendEvent", k84.a(iv.class), new wq2[]{k84.a(fu.class), k84.a(iu.class), k84.a(mu.class), k84.a(su.class), k84.a(vu.class), k84.a(hv.class)}, new dr2[]{du.a, gu.a, ku.a, qu.a, tu.a, zu.a}, new Annotation[0]);
            case 1:
                return ConfigMode.Companion.serializer();
            case 2:
                return xb0.Companion.serializer();
            case 3:
                return g01.Companion.serializer();
            case 4:
                return e01.Companion.serializer();
            case 5:
                return SubscriptionChangeType.Companion.serializer();
            case 6:
                return new bj4("com.revenuecat.purchases.common.events.BackendStoredEvent", k84.a(dw.class), new wq2[]{k84.a(mv.class), k84.a(pv.class), k84.a(tv.class), k84.a(wv.class), k84.a(zv.class), k84.a(cw.class)}, new dr2[]{kv.a, nv.a, rv.a, uv.a, xv.a, aw.a}, new Annotation[0]);
            case 7:
                return gw.Companion.serializer();
            case 8:
                return kw.Companion.serializer();
            case 9:
                return qw.Companion.serializer();
            case 10:
                // Cases 10 and 22 build identical dk wrappers around SetPatternSerializer, as
                // cases 27 and 28 do around oh0.a.
                return new dk(SetPatternSerializer.INSTANCE, (byte) 0);
            case 11:
                return new yg3(fn0.Companion.serializer(bn3.a));
            case 12:
                // Each it0 case pairs one serial name with one singleton instance and an empty
                // annotation array.
                return new it0("com.revenuecat.purchases.paywalls.components.ButtonComponent.Action.CloseWorkflow", SerializerHolder.INSTANCE, new Annotation[0]);
            case 13:
                return new it0("com.revenuecat.purchases.paywalls.components.ButtonComponent.Action.NavigateBack", f40.INSTANCE, new Annotation[0]);
            case 14:
                return d50.Companion.serializer();
            case 15:
                return new it0("com.revenuecat.purchases.paywalls.components.ButtonComponent.Action.RestorePurchases", j40.INSTANCE, new Annotation[0]);
            case 16:
                return new it0("com.revenuecat.purchases.paywalls.components.ButtonComponent.Action.Unknown", k40.INSTANCE, new Annotation[0]);
            case 17:
                return new it0("com.revenuecat.purchases.paywalls.components.ButtonComponent.Action.WorkflowTrigger", l40.INSTANCE, new Annotation[0]);
            case 18:
                return new it0("com.revenuecat.purchases.paywalls.components.ButtonComponent.Destination.CustomerCenter", p40.INSTANCE, new Annotation[0]);
            case 19:
                return new it0("com.revenuecat.purchases.paywalls.components.ButtonComponent.Destination.Unknown", z40.INSTANCE, new Annotation[0]);
            case 20:
                return new dk(fw4.a, (byte) 0);
            case 21:
                return new yg3(fn0.Companion.serializer(en3.a));
            case 22:
                return new dk(SetPatternSerializer.INSTANCE, (byte) 0);
            case 23:
                // The annotation array holds one null slot per serial name: five here, two in case
                // 24 and four in case 26.
                return z20.j("com.revenuecat.purchases.checkpoints.CheckpointHitResult", xb0.values(), new String[]{"present_ui", "return_data", "no_match", "configuration_unavailable", "unknown_checkpoint"}, new Annotation[][]{null, null, null, null, null});
            case 24:
                return z20.j("com.revenuecat.purchases.checkpoints.CheckpointType", ConfigMode.values(), new String[]{"standard", "custom"}, new Annotation[][]{null, null});
            case 25:
                return HashAlgorithm.Companion.serializer();
            case 26:
                return z20.j("com.revenuecat.purchases.models.Checksum.Algorithm", HashAlgorithm.values(), new String[]{"sha256", "sha384", "sha512", "md5"}, new Annotation[][]{null, null, null, null});
            case 27:
                return new dk(oh0.a, (byte) 0);
            case 28:
                return new dk(oh0.a, (byte) 0);
            default:
                // Serves type 29 and every other unlisted value with xh0's companion serializer.
                return xh0.Companion.serializer();
        }
    }
}
