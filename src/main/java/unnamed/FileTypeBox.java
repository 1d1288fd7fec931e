/*
 * Typed item that holds a data source and reports one fixed type code from getType().
 */
package unnamed;

public final class FileTypeBox implements TypedItem {
    public final DataSource dataSource;

    public FileTypeBox(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final int getType() {
        // "frts" as a big-endian four-character code
        return 1718776947;
    }
}
