// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). an1: a provider of the instances of three providers, as an array.
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public final class an1 implements InstanceProvider {
    public final InstanceProvider first, second, third;
    public final byte kind;

    public an1(InstanceProvider first, InstanceProvider second, InstanceProvider third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Object[]{first.get(), second.get(), third.get()};
    }
}
