// Stand-in for a merged library worker under the merged build's name ComparisonUtil: a job that can
// be cancelled with a reason.
package unnamed;

public class ComparisonUtil {
    public boolean cancelled;
    public Object reason;

    public void cancel(Object reason) {
        this.cancelled = true;
        this.reason = reason;
    }
}
