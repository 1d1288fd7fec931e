// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). jx: the context of one ad request: its format, the request and the flags it was made with.
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public final class jx implements InstanceProvider {
    public final InstanceProvider[] parts;

    public jx(InstanceProvider settings, InstanceProvider format, InstanceProvider request, InstanceProvider mapped,
              InstanceProvider flag, InstanceProvider h, InstanceProvider s, InstanceProvider extra) {
        this.parts = new InstanceProvider[]{settings, format, request, mapped, flag, h, s, extra};
    }

    public ma3 format() {
        return (ma3) parts[1].get();
    }

    public Object request() {
        return parts[2].get();
    }

    @Override
    public Object get() {
        return this;
    }
}
