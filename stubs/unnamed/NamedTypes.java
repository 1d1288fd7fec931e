// Stand-in for the billing SDK's table of subscriber attribute keys (merged build name NamedTypes):
// the one key the app sets, a hashed login identity.
package unnamed;

public final class NamedTypes {
    public static final NamedType attribute = new NamedType("hashed_login");

    private NamedTypes() {
    }
}
