// Stand-in for the mobile ads SDK (not served): the default settings provider.
package unnamed;

public final class StaticProviders {
    public static final StaticProvider DEFAULT = new StaticProvider(UnitValue.INSTANCE);
}
