package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The settings page of the login screen: its toolbar over the settings view, filling the root
 * layout while header, form and footer are hidden. It takes the touches so none reach the form.
 */
public final class SettingsPage extends LinearLayout {

    public SettingsPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
    }
}
