// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (aw): its shared instance is a.
package unnamed;

public final class aw implements dr2 {
    public static final aw a = new aw();

    private aw() {
    }
}
