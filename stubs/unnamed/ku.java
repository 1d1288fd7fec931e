// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (ku): its shared instance is a.
package unnamed;

public final class ku implements dr2 {
    public static final ku a = new ku();

    private ku() {
    }
}
