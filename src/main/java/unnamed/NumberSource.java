/*
 * Interface for objects that supply one int through getNumber.
 */
package unnamed;

public interface NumberSource {
    public int getNumber();
}
