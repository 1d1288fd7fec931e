package unnamed;

/**
 * A loaded link preview, kept per url so a message row shows it again without loading it.
 */
public final class LinkPreview {
    public CharSequence title;
    public String imageUrl;
}
