// Stand-in for the app-compat delegate registry of per-app locales (a library internal under a
// merged name): the live delegates, the locales requested before API 33 and whether the stored
// locales were synced to the system.
package unnamed;

public abstract class AppLocaleStore {
    public static final WeakReferenceSet stores = new WeakReferenceSet();
    public static LocaleListWrapper defaultLocales;
    public static boolean localesSynced;
}
