// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (oh0): its shared instance is a.
package unnamed;

public final class oh0 implements dr2 {
    public static final oh0 a = new oh0();

    private oh0() {
    }
}
