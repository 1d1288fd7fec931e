// Stand-in for the widget library's transient bar manager (an internal under a merged name): its
// content, the durations of its show animation and content fades, the bar it belongs to (host)
// and when that was last shown or updated. Showing and hiding are reported to onViewShown and
// onViewHidden; dismiss(event) hides the bar for the given reason, and a handled action
// dismisses it with that event.
package unnamed;

public abstract class ActionHandler {
    public com.google.android.material.snackbar.SnackbarContentLayout contentLayout;
    public int animationDuration = 250;
    public int fadeInDuration = 180;
    public int fadeOutDuration = 75;
    public ActionHandler host = this;
    public long lastUpdated;
    public int lastDismissEvent = -1;
    public boolean shown;

    public void onViewShown() {
        shown = true;
    }

    public void onViewHidden() {
        shown = false;
    }

    public void handleAction(int event) {
        dismiss(event);
    }

    public void dismiss(int event) {
        lastDismissEvent = event;
        onViewHidden();
    }
}
