// Stand-in for the realtime database's query tag as the merged build names it (QueryTag).
package unnamed;

public final class QueryTag {
    public final long tagNumber;

    public QueryTag(long tagNumber) {
        this.tagNumber = tagNumber;
    }
}
