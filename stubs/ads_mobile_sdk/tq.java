// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). tq: a provider passing on another provider's instance.
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public final class tq implements InstanceProvider {
    public final InstanceProvider source;
    public final byte kind;

    public tq(InstanceProvider source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}
