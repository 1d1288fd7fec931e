package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span whose drawable is sized from the text it sits in: its height is scale times the
 * text size, its width keeps the drawable's aspect ratio, and it is centred on the text line.
 */
public final class DrawableUtils extends ImageSpan {
    public float scale = 1.0f;

    public DrawableUtils(Drawable drawable) {
        super(drawable, ImageSpan.ALIGN_BOTTOM);
    }

    /**
     * The drawable resId at the given scale, tinted with the color resource colorRes; a colorRes
     * of 0 keeps the drawable's own colors.
     */
    public static DrawableUtils create(float scale, int resId, int colorRes, Context context) {
        Drawable drawable = context.getDrawable(resId).mutate();
        if (colorRes != 0) {
            drawable.setTint(context.getColor(colorRes));
        }
        DrawableUtils span = new DrawableUtils(drawable);
        span.scale = scale;
        return span;
    }

    private void fitTo(Paint paint) {
        Drawable drawable = getDrawable();
        int height = Math.max(1, Math.round(paint.getTextSize() * scale));
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int width = intrinsicHeight > 0 ? drawable.getIntrinsicWidth() * height / intrinsicHeight : height;
        drawable.setBounds(0, 0, width, height);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        fitTo(paint);
        return getDrawable().getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        fitTo(paint);
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The centre of the drawable goes on the centre of the text between ascent and descent.
        int centre = y + (metrics.ascent + metrics.descent) / 2;
        canvas.save();
        canvas.translate(x, centre - drawable.getBounds().bottom / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
