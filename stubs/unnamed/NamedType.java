// Stand-in for the billing SDK's subscriber attribute key (merged build name NamedType): the name an
// attribute is stored under.
package unnamed;

public final class NamedType {
    public final String key;

    public NamedType(String key) {
        this.key = key;
    }
}
