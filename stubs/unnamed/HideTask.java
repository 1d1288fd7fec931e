// Stand-in for a progress bar's delayed hide (not served; merged build name HideTask).
package unnamed;

import android.view.View;

public final class HideTask implements Runnable {
    public final View view;

    public HideTask(View view) {
        this.view = view;
    }

    public void run() {
        this.view.setVisibility(View.GONE);
    }
}
