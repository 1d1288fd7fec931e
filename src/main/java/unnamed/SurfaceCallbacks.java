/*
 * Declares callbacks for SurfaceHolder and SurfaceTexture lifecycle events; only
 * onSurfaceDestroyed returns a value to the caller.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceCallbacks {
    void onSurfaceCreated(SurfaceHolder holder);
    void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);
    boolean onSurfaceDestroyed(SurfaceTexture surface);
    void onTextureAvailable(SurfaceTexture surface, int width, int height);
    void onTextureUpdated(SurfaceTexture surface);
    void onHolderUpdated(SurfaceHolder holder);
}
