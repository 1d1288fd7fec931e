// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (zu): its shared instance is a.
package unnamed;

public final class zu implements dr2 {
    public static final zu a = new zu();

    private zu() {
    }
}
