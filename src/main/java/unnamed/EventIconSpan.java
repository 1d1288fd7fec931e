package unnamed;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Holds a target and an int value for one of several small bodies; kind picks which.
 */
public final class EventIconSpan implements OnApplyWindowInsetsListener, SpanSupplier {
    public final byte kind;
    public final Object target;
    public final int value;

    public EventIconSpan(Object obj, int value, byte kind) {
        this.kind = kind;
        this.target = obj;
        this.value = value;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 0:
                // The sheet's bottom padding is its base padding plus the system bar inset.
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom + this.value);
                return insets;
            default:
                return insets;
        }
    }

    @Override
    public final Object build() {
        switch (this.kind) {
            case 3: {
                // An event icon of the fixture screen's lineups (card, penalty, substitution),
                // sized like the other event icons and, like the goal balls, sitting on the line's bottom.
                Drawable icon = ((FixtureDetailView) this.target).activity.getDrawable(this.value);
                int size = (int) (FixtureDetailView.smallTextSize * 1.2f);
                icon.setBounds(0, 0, size, size);
                return new ImageSpan(icon, ImageSpan.ALIGN_BOTTOM);
            }
            default:
                return null;
        }
    }
}
