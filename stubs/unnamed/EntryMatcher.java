// Stand-in for a media library's codec requirement (not served; merged name): the codec name it
// asks for and a check of a codec's support.
package unnamed;

public abstract class EntryMatcher {
    public final String entryName;

    public EntryMatcher(String entryName) {
        this.entryName = entryName;
    }

    public abstract boolean matches(EntryInfo info, boolean strict);
}
