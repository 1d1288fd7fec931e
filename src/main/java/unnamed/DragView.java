package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

/**
 * The floating image of a dragged view, shown in its own window above the activity.
 * registrationX/Y is the point of the image held under the finger.
 */
public final class DragView extends View {
    public final Bitmap bitmap;
    public final int registrationX;
    public final int registrationY;
    public final WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    public DragView(Context context, Bitmap source, int registrationX, int registrationY, int width, int height) {
        super(context);
        // The source bitmap is recycled by the caller once the view is added, so a copy is kept.
        this.bitmap = Bitmap.createBitmap(source, 0, 0, width, height);
        this.registrationX = registrationX;
        this.registrationY = registrationY;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, null);
    }

    /** Takes the floating image off the screen. */
    public final void remove() {
        if (getParent() != null) {
            windowManager.removeView(this);
        }
    }
}
