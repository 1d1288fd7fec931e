// Stand-in for a serializable model of the billing SDK as the merged build names it (g01): only its companion's serializer is used here.
package unnamed;

public final class g01 {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final dr2 SERIALIZER = new it0("g01", null, new java.lang.annotation.Annotation[0]);

        public final dr2 serializer() {
            return SERIALIZER;
        }
    }
}
