/*
 * Pairs a severity with an EntryHolder and cancels by handing itself to its CancelTarget through
 * a(). toString builds one line from the holder, with level being LayoutUtils.y(severity) and
 * expected being V(true) on the holder's Filter2. Severity 5 gives "tag: level: expected"; any
 * other severity gives "tag.n(): level: { value: expected }", where value is holder.b.q().
 */
package unnamed;

public final class DiagnosticEntry implements Cancelable {
    public final CancelTarget queue;
    public final EntryHolder holder;
    public final int severity;

    public DiagnosticEntry(int severity, CancelTarget queue, EntryHolder holder, String label) {
        this.severity = severity;
        this.queue = queue;
        this.holder = holder;
    }

    @Override
    public final void a() {
        this.queue.d(this);
    }

    @Override
    public final String toString() {
        EntryHolder holder = this.holder;
        Filter2 expectedResult = holder.a;
        int severity = this.severity;
        // holder.b.c must be a CancelTag in both branches, or the cast throws.
        if (severity == 5) {
            CancelTag tag = (CancelTag) holder.b.c;
            Object outcome0 = (severity != 5 ? tag.n() : tag);
            String outcome = LayoutUtils.y(severity);
            String expectedResultString = expectedResult.a.V(true);
            String outcome2 = outcome0 + ": " + outcome + ": " + expectedResultString;
            return outcome2;
        } else {
            CancelTag tag = (CancelTag) holder.b.c;
            Object outcome0 = (severity != 5 ? tag.n() : tag);
            String outcome1 = LayoutUtils.y(severity);
            String value = holder.b.q();
            String expectedResultString = expectedResult.a.V(true);
            String outcome2 = outcome0 + ": " + outcome1 + ": { " + value + ": " + expectedResultString + " }";
            return outcome2;
        }
    }
}
