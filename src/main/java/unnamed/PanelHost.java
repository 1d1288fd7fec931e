/*
 * Declares a named source of Card objects, with getters and factories taking a context, title,
 * content view and activity, plus a touch-event hook.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface PanelHost {

    String getName();

    Card getPanel();

    Card createPanel(Context context);

    Card showPanel(Context context, String title, View content, Activity ctx);

    void onTouchEvent(MotionEvent event);

    Card showOverlay(Context context, String title, View content, Activity ctx);
}
