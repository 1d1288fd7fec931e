package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Opens or closes a section of the settings page (0 notifications, 1 help, 2 customise); the
 * arrow points up while the section is open.
 */
public final class SectionToggleListener implements View.OnClickListener {
    public final byte kind;
    public final LinearLayout section;
    public final ImageView arrow;

    public SectionToggleListener(LinearLayout section, ImageView arrow, byte kind) {
        this.kind = kind;
        this.section = section;
        this.arrow = arrow;
    }

    @Override
    public final void onClick(View view) {
        boolean expand = this.section.getVisibility() != View.VISIBLE;
        if (expand) {
            AppDataStore.animateExpand(this.section);
        } else {
            AppDataStore.collapseView(this.section);
        }
        this.arrow.animate().rotation(expand ? 180.0f : 0.0f).setDuration(200);
    }
}
