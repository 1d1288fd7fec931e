package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Buttons of the squad selection. In a player's sheet: 0 transfers him out (the transfer list
 * opens with his price back in the budget), 1 removes him (his price goes back to the bank and
 * the slot is empty again). 2 confirms the squad once a team name and a favourite club are
 * given, 3 starts again from an empty squad and the full budget.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final byte kind;
    public final ActivitySquadSelection activity;

    public ButtonClickListener(ActivitySquadSelection activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /** The current price of the selected player, in the units of now_cost. */
    private int selectedPrice() {
        JSONObject element = AppDataStore.findElementById(activity.selectedCell.elementId, (JSONArray) null);
        return element == null ? 0 : element.optInt("now_cost");
    }

    private void showSquad() {
        activity.squadGrid.setAdapter(new GridAdapter(activity, (byte) 0));
        activity.updateBankLabel();
        activity.updateButtons();
    }

    @Override
    public final void onClick(View view) {
        ActivitySquadSelection activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.hideBottomSheet();
                activity.refundAmount = selectedPrice();
                activity.showCellPanel(activity.cells, activity.selectedCell, activity.bankBalance + activity.refundAmount);
                return;
            case 1: {
                activity.hideBottomSheet();
                activity.bankBalance += selectedPrice();
                CellData cell = activity.selectedCell;
                cell.elementId = -1;
                cell.webName = null;
                cell.teamId = 0;
                cell.chanceOfPlaying = -1;
                cell.cell = "£0.0m";
                showSquad();
                return;
            }
            case 2: {
                activity.inputLayout.setError(null);
                activity.secondInputLayout.setError(null);
                if (TextUtils.isEmpty(activity.editText.getText() == null ? null : activity.editText.getText().toString().trim())) {
                    activity.inputLayout.setError(activity.getString(R.string.common_error_empty_field));
                    return;
                }
                if (TextUtils.isEmpty(activity.dropdownView.getText())) {
                    activity.secondInputLayout.setError(activity.getString(R.string.common_error_empty_field));
                    return;
                }
                activity.loadTask = new LoginState(activity, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            }
            default:
                activity.populateCells();
                activity.bankBalance = 1000;
                activity.refundAmount = 0;
                showSquad();
                return;
        }
    }
}
