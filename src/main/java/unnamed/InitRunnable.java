package unnamed;

import android.util.SparseArray;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads which chips the transfer history's entry played and what its transfers cost. Kind 0 runs
 * on the history's executor: it fetches the entry's history and posts kind 1 with the chips and
 * the transfer costs by gameweek (only gameweeks with transfers). Kind 1 runs on the main thread:
 * it adds them to the history and shows or refreshes its pages; no gameweek with transfers lets
 * an empty history show its empty state. A failed fetch posts no chips and no costs, so the
 * transfers still show.
 */
public final class InitRunnable implements Runnable {
    public final byte kind;
    public final TransferHistoryView view;
    public final SparseArray<String> chips;
    public final SparseArray<Integer> costs;

    public InitRunnable(TransferHistoryView view, byte kind) {
        this(view, null, null, kind);
    }

    public InitRunnable(TransferHistoryView view, SparseArray<String> chips, SparseArray<Integer> costs, byte kind) {
        this.kind = kind;
        this.view = view;
        this.chips = chips;
        this.costs = costs;
    }

    @Override
    public final void run() {
        TransferHistoryView view = this.view;
        switch (this.kind) {
            case 0: {
                SparseArray<String> played = new SparseArray<>();
                SparseArray<Integer> costs = new SparseArray<>();
                try {
                    AppDataStore store = AppDataStore.instance;
                    retrofit2.Response response = store.getApiService().getEntryHistory(store.getAccessToken(), view.playerId).execute();
                    JSONObject history = new JSONObject(((ResponseBody) response.body()).string());
                    JSONArray chipArray = history.optJSONArray("chips");
                    for (int i = 0; chipArray != null && i < chipArray.length(); i++) {
                        JSONObject chip = chipArray.optJSONObject(i);
                        played.put(chip.optInt("event"), chip.optString("name"));
                    }
                    JSONArray gameweeks = history.optJSONArray("current");
                    for (int i = 0; gameweeks != null && i < gameweeks.length(); i++) {
                        JSONObject gameweek = gameweeks.optJSONObject(i);
                        if (gameweek.optInt("event_transfers") > 0) {
                            costs.put(gameweek.optInt("event"), gameweek.optInt("event_transfers_cost"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    costs = null;
                }
                view.activity.runOnUiThread(new InitRunnable(view, played, costs, (byte) 1));
                return;
            }
            default:
                for (int i = 0; i < chips.size(); i++) {
                    view.chipsByEvent.put(chips.keyAt(i), chips.valueAt(i));
                }
                for (int i = 0; costs != null && i < costs.size(); i++) {
                    view.pointsTotalsByEvent.put(costs.keyAt(i), costs.valueAt(i));
                }
                view.hasNoTransfers = costs != null && costs.size() == 0;
                if (view.contentShown) {
                    view.refreshPage(0);
                    view.refreshPage(1);
                } else {
                    view.maybeShowContent();
                }
                return;
        }
    }
}
