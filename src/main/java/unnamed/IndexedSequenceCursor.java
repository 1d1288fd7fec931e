/*
 * Decodes an array element by walking its items in order, using each position's decimal string as
 * the tag that elementForTag parses back into an index.
 */
package unnamed;

public final class IndexedSequenceCursor extends TreeDecoder {
    public final ArrayElement tableData;
    public int index;
    public final int size;

    public IndexedSequenceCursor(TreeFormat format, ArrayElement tableData) {
        super(format, null);
        this.tableData = tableData;
        this.size = tableData.items.size();
        // Starting at -1 lets the first nextIndex call return 0; for three items the calls return
        // 0, 1 and 2, then -1 on every later call.
        this.index = -1;
    }

    @Override
    public final TreeElement elementForTag(String tag) {
        return (TreeElement) this.tableData.items.get(Integer.parseInt(tag));
    }

    @Override
    public final String tagName(ElementDescriptor descriptor, int i) {
        return String.valueOf(i);
    }

    @Override
    public final TreeElement rootElement() {
        return this.tableData;
    }

    @Override
    public final int nextIndex(ElementDescriptor descriptor) {
        int i = this.index;
        if (i >= this.size - 1) {
            return -1;
        }
        this.index = i + 1;
        return this.index;
    }
}
