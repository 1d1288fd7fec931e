/*
 * Draws a filled circle of the given colour with a white bold label centred on it. setText stores
 * the label and requests a redraw, and each draw places the circle inside the current bounds
 * according to corner.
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
 * A small round count drawn in one corner of an icon, to be layered over it with a
 * LayerDrawable. corner: 0 top left, 1 bottom left, 2 top right, 3 bottom right.
 */
public final class CountBadgeDrawable extends Drawable {
    public final float radius;
    public final int corner;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String text = "";

    public CountBadgeDrawable(float radius, int corner, int colorRes, Context context) {
        this.radius = radius;
        this.corner = corner;
        circlePaint.setColor(context.getColor(colorRes));
        circlePaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size follows the radius: radius 10 gives 14 px text, which fits inside the 20
        // px circle.
        textPaint.setTextSize(radius * 1.4f);
    }

    public final void setText(String count) {
        // A null count becomes empty, so draw always measures and draws a real string.
        text = count == null ? "" : count;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // corner 2 and 3 put the centre on the right, and odd corners on the bottom. Example:
        // corner 3, bounds 0..48, radius 8 gives centre (40, 40).
        float cx = corner >= 2 ? bounds.right - radius : bounds.left + radius;
        float cy = (corner & 1) == 1 ? bounds.bottom - radius : bounds.top + radius;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // drawText takes a baseline, so adding half the text height centres the glyphs vertically
        // on cy.
        canvas.drawText(text, cx, cy + textBounds.height() / 2f, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the circle is filtered, so the label stays white.
        circlePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Everything outside the circle is left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
