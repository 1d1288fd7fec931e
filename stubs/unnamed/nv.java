// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (nv): its shared instance is a.
package unnamed;

public final class nv implements dr2 {
    public static final nv a = new nv();

    private nv() {
    }
}
