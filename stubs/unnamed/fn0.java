// Stand-in for kotlinx-serialization's generic wrapper model as the merged build names it (fn0): its companion builds a serializer around the element serializer.
package unnamed;

public final class fn0 {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final dr2 serializer(dr2 elementSerializer) {
            return new yg3(elementSerializer);
        }
    }
}
