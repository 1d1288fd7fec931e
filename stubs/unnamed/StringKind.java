package unnamed;

// Stand-in for the serialization library's PrimitiveKind.STRING (not served).
public final class StringKind extends Kind {
    public static final StringKind INSTANCE = new StringKind();

    private StringKind() {
        super((byte) 0);
    }
}
