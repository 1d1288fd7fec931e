package unnamed;

import android.util.SparseArray;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads which chips the transfer history's entry played. Kind 0 runs on the history's executor:
 * it fetches the entry's history and posts kind 1 with the chips by gameweek. Kind 1 runs on
 * the main thread: it adds them to the history and shows or refreshes its pages. A failed fetch
 * posts no chips, so the history still shows.
 */
public final class InitRunnable implements Runnable {
    public final byte kind;
    public final TransferHistoryView view;
    public final SparseArray<String> chips;

    public InitRunnable(TransferHistoryView view, byte kind) {
        this(view, null, kind);
    }

    public InitRunnable(TransferHistoryView view, SparseArray<String> chips, byte kind) {
        this.kind = kind;
        this.view = view;
        this.chips = chips;
    }

    @Override
    public final void run() {
        TransferHistoryView view = this.view;
        switch (this.kind) {
            case 0: {
                SparseArray<String> played = new SparseArray<>();
                try {
                    AppDataStore store = AppDataStore.instance;
                    retrofit2.Response response = store.getApiService().getEntryHistory(store.getAccessToken(), view.playerId).execute();
                    JSONArray chipArray = new JSONObject(((ResponseBody) response.body()).string()).optJSONArray("chips");
                    for (int i = 0; chipArray != null && i < chipArray.length(); i++) {
                        JSONObject chip = chipArray.optJSONObject(i);
                        played.put(chip.optInt("event"), chip.optString("name"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.activity.runOnUiThread(new InitRunnable(view, played, (byte) 1));
                return;
            }
            default:
                for (int i = 0; i < chips.size(); i++) {
                    view.chipsByEvent.put(chips.keyAt(i), chips.valueAt(i));
                }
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
