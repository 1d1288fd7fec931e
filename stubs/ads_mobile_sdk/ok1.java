// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). ok1: a provider of one fixed instance.
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public class ok1 implements InstanceProvider {
    public final Object value;

    public ok1(Object value) {
        this.value = value;
    }

    public static ok1 a(Object value) {
        return new ok1(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
