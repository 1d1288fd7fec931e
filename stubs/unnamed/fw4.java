// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (fw4): its shared instance is a.
package unnamed;

public final class fw4 implements dr2 {
    public static final fw4 a = new fw4();

    private fw4() {
    }
}
