// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (xv): its shared instance is a.
package unnamed;

public final class xv implements dr2 {
    public static final xv a = new xv();

    private xv() {
    }
}
