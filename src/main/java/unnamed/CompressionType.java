/*
 * Lists the supported compression kinds, each carrying a fixed integer id from 0 to 3 that getId
 * returns.
 */
package unnamed;

public enum CompressionType {
    NONE(0),
    GZIP(1),
    BROTLI(2),
    ZSTD(3);
    
    private static final jk1 entries = new kk1(values());
    public static final CompressionTypeCompanion Companion = new CompressionTypeCompanion();
    private final int id;

    private CompressionType(int i) {
        this.id = i;
    }

    public final int getId() {
        return this.id;
    }
}
