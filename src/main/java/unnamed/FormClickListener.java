package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.ref.WeakReference;
import com.melvaria.ffm2.R;

/**
 * Buttons of the league administration form (the loader's host is the form). 0 saves the
 * settings, 9 saves the name alone (a head-to-head league already under way). 1 and 3 search
 * the league's entries for the first field (an entry to ban) and the second field (the new
 * admin); once an entry is picked the same button clears the pick. 2 bans the picked entry,
 * 4 hands the league to the picked admin, 5 lifts the ban of its row's entry (the row button's
 * tag), 6 deletes the league; 4 and 6 ask for the PIN first. 7 copies the league code and 8
 * shares it.
 */
public final class FormClickListener implements View.OnClickListener {
    public final byte kind;
    public final LeagueFormLoader loader;

    public FormClickListener(LeagueFormLoader loader, byte kind) {
        this.kind = kind;
        this.loader = loader;
    }

    private void run(LeagueAdministerView view, int action) {
        new LeagueRequestTask(view, action).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** A field holding a picked entry is cleared for a new search; otherwise the search runs. */
    private void searchOrClear(LeagueAdministerView view, TextInputEditText input, Button addButton, ImageButton searchButton, int action) {
        if (!input.isEnabled()) {
            input.setText("");
            input.setEnabled(true);
            addButton.setEnabled(false);
            addButton.setAlpha(0.8f);
            addButton.setTag(null);
            searchButton.setImageDrawable(AppUiUtils.getTintedDrawable(view.activity, R.drawable.ic_tab_search, 0));
            return;
        }
        run(view, action);
    }

    @Override
    public final void onClick(View clicked) {
        LeagueAdministerView view = (LeagueAdministerView) loader.host;
        switch (this.kind) {
            case 0:
                run(view, 2);
                return;
            case 1:
                searchOrClear(view, view.codeInput, view.saveButton, view.editButton, 4);
                return;
            case 2:
                run(view, 7);
                return;
            case 3:
                searchOrClear(view, view.scoringInput, view.deleteButton, view.copyButton, 5);
                return;
            case 4:
                AppDataStore.showTypedConfirmation(view.activity, ((TextView) clicked).getText(), R.string.league_dialog_admin_message, field -> new AdminPinConfirmListener(loader, field, (byte) 0));
                return;
            case 5:
                view.contentView.setTag(clicked.getTag());
                run(view, 6);
                return;
            case 6:
                AppDataStore.showTypedConfirmation(view.activity, ((TextView) clicked).getText(), R.string.league_dialog_admin_message, field -> new AdminPinConfirmListener(loader, field, (byte) 1));
                return;
            case 7:
                AppUiUtils.copyToClipboard(view.activity, "League code", (String) loader.data);
                return;
            case 8: {
                String type = view.league.optString("scoring").equalsIgnoreCase("h") ? "h2h" : "classic";
                new LeagueCodeShareTask(new WeakReference<>(view.activity), view.league.optString("id"), type,
                        view.league.optString("name"), true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            default:
                run(view, 3);
                return;
        }
    }
}
