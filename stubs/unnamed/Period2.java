// Stand-in for the billing SDK's billing period as the merged build names it (Period2): its ISO 8601 text (code).
package unnamed;

public final class Period2 {
    public final String code;

    public Period2(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Period2 && ((Period2) o).code.equals(this.code);
    }

    @Override
    public int hashCode() {
        return this.code.hashCode();
    }
}
