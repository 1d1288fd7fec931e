// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). vh0: the SDK's component, holding the providers a load request is made from.
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public final class vh0 {
    public final vh0 c = this;
    public final InstanceProvider D3 = new ok1(new dp1());
    public final InstanceProvider D0 = new ok1(null);
    public final InstanceProvider h = new ok1(null);
    public final InstanceProvider s = new ok1(null);
    public final InstanceProvider r4 = new ok1(null);
    public final InstanceProvider G = new ok1(null);
    public final InstanceProvider d = new ok1(null);
    public final InstanceProvider i0 = new ok1(null);
    public final qn0 V0 = new qn0(null);
    public final qn0 t = new qn0(null);
    public final ah0 I0 = new ah0(ma3.NATIVE);
    public final ah0 r1 = new ah0(ma3.APP_OPEN);
    public final ah0 s4 = new ah0(ma3.INTERSTITIAL);
}
