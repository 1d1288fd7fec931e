package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Builds the text of a TextView in which parts are drawn as badges: the text on a filled
 * background with padding. style picks the corners: 0 square, 1 slightly rounded, 2 fully
 * rounded. With gravity CENTER_VERTICAL (the default) a badge is centred on the text line;
 * with NO_GRAVITY it starts at the top of the line.
 */
public final class CardTextBuilder {
    public final TextView textView;
    public final SpannableStringBuilder text = new SpannableStringBuilder();
    public int style;
    public int gravity = Gravity.CENTER_VERTICAL;
    public float horizontalPadding;
    public float verticalPadding;
    /** 0 lays the text out from the start, 1 from the opposite side. */
    public int alignment;
    /** Moves every badge down by this many pixels (up when negative). */
    public float verticalOffset;

    public CardTextBuilder(TextView textView) {
        this.textView = textView;
        float density = textView.getResources().getDisplayMetrics().density;
        this.horizontalPadding = 4 * density;
        this.verticalPadding = density;
    }

    /** Appends plain text; a color other than 0 is used for it instead of the view's. */
    public final void append(CharSequence part, int color) {
        int start = text.length();
        text.append(part);
        if (color != 0) {
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Appends part as a badge with the given background and text colors. */
    public final void append(CharSequence part, int backgroundColor, int textColor) {
        if (part == null || part.length() == 0) {
            return;
        }
        int start = text.length();
        text.append(part);
        text.setSpan(new BadgeSpan(backgroundColor, textColor, style, gravity, horizontalPadding, verticalPadding, verticalOffset),
                start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public final SpannableStringBuilder build() {
        if (alignment == 1 && text.length() > 0) {
            text.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, text.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return text;
    }

    /** Draws its range as one badge. */
    static final class BadgeSpan extends ReplacementSpan {
        final int backgroundColor;
        final int textColor;
        final int style;
        final int gravity;
        final float horizontalPadding;
        final float verticalPadding;
        final float verticalOffset;

        BadgeSpan(int backgroundColor, int textColor, int style, int gravity, float horizontalPadding, float verticalPadding, float verticalOffset) {
            this.backgroundColor = backgroundColor;
            this.textColor = textColor;
            this.style = style;
            this.gravity = gravity;
            this.horizontalPadding = horizontalPadding;
            this.verticalPadding = verticalPadding;
            this.verticalOffset = verticalOffset;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
                int pad = Math.round(verticalPadding);
                fm.ascent = metrics.ascent - pad;
                fm.top = metrics.top - pad;
                fm.descent = metrics.descent + pad;
                fm.bottom = metrics.bottom + pad;
            }
            return Math.round(paint.measureText(text, start, end) + 2 * horizontalPadding);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            float width = paint.measureText(text, start, end) + 2 * horizontalPadding;
            float height = metrics.descent - metrics.ascent + 2 * verticalPadding;
            float badgeTop = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL
                    ? (top + bottom - height) / 2f + verticalOffset : top + verticalOffset;
            RectF rect = new RectF(x, badgeTop, x + width, badgeTop + height);
            float radius = style == 2 ? height / 2f : style == 1 ? height / 6f : 0f;
            int oldColor = paint.getColor();
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, radius, radius, paint);
            paint.setColor(textColor);
            float baseline = badgeTop + verticalPadding - metrics.ascent;
            canvas.drawText(text, start, end, x + horizontalPadding, baseline, paint);
            paint.setColor(oldColor);
        }
    }
}
