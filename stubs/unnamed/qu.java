// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (qu): its shared instance is a.
package unnamed;

public final class qu implements dr2 {
    public static final qu a = new qu();

    private qu() {
    }
}
