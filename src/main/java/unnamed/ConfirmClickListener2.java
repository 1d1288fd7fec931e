/*
 * Click handler for two confirm actions in ToolsFragment, the action being fixed by which
 * constructor built it. Kind 0 confirms a team rename from a dialog: it hides the keyboard,
 * refuses when renaming is blocked, flags an empty field, and starts UpdateDetailsTask only when
 * the name differs from the stored team name. Kind 1 removes a favourite team or league from
 * AppDataStore, shows a snackbar, removes its row and shows an empty message when one child is
 * left. The shared fields hold different objects per kind and are cast back in onClick.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.R;

public final class ConfirmClickListener2 implements View.OnClickListener {

    public final byte kind;
    public final ToolsFragment fragment;
    /**
     * TextInputLayout for kind 0, the favourite id String for kind 1.
     */
    public final Object subject;
    /**
     * Kind 0: renaming is blocked; kind 1: true for a favourite team, false for a favourite
     * league.
     */
    public final boolean flag;
    /**
     * AppDialog for kind 0, the LinearLayout holding the favourite rows for kind 1.
     */
    public final KeyEvent.Callback container;
    /**
     * The edit field for kind 0, the row view to remove for kind 1.
     */
    public final View target;

    public ConfirmClickListener2(ToolsFragment fragment,
                                 TextInputLayout textLayout,
                                 boolean nameChangeBlocked,
                                 AppDialog dialog,
                                 TextInputEditText editTextField) {
        this.kind = 0;
        this.fragment = fragment;
        this.subject = textLayout;
        this.flag = nameChangeBlocked;
        this.container = dialog;
        this.target = editTextField;
    }

    public ConfirmClickListener2(ToolsFragment fragment,
                                 boolean favouriteAdded,
                                 String id,
                                 LinearLayout parentLayout,
                                 View viewToBeRemoved) {
        this.kind = 1;
        this.fragment = fragment;
        this.flag = favouriteAdded;
        this.subject = id;
        this.container = parentLayout;
        this.target = viewToBeRemoved;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                TextInputLayout textLayout = (TextInputLayout) this.subject;
                AppDialog dialog = (AppDialog) this.container;
                TextInputEditText editTextField = (TextInputEditText) this.target;
                AppUiUtils.hideKeyboard(this.fragment.main, textLayout);
                // When renaming is blocked the dialog closes and a snackbar explains why, without
                // reading the field.
                if (this.flag) {
                    dialog.dismiss();
                    AppDataStore.instance.showSnackbarWithoutAction(this.fragment.main, this.fragment.getString(R.string.tools_message_name_change_blocked), Snackbar.LENGTH_SHORT, true);
                    return;
                }
                String newName = editTextField.getText().toString();
                // Empty input keeps the dialog open, shows an error on the layout and moves focus
                // to it.
                if (TextUtils.isEmpty(newName)) {
                    textLayout.setError(this.fragment.getString(R.string.common_error_empty_field));
                    textLayout.requestFocus();
                    return;
                }
                // An unchanged name does nothing and leaves the dialog open; only a different name
                // starts the task on the thread pool, and the task is handed the dialog.
                if (!newName.equals(AppDataStore.instance.getTeamName())) {
                    new UpdateDetailsTask(this.fragment, newName, dialog).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    return;
                }
                return;
            }
            // Any kind other than 0 reaches this branch.
            default: {
                String fplId = (String) this.subject;
                LinearLayout parentLayout = (LinearLayout) this.container;
                if (this.flag) {
                    AppDataStore.instance.removeFavourite(fplId);
                    AppDataStore.instance.showSnackbarWithoutAction(this.fragment.main, this.fragment.getString(R.string.favourite_team_removed), Snackbar.LENGTH_SHORT, false);
                } else {
                    AppDataStore.instance.removeFavouriteLeague(fplId);
                    AppDataStore.instance.showSnackbarWithoutAction(this.fragment.main, this.fragment.getString(R.string.favourite_league_removed), Snackbar.LENGTH_SHORT, false);
                }
                parentLayout.removeView(this.target);
                // A single remaining child counts as no favourites left: the layout is cleared and
                // the fragment adds the empty message for teams or leagues, as chosen by flag.
                if (parentLayout.getChildCount() == 1) {
                    parentLayout.removeAllViews();
                    this.fragment.addEmptyMessage(this.flag, parentLayout);
                    return;
                }
                return;
            }
        }
    }
}
