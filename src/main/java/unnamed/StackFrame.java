/*
 * Immutable record of one stack frame whose equality, hash and text form are all built from its
 * five fields.
 */
package unnamed;

public final class StackFrame extends FrameBase {
    public final long pc;

    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final String symbol;

    /**
     * May be null; equals matches null only with null, and hashCode counts null as 0.
     */
    public final String file;

    public final long offset;

    public final int importance;

    public StackFrame(
            long pc,
            String symbol,
            String file,
            long offset,
            int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof FrameBase) {
            StackFrame that = (StackFrame) o;
            return this.pc == that.pc
                    && this.symbol.equals(that.symbol)
                    && (this.file == null ? that.file == null : this.file.equals(that.file))
                    && this.offset == that.offset
                    && this.importance == that.importance;
        }
        return false;
    }

    @Override public int hashCode() {
        int h$ = 1;
        // Each field is mixed in by multiplying by 1000003 and then XORing, so field order changes
        // the hash.
        h$ *= 1000003;
        // Folds the 64-bit pc into an int by XORing its high and low halves; for example, pc
        // 0x100000002 gives 1 ^ 2 = 3.
        h$ ^= (int) ((this.pc >>> 32) ^ this.pc);
        h$ *= 1000003;
        h$ ^= this.symbol.hashCode();
        h$ *= 1000003;
        h$ ^= (file == null) ? 0 : this.file.hashCode();
        h$ *= 1000003;
        h$ ^= (int) ((this.offset >>> 32) ^ this.offset);
        h$ *= 1000003;
        h$ ^= this.importance;
        return h$;
    }

    @Override public String toString() {
        // Builds the text up to "importance=" and hands the builder, importance and closing brace
        // to the helper.
        return StringHelper.appendAndBuild(new StringBuilder("Frame{pc=").append(pc)
                .append(", symbol=").append(symbol)
                .append(", file=").append(file)
                .append(", offset=").append(offset)
                .append(", importance="), importance, "}");
    }
}
