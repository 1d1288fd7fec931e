package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The rows of the tools page (kind 0), told apart by the tapped view's id: each opens its screen
 * or sheet. Find by id offers a team form and a league form; notes open a one-field sheet whose
 * button saves, and the user details a list of the details, each edited in a dialog.
 */
public final class ToolsClickListener implements View.OnClickListener {
    public final byte kind;
    public final ToolsFragment fragment;

    public ToolsClickListener(ToolsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ToolsFragment fragment = this.fragment;
        ActivityMain main = fragment.main;
        JSONObject entry = AppDataStore.instance.getEntry();
        String entryId = entry == null ? "" : entry.optString("id");
        int id = view.getId();
        if (id == R.id.createJoinLeagueTxt) {
            main.openCreateJoinLeague();
        } else if (id == R.id.priceChangesTxt) {
            main.openPriceChanges();
        } else if (id == R.id.gameweekHistoryTxt) {
            main.openGameweekHistory(entryId, AppDataStore.instance.getPlayerName());
        } else if (id == R.id.transferHistoryTxt) {
            main.openTransferHistory(entryId, null, null);
        } else if (id == R.id.watchlist) {
            // List type 2 is the watchlist and 3 the statistics list.
            main.openTransferList(null, null, 0, 2);
        } else if (id == R.id.statistics) {
            main.openTransferList(null, null, 0, 3);
        } else if (id == R.id.pltable) {
            main.openPlTable();
        } else if (id == R.id.fdrTxt) {
            main.openFdr();
        } else if (id == R.id.setpiecetakers) {
            main.openPieceTakers();
        } else if (id == R.id.injuryNewsTxt) {
            main.openInjuryNews(true);
        } else if (id == R.id.favourites) {
            fragment.showFavouritesSheet(true);
        } else if (id == R.id.notes) {
            TextInputEditText input = showFieldSheet(main, (TextView) view, AppDataStore.instance.cachePreferences.getString("notes", ""));
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            ((MaterialButton) input.getTag()).setOnClickListener(new ActionClickListener2(fragment, input, (byte) 10));
        } else if (id == R.id.findById) {
            LinearLayout sheet = sheet(main, (TextView) view);
            LinearLayout drawer = sheet.findViewById(R.id.bottom_drawer);
            ToolsFragment.addTeamInput(main, drawer, false, value -> {
                main.hideBottomSheet();
                main.openGameweekPage((String) value, null);
            });
            ToolsFragment.addLeagueInput(main, drawer, false, value -> {
                main.hideBottomSheet();
                String[] league = (String[]) value;
                main.openLeagueStandings(league[0], league[1]);
            });
            main.showBottomSheet(sheet);
        } else if (id == R.id.updateUserDetails) {
            // The row offers the team name, the favourite club and the manager's name, each
            // edited in a dialog of its own.
            CharSequence[] details = {main.getString(R.string.tools_label_team_name), main.getString(R.string.tools_label_favourite_club), main.getString(R.string.tools_label_manager_name)};
            DialogBuilder builder = new DialogBuilder(main);
            DialogParams params = (DialogParams) builder.params;
            params.title = ((TextView) view).getText();
            params.items = details;
            params.listener = (list, which) -> showDetailDialog(fragment, entry, details[which], which);
            AppDataStore.instance.showDialog(builder.create());
        } else if (id == R.id.settingsBtn) {
            main.openSettings();
        } else if (id == R.id.accountsBtn) {
            AppDataStore.instance.showAccountsSheet(main);
        }
    }

