package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

/**
 * The league administration form's knockout rounds dropdown (kind 1). The rounds limit which
 * maximum entries are allowed, so the entries dropdown is offered again for the new rounds and
 * set back to no limit when its value no longer fits.
 */
public final class DependentDropdownItemListener implements AdapterView.OnItemClickListener {
    public final byte kind;
    public final LeagueFormLoader loader;
    public final int firstEvent;
    public final AutoCompleteTextView entriesView;

    public DependentDropdownItemListener(LeagueFormLoader loader, int firstEvent, AutoCompleteTextView entriesView, byte kind) {
        this.kind = kind;
        this.loader = loader;
        this.firstEvent = firstEvent;
        this.entriesView = entriesView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LeagueAdministerView form = (LeagueAdministerView) loader.host;
        switch (this.kind) {
            case 1:
            default: {
                form.gravity = position;
                android.widget.ArrayAdapter entries = CreateJoinLeagueView.createDropdownAdapter(form.activity, position);
                entriesView.setAdapter(entries);
                String current = form.maxWidth == 0 ? null : Integer.toString(form.maxWidth);
                boolean fits = false;
                for (int i = 1; current != null && i < entries.getCount(); i++) {
                    if (current.equals(entries.getItem(i))) {
                        fits = true;
                        break;
                    }
                }
                if (!fits) {
                    form.maxWidth = 0;
                    entriesView.setText((CharSequence) entries.getItem(0), false);
                }
                return;
            }
        }
    }
}
