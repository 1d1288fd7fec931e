package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.view.View;
import android.widget.Button;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melvaria.ffm2.R;

/**
 * Callbacks of several screens, chosen by kind; first and second hold what that kind works on.
 * Kind 0: the in-app review request finished (first is the activity); a granted review opens the
 * store's review screen. Kind 3: window insets reached the onboarding layout (second), which pads
 * itself clear of the system bars. Kind 4: a watchlist change finished for the player info view
 * (first); its button (second) shows the new state. Kind 5: an option of the price changes sort
 * sheet was picked (second holds the offered columns).
 */
public final class ClickCallback implements OptionSelectedListener, OnCompleteListener, OnApplyWindowInsetsListener {
    public final byte kind;
    public final Object first;
    public final Object second;

    public ClickCallback(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete(Task task) {
        // A failed request (no store, or the store declined) ends quietly; the app asks again
        // after the usual wait.
        if (task.isSuccessful() && task.getResult() instanceof ReviewInfo) {
            ReviewInfo info = (ReviewInfo) task.getResult();
            if (!info.isNoOp) {
                try {
                    info.pendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        View layout = (View) this.second;
        layout.setPadding(layout.getPaddingLeft(), bars.top, layout.getPaddingRight(), bars.bottom);
        return insets;
    }

    /**
     * Kind 4: the watchlist change reported success or failure. Either way the button shows the
     * player's state as it now stands.
     */
    public final void onResult(Object success) {
        PlayerInfoView playerInfo = (PlayerInfoView) this.first;
        Button button = (Button) this.second;
        button.setText(AppDataStore.isInSquad(playerInfo.watchlistPlayerId) ? R.string.watchlist_remove : R.string.watchlist_add);
    }

    @Override
    public final void onItemClick(int index) {
        // Option 0 is the player name, which sorts by column -1; option i is column i - 1 of
        // those offered.
        int[] columns = (int[]) this.second;
        ((PriceChangesView) this.first).onColumnSortClicked(index == 0 ? -1 : columns[index - 1]);
    }
}
