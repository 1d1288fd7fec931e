// Stand-in for androidx sqlite's prepared statement as the merged build names it (SqlStatement).
package unnamed;

public interface SqlStatement {
    void bindLong(int index, long value);

    void bindText(int index, String value);

    void bindBlob(int index, byte[] value);

    void step();

    void close();
}
