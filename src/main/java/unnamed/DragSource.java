package unnamed;

/**
 * A view whose content can be dragged onto a DragHost. After a swap the source takes over what
 * the host held.
 */
public interface DragSource {
    void replaceFrom(DragSource other);
}
