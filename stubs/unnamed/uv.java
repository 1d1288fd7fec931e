// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (uv): its shared instance is a.
package unnamed;

public final class uv implements dr2 {
    public static final uv a = new uv();

    private uv() {
    }
}
