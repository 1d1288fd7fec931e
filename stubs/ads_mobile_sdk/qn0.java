// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). qn0: a component's provider of one of its parts.
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public class qn0 implements InstanceProvider {
    public final Object value;

    public qn0(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
