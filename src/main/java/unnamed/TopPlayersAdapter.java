/*
 * Builds every card in code: onCreateViewHolder makes a vertical card holding three centred texts
 * made by text, and onBindViewHolder fills them from the event at that position. The top player is
 * looked up by id in elements, and the fragment is used only to reach its activity when a card is
 * tapped.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The status page's strip of top players, one card per gameweek: the gameweek, the player who
 * scored most in it and his points, from the event's top_element_info. A gameweek without that
 * info shows a dash; a tap on a named player opens him.
 */
public final class TopPlayersAdapter extends RecyclerView.Adapter<TopPlayersAdapter.Holder> {
    public final StatusFragment fragment;
    public final JSONArray events;
    public final JSONArray elements;

    public TopPlayersAdapter(StatusFragment fragment, JSONArray events, JSONArray elements) {
        this.fragment = fragment;
        this.events = events;
        this.elements = elements;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView gameweek;
        public final TextView name;
        public final TextView points;

        public Holder(LinearLayout card, TextView gameweek, TextView name, TextView points) {
            super(card);
            this.gameweek = gameweek;
            this.name = name;
            this.points = points;
        }
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The strip scrolls sideways; a list without a layout manager of its own gets one.
        if (recyclerView.getLayoutManager() == null) {
            // Horizontal and not reversed, so the first gameweek sits at the left end of the
            // strip.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        // One padding value is used on all four sides of the card.
        int padding = AppDataStore.padding;
        card.setPadding(padding, padding, padding, padding);
        // Wrap content both ways, so each card is only as wide as its longest text.
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppUiUtils.applyBackground(card, 0, 1, true);
        TextView gameweek = text(card, 0.8f);
        TextView name = text(card, 1f);
        name.setTypeface(name.getTypeface(), Typeface.BOLD);
        TextView points = text(card, 0.9f);
        return new Holder(card, gameweek, name, points);
    }

    /**
     * The size is in pixels, a fraction of the shared base size: if baseTextSize were 40 px, the
     * gameweek line would be 32 px, the name 40 px and the points 36 px.
     */
    public static TextView text(LinearLayout card, float scale) {
        TextView view = new TextView(card.getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * scale);
        view.setTextColor(card.getContext().getColor(AppDataStore.actionColorRes));
        card.addView(view);
        return view;
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        JSONObject event = events.optJSONObject(position);
        // When the event has no id, the number is taken from the position: position 0 becomes
        // gameweek 1.
        holder.gameweek.setText("GW" + AppDataStore.getGameweekName(event.optInt("id", position + 1)));
        JSONObject top = event.optJSONObject("top_element_info");
        // A missing top_element_info gives no element; an info without an id is looked up with id
        // 0.
        JSONObject element = top == null ? null : AppDataStore.findElementById(top.optInt("id"), elements);
        // Holders are reused, so an empty card must clear the points and the click listener, or it
        // would keep the text and tap action of the player it showed before.
        if (element == null) {
            holder.name.setText("-");
            holder.points.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.name.setText(element.optString("web_name"));
        // The points come as an int and the suffix string is appended, for example 14 followed by
        // the points suffix.
        holder.points.setText(top.optInt("points") + holder.points.getContext().getString(com.melvaria.ffm2.R.string.common_label_points_suffix));
        // The id is read once here, so the tap handler does not read the JSON again.
        int playerId = element.optInt("id");
        holder.itemView.setOnClickListener(view -> fragment.activity.openPlayerInfo(playerId, null));
    }

    @Override
    public final int getItemCount() {
        // A null events array gives an empty strip.
        return events == null ? 0 : events.length();
    }
}
