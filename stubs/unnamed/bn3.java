// Stand-in for one generated serializer of the billing SDK's serializable models as the merged build names it (bn3): its shared instance is a.
package unnamed;

public final class bn3 implements dr2 {
    public static final bn3 a = new bn3();

    private bn3() {
    }
}
