// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). xq: a provider passing on another provider's instance.
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public final class xq implements InstanceProvider {
    public final InstanceProvider source;
    public final byte kind;

    public xq(InstanceProvider source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source == null ? null : source.get();
    }
}
