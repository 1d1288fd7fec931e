/*
 * Lists four page transition styles in declaration order; the annotation serializes them through
 * `PageTransitionSerializer`.
 */
package unnamed;

@hl4(with = PageTransitionSerializer.class)
public enum PageTransition {
    FADE,
    FADE_AND_SCALE,
    SCALE,
    SLIDE;

    private static final jk1 $ENTRIES = new kk1(values());
    public static final PageTransitionCompanion Companion = new PageTransitionCompanion();

    PageTransition() {
    }
}
