// Stand-in for a provider helper under the merged name km4 (not served): a(provider) gives what the
// provider holds.
package unnamed;

public final class km4 {
    public static final km4 a = new km4();

    public static Object a(nr1 provider) {
        return provider.value;
    }
}
