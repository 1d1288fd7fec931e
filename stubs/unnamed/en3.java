// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (en3): its shared instance is a.
package unnamed;

public final class en3 implements dr2 {
    public static final en3 a = new en3();

    private en3() {
    }
}
