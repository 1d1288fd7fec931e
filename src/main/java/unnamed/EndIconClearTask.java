/*
 * An end-icon delegate whose clearEndIcon behaviour is chosen by mode. Mode 0 removes the
 * long-click listener both from the layout's stored field and from the end icon button itself, and
 * any other mode does nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconClearTask extends EndIconDelegate {
    public final byte mode;

    public EndIconClearTask(EndIconLayout endIconLayout, byte mode) {
        super(endIconLayout);
        this.mode = mode;
    }

    @Override
    public final void clearEndIcon() {
        switch (mode) {
            case 0 -> {
                EndIconLayout layout = this.layout;
                layout.endIconLongClickListener = null;
                CheckableImageButton button = layout.endIconView;
                button.setOnLongClickListener(null);
                BaseSettings.setLongClickListener(button, null);
            }
            default -> {
            }
        }
    }
}
