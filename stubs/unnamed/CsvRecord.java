// Stand-in for the crash reporter's stored rollout/key record (a library internal): name, type,
// an optional label and the data, written and read back one record a line.
package unnamed;

public final class CsvRecord {
    public final String name;
    public final int type;
    public final String label;
    public final String data;

    public CsvRecord(String name, int type, String data) {
        this.name = name;
        this.type = type;
        this.label = null;
        this.data = data;
    }

    public CsvRecord(int type, String name, String label, String data) {
        this.name = name;
        this.type = type;
        this.label = label;
        this.data = data;
    }
}
