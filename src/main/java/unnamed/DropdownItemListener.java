package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * The league administration form's maximum entries dropdown (kind 1): the first item is no
 * limit (kept as 0), the others are the number shown.
 */
public final class DropdownItemListener implements AdapterView.OnItemClickListener {
    public final byte kind;
    public final LeagueFormLoader loader;
    public final AutoCompleteTextView dropdown;

    public DropdownItemListener(LeagueFormLoader loader, AutoCompleteTextView dropdown, byte kind) {
        this.kind = kind;
        this.loader = loader;
        this.dropdown = dropdown;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LeagueAdministerView form = (LeagueAdministerView) loader.host;
        switch (this.kind) {
            case 1:
            default:
                form.maxWidth = position == 0 ? 0 : Integer.parseInt(dropdown.getText().toString().trim());
                return;
        }
    }
}
