/*
 * Abstracts a surface-backed player view: its holder, view, callback, surface size and visibility.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.vu.wuh.egr;

public interface PlayerSurface {
    SurfaceHolder getHolder();
    View getView();
    void setCallback(egr callback);
    void setSurfaceSize(int width, int height);
    void setVisibility(int visibility);
}
