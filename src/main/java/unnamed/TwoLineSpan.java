/*
 * Replacement span that draws its primary text with the secondary text stacked beneath it at three
 * quarters size in the accent colour. getSize reports the wider line's width and stretches the
 * line metrics downward to make room; draw places the second line just under the first, and
 * right-to-left layouts align both lines right.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.view.View;

import com.melvaria.ffm2.ActivityMain;

public final class TwoLineSpan extends ReplacementSpan
{
    public final String primaryText;
    public final String secondaryText;
    public final int secondaryColor;
    public final boolean rightToLeft;

    public TwoLineSpan(ActivityMain context, String primary, String secondary)
    {
        primaryText = primary;
        secondaryText = secondary;
        secondaryColor = context.getColor(AppDataStore.accentColor);
        rightToLeft = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
            int top, int baseline, int bottom, Paint paint)
    {
        Paint paint2 = new TextPaint(paint);
        paint2.setTextSize(paint.getTextSize() * 0.75f);
        paint2.setColor(secondaryColor);

        float width1 = paint.measureText(primaryText);
        float width2 = paint2.measureText(secondaryText);
        float width = Math.max(width1, width2);
        // The second baseline sits below the first line's descent by the small paint's ascent,
        // e.g. baseline 40, descent 5, ascent -12 gives 57.
        int newBaseLine = paint.getFontMetricsInt().descent +
                baseline - paint2.getFontMetricsInt().ascent;

        // In right-to-left layouts each line shifts by the gap between the span width and its own
        // width, so both right edges meet at x + width.
        canvas.drawText(primaryText, rightToLeft ? x + width - width1 : x, baseline, paint);
        canvas.drawText(secondaryText, rightToLeft ? x + width - width2 : x, newBaseLine, paint2);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fontMetricsInt)
    {
        Paint paint2 = new TextPaint(paint);
        paint2.setTextSize(paint.getTextSize() * 0.75f);
        paint2.setColor(secondaryColor);
        if (fontMetricsInt != null)
        {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            Paint.FontMetricsInt fm2 = paint2.getFontMetricsInt();
            // Descent and bottom grow by the smaller line's full height, while ascent and top keep
            // the primary paint's values.
            int height = fm2.descent - fm2.ascent;
            fontMetricsInt.ascent = fm.ascent;
            fontMetricsInt.top = fm.top;
            fontMetricsInt.descent = fm.descent + height;
            fontMetricsInt.bottom = fm.bottom + height;
        }
        return (int) Math.ceil(Math.max(
                paint.measureText(primaryText), paint2.measureText(secondaryText)));
    }
}
