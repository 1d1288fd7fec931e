/*
 * Holds one shared Marker instance, constructed from the byte 3.
 */
package unnamed;

public abstract class Constants {
    public static final Marker defaultValue = new Marker((byte) 3);
}
