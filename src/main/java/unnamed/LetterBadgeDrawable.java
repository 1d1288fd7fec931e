/*
 * Draws a coloured disc with a bold white label centred on it, sized from the radius at
 * construction; setLabel swaps the text and requests a redraw, while alpha applies to both paints
 * and a colour filter only to the disc.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A filled circle of the given radius with a short white label (such as "W" or "L") in its
 * centre. Its intrinsic size is the circle's diameter.
 */
public final class LetterBadgeDrawable extends Drawable {
    public final float radius;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String label = "";

    public LetterBadgeDrawable(Context context, int colorRes, float radius) {
        this.radius = radius;
        circlePaint.setColor(context.getColor(colorRes));
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size equals the radius, so the label scales with the badge: radius 12 gives 12px
        // text in a 24px circle.
        textPaint.setTextSize(radius);
        // Bounds are set here so the badge draws at its intrinsic size without the caller setting
        // them; radius 10.3 gives round(20.6) = 21.
        int size = Math.round(2 * radius);
        setBounds(0, 0, size, size);
    }

    public final void setLabel(String label) {
        // A null label becomes "" so draw can measure and draw it without a null check.
        this.label = label == null ? "" : label;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return Math.round(2 * radius);
    }

    @Override
    public int getIntrinsicHeight() {
        return Math.round(2 * radius);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // Using the smaller side keeps the disc inside non-square bounds.
        canvas.drawCircle(cx, cy, Math.min(bounds.width(), bounds.height()) / 2f, circlePaint);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(label, 0, label.length(), textBounds);
        // drawText places the baseline, so adding half the measured text height centres the
        // glyphs: height 10 puts the baseline at cy + 5.
        canvas.drawText(label, cx, cy + textBounds.height() / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
