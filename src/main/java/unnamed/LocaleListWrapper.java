/*
 * Wraps a platform LocaleList inside PlatformLocaleList, with one shared empty instance and a
 * parser for comma-separated language tags; equality, hashing and text all come from the wrapped
 * list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public static final LocaleListWrapper EMPTY;
    public final PlatformLocaleList delegate;

    static {
        Locale[] localeArr = new Locale[0];
        EMPTY = new LocaleListWrapper(new PlatformLocaleList(new LocaleList(localeArr)));
    }

    public LocaleListWrapper(PlatformLocaleList platformLocaleList) {
        this.delegate = platformLocaleList;
    }

    /**
     * Null or empty input returns the shared EMPTY. The -1 split limit keeps trailing empty parts,
     * so "en,fr," yields three tags, the last one empty.
     */
    public static LocaleListWrapper forLanguageTags(String languageTags) {
        if (languageTags == null || languageTags.isEmpty()) {
            return EMPTY;
        }
        String[] split = languageTags.split(",", -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < localeArr.length; i++) {
            String languageTag = split[i];
            int token = LocaleHelper.initToken;
            localeArr[i] = Locale.forLanguageTag(languageTag);
        }
        return new LocaleListWrapper(new PlatformLocaleList(new LocaleList(localeArr)));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LocaleListWrapper) {
            return this.delegate.equals(((LocaleListWrapper) obj).delegate);
        }
        return false;
    }

    /**
     * Hashes the inner LocaleList directly, while equals goes through PlatformLocaleList.equals.
     */
    @Override
    public final int hashCode() {
        return this.delegate.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.delegate.localeList.toString();
    }
}
