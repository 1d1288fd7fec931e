package unnamed;

/**
 * Abstract holder for one shared default constant.
 */
public abstract class DefaultSettings2 {
    public static final EnumVerifier DEFAULT_BACKOFF = new EnumVerifier((byte) 6);

    static {
        // Reading the field makes sure CommonConstants is initialized.
        CommonConstants value = CommonConstants.DEFAULT;
    }
}
