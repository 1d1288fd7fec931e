// Stand-in for a serializable model of the billing SDK as the merged build names it (gw): only its companion's serializer is used here.
package unnamed;

public final class gw {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private static final dr2 SERIALIZER = new it0("gw", null, new java.lang.annotation.Annotation[0]);

        public final dr2 serializer() {
            return SERIALIZER;
        }
    }
}
