// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). b43: the graph that makes a native ad load request.
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public final class b43 implements InstanceProvider {
    public final InstanceProvider request;
    public final InstanceProvider context;

    public b43(InstanceProvider r4, InstanceProvider t, InstanceProvider request, InstanceProvider empty, InstanceProvider s,
               InstanceProvider g, InstanceProvider mapped, InstanceProvider format, InstanceProvider d, InstanceProvider flag,
               InstanceProvider context, InstanceProvider loader, InstanceProvider count, InstanceProvider defaults, InstanceProvider i0) {
        this.request = request;
        this.context = context;
    }

    @Override
    public Object get() {
        return new z13(request.get(), (jx) context.get());
    }
}
