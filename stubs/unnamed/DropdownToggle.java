// Stand-in for the dropdown end icon of a text field (newer material; merged build name
// DropdownToggle): the icon follows whether the popup shows.
package unnamed;

import android.widget.AutoCompleteTextView;

public class DropdownToggle {
    public final AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;
    public boolean iconChecked;

    public DropdownToggle(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    public void updateEndIcon(boolean showing) {
        this.iconChecked = showing;
    }
}
