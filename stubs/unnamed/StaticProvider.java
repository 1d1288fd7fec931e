// Stand-in for the mobile ads SDK (not served): a provider of the default settings of a load.
package unnamed;

public final class StaticProvider implements InstanceProvider {
    public final Object value;

    public StaticProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
