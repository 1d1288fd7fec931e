package unnamed;

/**
 * A view that can take the content of a dragged DragSource.
 */
public interface DragHost {
    /** Whether source may be dropped here. */
    boolean isCompatibleWith(DragSource source);

    /** Marks this host while source is dragged over it, if it accepts it. */
    void highlightIfCompatible(DragSource source, boolean bounceIn);

    /** Takes over the content of source. */
    void replaceFrom(DragSource source);
}
