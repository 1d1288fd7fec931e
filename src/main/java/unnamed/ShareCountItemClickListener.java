package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

/**
 * Choice in the knockout rounds dropdown of the create league page. Kind 0 records the number of
 * rounds and rebuilds the league size dropdown, whose smallest sizes depend on it (see
 * CreateJoinLeagueView.createDropdownAdapter); the size choice goes back to its first item.
 */
public final class ShareCountItemClickListener implements AdapterView.OnItemClickListener {
    public final CreateJoinLeagueView view;
    public final int startEvent;
    public final AutoCompleteTextView sizeDropdown;
    public final byte kind;

    public ShareCountItemClickListener(CreateJoinLeagueView view, int startEvent, AutoCompleteTextView sizeDropdown, byte kind) {
        this.view = view;
        this.startEvent = startEvent;
        this.sizeDropdown = sizeDropdown;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
        switch (this.kind) {
            case 0: {
                CreateJoinLeagueView view = this.view;
                view.selectedModeIndex = position;
                ArrayAdapter adapter = CreateJoinLeagueView.createDropdownAdapter(view.activity, position);
                this.sizeDropdown.setAdapter(adapter);
                view.selectedTypeIndex = 0;
                this.sizeDropdown.setText((String) adapter.getItem(0), false);
                return;
            }
            default:
                return;
        }
    }
}
