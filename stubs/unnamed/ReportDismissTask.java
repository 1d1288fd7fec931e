// Stand-in for the task that dismisses a reported chat message (merged name): holds the report's
// holder, whose view is the reported messages view.
package unnamed;

public class ReportDismissTask {
    public final Holder holder;

    public ReportDismissTask(Object view) {
        this.holder = new Holder(view);
    }

    public static final class Holder {
        public final Object view;

        public Holder(Object view) {
            this.view = view;
        }
    }
}
