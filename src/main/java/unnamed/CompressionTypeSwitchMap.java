/*
 * Builds a lookup table that maps each CompressionType constant's ordinal to a fixed case number
 * from 1 to 4. Switch statements over that enum use it.
 */
package unnamed;

/** Ordinal lookup table for switches over {@link CompressionType}. */
public abstract class CompressionTypeSwitchMap {
  public static final int[] $SwitchMap$unnamed$CompressionType;

  static {
    int[] map = new int[CompressionType.values().length];
    // Each assignment has its own try block, so a constant that is missing at run time leaves its
    // slot at 0 and the other slots are still filled.
    try {
      map[CompressionType.NONE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[CompressionType.GZIP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[CompressionType.BROTLI.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[CompressionType.ZSTD.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$CompressionType = map;
  }
}
