package unnamed;

import static unnamed.AppDataStore.baseTextSize;
import static unnamed.AppDataStore.padding;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs on the main thread once a background load has finished; kind selects the view it fills.
 * Kind 3: the points grid's transfers list. Each transfer of the shown gameweek from the cached
 * entry transfers becomes a row (player in, cost, player out) under the header, and tapping the
 * header row shows or hides the list.
 */
public final class ViewUpdateTask implements Runnable {
    public final byte kind;
    public final PointsGridFragment fragment;
    public final TableLayout list;
    public final TextView header;
    public final LinearLayout fixed;

    public ViewUpdateTask(PointsGridFragment fragment, TableLayout list, TextView header, LinearLayout fixed, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.list = list;
        this.header = header;
        this.fixed = fixed;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Context context = this.list.getContext();
                JSONArray elements = AppDataStore.instance.getStaticData().optJSONArray("elements");
                for (Object obj : this.fragment.cachedTransfers) {
                    JSONObject transfer = (JSONObject) obj;
                    // Entries of other gameweeks, and null entries, are skipped.
                    if (transfer == null || transfer.optInt("event") != this.fragment.gameweek) {
                        continue;
                    }
                    LinearLayout row = new LinearLayout(context);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    String in = playerName(elements, transfer.optInt("element_in"));
                    String out = playerName(elements, transfer.optInt("element_out"));
                    // Costs come in tenths of a million, e.g. 55 shows as 5.5.
                    String cost = (transfer.optInt("element_in_cost") / 10.0) + " / " + (transfer.optInt("element_out_cost") / 10.0);
                    String[] texts = {in, cost, out};
                    for (int i = 0; i < 3; i++) {
                        TextView text = new TextView(context);
                        text.setText(texts[i]);
                        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
                        text.setPadding(padding, padding, padding, padding);
                        text.setSingleLine();
                        text.setEllipsize(TextUtils.TruncateAt.END);
                        text.setGravity((i == 0 ? Gravity.START : i == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL) | Gravity.CENTER_VERTICAL);
                        // The outer columns share the width as in the header; the middle one wraps.
                        text.setLayoutParams(i == 1 ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                        row.addView(text);
                    }
                    this.list.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // The list sits right after the transfers cost row, which opens and closes it.
                ViewGroup parent = (ViewGroup) this.list.getParent();
                if (parent != null) {
                    int index = parent.indexOfChild(this.list);
                    View costRow = index > 0 ? parent.getChildAt(index - 1) : null;
                    if (costRow != null) {
                        final TableLayout list = this.list;
                        costRow.setOnClickListener(v -> list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
                    }
                }
                return;
            }
        }
    }

    // The player's short name from the static data, or "-" for an unknown id.
    private static String playerName(JSONArray elements, int id) {
        if (elements != null) {
            for (int i = 0; i < elements.length(); i++) {
                JSONObject element = elements.optJSONObject(i);
                if (element != null && element.optInt("id") == id) {
                    return element.optString("web_name");
                }
            }
        }
        return "-";
    }
}
