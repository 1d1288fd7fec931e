// Stand-in for the platform implementation behind the locale list compat class (a library
// internal under a merged name): it holds the platform LocaleList and compares by it.
package unnamed;

import android.os.LocaleList;

public final class PlatformLocaleList {
    public final LocaleList localeList;

    public PlatformLocaleList(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PlatformLocaleList && this.localeList.equals(((PlatformLocaleList) obj).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }
}
