// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (tu): its shared instance is a.
package unnamed;

public final class tu implements dr2 {
    public static final tu a = new tu();

    private tu() {
    }
}
