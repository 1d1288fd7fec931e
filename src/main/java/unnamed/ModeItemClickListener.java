package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * Choice in the league size dropdown of the create league page. Kind 0 records the chosen
 * number of entries.
 */
public final class ModeItemClickListener implements AdapterView.OnItemClickListener {
    public final CreateJoinLeagueView view;
    public final AutoCompleteTextView dropdown;
    public final byte kind;

    public ModeItemClickListener(CreateJoinLeagueView view, AutoCompleteTextView dropdown, byte kind) {
        this.view = view;
        this.dropdown = dropdown;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        switch (this.kind) {
            case 0:
                this.view.selectedTypeIndex = position;
                return;
            default:
                return;
        }
    }
}
