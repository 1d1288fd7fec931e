package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

/**
 * Makes an image span that draws a drawable in place of text: kind 3 sits on the text's baseline,
 * any other kind on the bottom of the line.
 */
public final class DrawableSpan implements SpanSupplier {
    public final Drawable drawable;
    public final byte kind;

    public DrawableSpan(Drawable drawable, byte kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public final Object build() {
        switch (this.kind) {
            case 3:
                return new ImageSpan(this.drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            default:
                return new ImageSpan(this.drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
        }
    }
}
