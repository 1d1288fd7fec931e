// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). lf0: the provider of an ad request.
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public final class lf0 implements InstanceProvider {
    public final InstanceProvider request;

    public lf0(InstanceProvider request) {
        this.request = request;
    }

    @Override
    public Object get() {
        return request.get();
    }
}
