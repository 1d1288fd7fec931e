// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (kv): its shared instance is a.
package unnamed;

public final class kv implements dr2 {
    public static final kv a = new kv();

    private kv() {
    }
}
