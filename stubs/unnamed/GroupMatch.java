package unnamed;

// Stand-in for the standard library's MatchGroup under the merged name: the text a capturing
// group matched and the range it covers in the input.
public final class GroupMatch {
    public final String value;
    public final IndexRange range;

    public GroupMatch(String value, IndexRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof GroupMatch && this.value.equals(((GroupMatch) other).value)
                && this.range.first == ((GroupMatch) other).range.first && this.range.last == ((GroupMatch) other).range.last;
    }

    @Override
    public int hashCode() {
        return (this.value.hashCode() * 31 + this.range.first) * 31 + this.range.last;
    }

    @Override
    public String toString() {
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ')';
    }
}
