/*
 * Holds one shared DefaultParams instance, built with the byte value 4.
 */
package unnamed;

public abstract class Defaults {
    public static final DefaultParams DEFAULT_PARAMS = new DefaultParams((byte) 4);
}
