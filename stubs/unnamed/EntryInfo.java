// Stand-in for a media codec's info (a media library internal, not served; merged name): its
// name and, when it is an alias, the canonical name.
package unnamed;

public class EntryInfo {
    public final String name;
    public final String canonicalName;

    public EntryInfo(String name, String canonicalName) {
        this.name = name;
        this.canonicalName = canonicalName;
    }
}
