// Stand-in for a media library helper (not served; merged name): the other name of a codec, its
// canonical name when it has one.
package unnamed;

public final class EntryNames {
    private EntryNames() {
    }

    public static String aliasOf(EntryInfo info) {
        return info.canonicalName == null ? info.name : info.canonicalName;
    }
}
