package unnamed;

import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

/**
 * Makes a colour span for styled text: kind 1 colours the background, any other kind the text.
 */
public final class ColorSpan implements SpanSupplier {
    public final int kind;
    public final int color;

    public ColorSpan(int kind, int color) {
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object build() {
        switch (this.kind) {
            case 1:
                return new BackgroundColorSpan(this.color);
            default:
                return new ForegroundColorSpan(this.color);
        }
    }
}
