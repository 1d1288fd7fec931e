// Stand-in for a loading panel's UI steps as the merged build names them (PanelTask): kind 22 hides the loading view.
package unnamed;

import android.view.View;


public final class PanelTask implements Runnable {
    public final SharedStateHolder panel;
    public final View view;
    public final byte kind;

    public PanelTask(SharedStateHolder panel, View view, byte kind) {
        this.panel = panel;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                this.view.setVisibility(View.GONE);
                return;
        }
    }
}
