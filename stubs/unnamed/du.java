// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (du): its shared instance is a.
package unnamed;

public final class du implements dr2 {
    public static final du a = new du();

    private du() {
    }
}
