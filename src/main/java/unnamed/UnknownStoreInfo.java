/*
 * Named type whose single shared UNKNOWN instance takes its name from StoreName.DISPLAY_NAME's
 * key.
 */
package unnamed;

public final class UnknownStoreInfo extends NamedType {
    public static final UnknownStoreInfo UNKNOWN;

    static {
        StoreName display = StoreName.DISPLAY_NAME;
        UNKNOWN = new UnknownStoreInfo(display.getKey());
    }

    public UnknownStoreInfo(String str) {
        super(str);
    }
}
