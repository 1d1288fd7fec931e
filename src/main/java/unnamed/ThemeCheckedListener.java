package unnamed;

import android.widget.CompoundButton;

/**
 * Follows a chip of the theme sheet; kind picks what it sets. Kind 2 is the dark chip: the working
 * theme value is even while it is checked and odd otherwise (the low bit is the light/dark choice).
 */
public final class ThemeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final java.util.concurrent.atomic.AtomicInteger theme;

    public ThemeCheckedListener(java.util.concurrent.atomic.AtomicInteger theme, byte kind) {
        this.kind = kind;
        this.theme = theme;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.kind) {
            case 2:
                this.theme.set(checked ? (this.theme.get() & ~1) : (this.theme.get() | 1));
                return;
            default:
                return;
        }
    }
}
