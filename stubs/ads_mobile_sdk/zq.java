// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). zq: the graph that makes a full-screen ad load request (kind 3 app open, 4 interstitial).
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public final class zq implements InstanceProvider {
    public final InstanceProvider[] parts;
    public final byte kind;

    public zq(InstanceProvider a, InstanceProvider b, InstanceProvider c, InstanceProvider d, InstanceProvider e,
              InstanceProvider f, InstanceProvider g, InstanceProvider h, InstanceProvider i, InstanceProvider j,
              InstanceProvider k, InstanceProvider l, InstanceProvider m, InstanceProvider n, byte kind) {
        this.parts = new InstanceProvider[]{a, b, c, d, e, f, g, h, i, j, k, l, m, n};
        this.kind = kind;
    }

    @Override
    public Object get() {
        // the request context sits at the tenth place for an app open ad, at the eleventh for an
        // interstitial (whose graph takes the request first)
        jx context = (jx) parts[kind == 3 ? 9 : 10].get();
        if (kind == 3) {
            return new j23(context.request(), context);
        }
        return new u33(context.request(), context);
    }
}
