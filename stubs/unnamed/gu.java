// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (gu): its shared instance is a.
package unnamed;

public final class gu implements dr2 {
    public static final gu a = new gu();

    private gu() {
    }
}
