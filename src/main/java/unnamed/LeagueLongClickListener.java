/*
 * Long-press handler that makes one team the only selected entry in the shared selectedNames list,
 * then refreshes the holder, the adapter and the filter icon.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public final class LeagueLongClickListener implements View.OnLongClickListener {
    public final IconButtonAdapter adapter;
    public final ArrayList selectedNames;
    public final String name;
    public final ChipInfo holder;
    public final ImageView imageView;

    public LeagueLongClickListener(IconButtonAdapter iconButtonAdapter, ArrayList selectedNames, String name, ChipInfo chipInfo, ImageView imageView) {
        this.adapter = iconButtonAdapter;
        this.selectedNames = selectedNames;
        this.name = name;
        this.holder = chipInfo;
        this.imageView = imageView;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = 0;
        // The loop first removes every team short name, then adds this name. For example, with
        // [ARS, CHE] selected, a long press on LIV leaves [LIV].
        while (true) {
            AppDataStore appDataStore = AppDataStore.instance;
            if (i >= appDataStore.getTeams().length()) {
                this.selectedNames.add(this.name);
                this.holder.onRefresh();
                this.adapter.notifyDataSetChanged();
                TransferListView.updateTeamFilterIcon(this.imageView, this.selectedNames);
                // Returning true consumes the long press, so Android does not also deliver a
                // click.
                return true;
            }
            // ArrayList.remove(Object) drops only the first match, so a name listed twice keeps
            // one copy. Entries that are not team short names stay in the list.
            this.selectedNames.remove(appDataStore.getTeams().optJSONObject(i).optString("short_name"));
            i++;
        }
    }
}
