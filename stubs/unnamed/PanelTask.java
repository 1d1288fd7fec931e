// Stand-in for a library internal that the merged build names PanelTask: only the members the app's code uses.
package unnamed;

import android.view.View;
public class PanelTask {
    public SharedStateHolder sharedStateHolder;
    public View view;
    public byte b;

    public PanelTask(SharedStateHolder sharedStateHolder, View view, byte b) {
        this.sharedStateHolder = sharedStateHolder;
        this.view = view;
        this.b = b;
    }
}
