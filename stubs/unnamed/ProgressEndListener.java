// Stand-in for the listener that hides a progress bar once its animation ends (not served;
// merged build name ProgressEndListener).
package unnamed;

public final class ProgressEndListener {
    public final ProgressBarView view;

    public ProgressEndListener(ProgressBarView view) {
        this.view = view;
    }
}
