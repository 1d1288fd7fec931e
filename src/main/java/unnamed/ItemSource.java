/*
 * Releasable encoder that reports its current item state and accepts an item listener.
 */
package unnamed;

public interface ItemSource extends Releasable,Encoder2 {
    ItemState getState();

    void setListener(ItemListener arg1);
}
