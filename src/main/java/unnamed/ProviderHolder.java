/*
 * Holds one shared LazyValue made by Factories.lazyOf from a ByteCodec built with byte 29.
 */
package unnamed;

public abstract class ProviderHolder {
    public static final LazyValue provider = Factories.lazyOf(new ByteCodec((byte) 29));
}