    /**
     * The dialog of one detail: 0 the team name (refused while the entry blocks a name change), 1
     * the favourite club (the clubs in id order, then none), 2 the manager's first and last name.
     * Its OK button is handed on once the dialog is shown, and keeps the dialog open until the
     * change is accepted.
     */
    public static void showDetailDialog(ToolsFragment fragment, JSONObject entry, CharSequence title, int detail) {
        ActivityMain main = fragment.main;
        if (entry == null) entry = new JSONObject();
        DialogBuilder builder = new DialogBuilder(main);
        DialogParams params = (DialogParams) builder.params;
        params.title = title;
        params.positiveText = main.getString(R.string.common_button_ok);
        LinearLayout form = new LinearLayout(main);
        form.setOrientation(LinearLayout.VERTICAL);
        params.view = form;
        JSONArray teams = AppDataStore.instance.getTeams();
        int favourite = entry.optInt("favourite_team");
        AtomicInteger club = new AtomicInteger(favourite == 0 ? teams.length() : favourite - 1);
        if (detail == 1) {
            CharSequence[] clubs = new CharSequence[teams.length() + 1];
            for (int i = 0; i < teams.length(); i++) {
                clubs[i] = teams.optJSONObject(i).optString("name");
            }
            clubs[teams.length()] = main.getString(R.string.common_label_none);
            params.items = clubs;
            params.singleChoice = true;
            params.checkedItem = club.get();
            params.itemClickListener = new DialogClickListener(club, (byte) 3);
        }
        TextInputLayout first = detail == 1 ? null : addField(main, form, detail == 0 ? R.string.squad_selection_label_team_name : R.string.register_hint_first_name,
                detail == 0 ? AppDataStore.instance.getTeamName() : entry.optString("player_first_name"));
        TextInputLayout last = detail == 2 ? addField(main, form, R.string.register_hint_last_name, entry.optString("player_last_name")) : null;
        AppDialog dialog = builder.create();
        AppDataStore.instance.showDialog(dialog);
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (detail == 0) {
            ok.setOnClickListener(new ConfirmClickListener2(fragment, first, entry.optBoolean("name_change_blocked"), dialog, (TextInputEditText) first.getEditText()));
        } else if (detail == 1) {
            ok.setOnClickListener(new ClickDispatcher(fragment, club, dialog, (byte) 5));
        } else {
            ok.setOnClickListener(button -> {
                AppUiUtils.hideKeyboard(main, first);
                // An empty name keeps the dialog open with an error on its field.
                for (TextInputLayout field : new TextInputLayout[]{first, last}) {
                    field.setError(TextUtils.isEmpty(field.getEditText().getText()) ? main.getString(R.string.common_error_empty_field) : null);
                }
                if (first.getError() == null && last.getError() == null) {
                    new UpdateUsernameTask(fragment, first.getEditText().getText().toString(), last.getEditText().getText().toString(),
                            AppDataStore.instance.findAccount(main, ""), dialog).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });
        }
    }

    /**
     * Adds a text field with this hint and text to form, and returns its input layout.
     */
    public static TextInputLayout addField(ActivityMain main, LinearLayout form, int hint, String text) {
        TextInputLayout layout = (TextInputLayout) LayoutInflater.from(main).inflate(R.layout.edittext, form, false);
        layout.setHint(main.getString(hint));
        layout.getEditText().setText(text);
        form.addView(layout);
        return layout;
    }

    /**
     * An empty bottom sheet titled with the tapped row's text.
     */
    public static LinearLayout sheet(ActivityMain main, TextView row) {
        LinearLayout sheet = (LinearLayout) LayoutInflater.from(main).inflate(R.layout.bottomsheet, null);
        TextView title = AppDataStore.createCenteredTextView(main);
        title.setText(row.getText());
        ((LinearLayout) sheet.findViewById(R.id.titleLayout)).addView(title);
        return sheet;
    }

    /**
     * Shows a sheet with one text field holding text and a centred OK button, which is the
     * field's tag.
     */
    public static TextInputEditText showFieldSheet(ActivityMain main, TextView row, String text) {
        LinearLayout sheet = sheet(main, row);
        LinearLayout drawer = sheet.findViewById(R.id.bottom_drawer);
        View form = LayoutInflater.from(main).inflate(R.layout.edittext, drawer);
        TextInputEditText input = form.findViewById(R.id.editText_1);
        input.setText(text);
        MaterialButton button = new MaterialButton(main);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = 17;
        button.setLayoutParams(params);
        button.setText(R.string.common_button_ok);
        FrameLayout frame = new FrameLayout(main);
        frame.addView(button);
        drawer.addView(frame);
        input.setTag(button);
        main.showBottomSheet(sheet);
        return input;
    }
}
