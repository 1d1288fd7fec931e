// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). gq0: a provider that makes its instance once, on first use, and keeps it.
package ads_mobile_sdk;

import unnamed.InstanceProvider;

public final class gq0 implements InstanceProvider {
    public final Object source;
    private Object instance;
    private boolean made;

    public gq0(Object source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (!made) {
            instance = source instanceof InstanceProvider ? ((InstanceProvider) source).get() : source;
            made = true;
        }
        return instance;
    }
}
