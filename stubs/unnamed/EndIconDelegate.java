// Stand-in for the text field's end icon delegate (a material internal newer than the served
// version, under a merged name): belongs to an end icon layout, holds the icon button and its
// state, and clears the end icon when the mode changes.
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public abstract class EndIconDelegate {
    public final EndIconLayout layout;
    public CheckableImageButton iconButton;
    public boolean iconState;

    public EndIconDelegate(EndIconLayout layout) {
        this.layout = layout;
        this.iconButton = layout == null ? null : layout.endIconView;
    }

    public void clearEndIcon() {
    }
}
