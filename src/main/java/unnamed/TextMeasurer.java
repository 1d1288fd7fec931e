/*
 * Each instance owns a TextPaint with text size 10 pixels, and cache is one shared static
 * ThreadLocal.
 */
package unnamed;

import android.text.TextPaint;

public final class TextMeasurer
{
    public static final ThreadLocal cache = new ThreadLocal();

    public final TextPaint paint;

    public TextMeasurer()
    {
        this.paint = new TextPaint();
        this.paint.setTextSize(10);
    }
}
