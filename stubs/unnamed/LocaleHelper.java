// Stand-in for the locale helper of the locale list compat class (a library internal under a
// merged name); initToken is only read to make sure the helper is loaded.
package unnamed;

public final class LocaleHelper {
    public static final int initToken = 0;

    private LocaleHelper() {
    }
}
