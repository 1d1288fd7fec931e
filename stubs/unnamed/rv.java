// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (rv): its shared instance is a.
package unnamed;

public final class rv implements dr2 {
    public static final rv a = new rv();

    private rv() {
    }
}
