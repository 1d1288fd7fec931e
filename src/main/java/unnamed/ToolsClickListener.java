package unnamed;

import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import org.json.JSONObject;

/**
 * The rows of the tools page (kind 0), told apart by the tapped view's id: each opens its screen
 * or sheet. Find by id offers a team form and a league form; notes open a one-field sheet whose
 * button saves, and the team name a one-field dialog.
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
            // The team name is edited in a dialog, which the rename hands on to its task.
            AppDialog dialog = new AppDialog(main);
            View form = LayoutInflater.from(main).inflate(R.layout.edittext, null);
            TextInputLayout layout = form.findViewById(R.id.textInputLayout_1);
            TextInputEditText input = form.findViewById(R.id.editText_1);
            layout.setHint(main.getString(R.string.squad_selection_label_team_name));
            input.setText(AppDataStore.instance.getTeamName());
            dialog.setTitle(((TextView) view).getText());
            dialog.setView(form);
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, main.getString(R.string.common_button_ok), (DialogInterface.OnClickListener) null);
            AppDataStore.instance.showDialog(dialog);
            // Buttons exist only once the dialog is shown; this one keeps the dialog open until
            // the rename is accepted.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ConfirmClickListener2(fragment, layout, false, dialog, input));
        } else if (id == R.id.settingsBtn) {
            main.openSettings();
        } else if (id == R.id.accountsBtn) {
            AppDataStore.instance.showAccountsSheet(main);
        }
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
