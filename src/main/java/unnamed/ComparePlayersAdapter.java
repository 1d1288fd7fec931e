/*
 * Binds each id in the shared ComparePlayersView.selectedIds list to a card built from the
 * matching JSON element in elements, and appends one add button after the last card when
 * showAddButton is set. Because getItemViewType returns the position itself, onCreateViewHolder
 * sees the position and builds the add button only when it equals the list size. Player cards get
 * their image, name, position badge and price through AppDataStore and AppUiUtils helpers, plus
 * click listeners tagged with the card's position. selectedIds, elements and context must be set
 * and agree with each other before binding, since every lookup reads the current list.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComparePlayersAdapter extends RecyclerView.Adapter {
    public BottomSheetActivity context;
    public double scaleFactor;
    public JSONArray elements;
    public ChipInfo playerClickListener;
    public boolean showAddButton;

    @Override
    public int getItemCount() {
        // With showAddButton true and three selected ids this yields 4, position 3 being the add
        // button.
        return ComparePlayersView.selectedIds.size() + (this.showAddButton ? 1 : 0);
    }

    @Override
    public int getItemViewType(int i) {
        // Using the position as the view type gives every position its own type, so a holder is
        // only reused at the same position and onCreateViewHolder can tell which position it is
        // building.
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BottomSheetActivity ctx = context;

        // ItemViewHolder is built only for the add button; its click goes to a
        // NavigationClickListener with mode 17.
        if (viewHolder instanceof ItemViewHolder)
            viewHolder.itemView.setOnClickListener(new NavigationClickListener(this, (byte) 17));
        else {
            PlayerViewHolder holder = (PlayerViewHolder) viewHolder;
            // Position i indexes selectedIds directly, which holds because the add button, when
            // shown, is the only position past the end of the list.
            int playerId = (Integer) ComparePlayersView.selectedIds.get(i);
            JSONObject player = AppDataStore.findElementById(playerId, elements);
            int elementType = player.optInt("element_type");

            holder.playerImage.setImageDrawable(AppDataStore.loadDensityDrawable(ctx, player.optInt("team"), elementType));
            holder.nameText.setText(player.optString("web_name"));
            // Entries of element_types are read at elementType - 1, so element type 1 maps to
            // entry 0.
            String positionName = AppDataStore.instance.getStaticData().optJSONArray("element_types")
                    .optJSONObject(elementType - 1).optString("singular_name");
            // typeColors[0] is resolved as a colour resource through getColor, while typeColors[1]
            // goes to the badge as it is.
            int[] typeColors = AppUiUtils.getElementTypeColors(elementType);
            CardTextBuilder badge = AppDataStore.styleTextAsBadge(holder.positionText);
            badge.append(positionName, ctx.getColor(typeColors[0]), typeColors[1]);
            holder.positionText.setText(badge.build());
            holder.positionText.setContentDescription(positionName);
            holder.priceText.setText(AppUiUtils.insertDecimalPoint(player.optString("now_cost"), true, true));
            // actionView gets a mode 0 listener; the image, name, position and price views share
            // one mode 1 listener, and both carry position i.
            holder.actionView.setOnClickListener(new ItemClickListener(this, i, (byte) 0));
            ItemClickListener listener = new ItemClickListener(this, i, (byte) 1);
            holder.playerImage.setOnClickListener(listener);
            holder.nameText.setOnClickListener(listener);
            holder.positionText.setOnClickListener(listener);
            holder.priceText.setOnClickListener(listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The position after the last player holds the add button.
        if (i == ComparePlayersView.selectedIds.size()) {
            FrameLayout container = new FrameLayout(viewGroup.getContext());
            // -2 and -1 are WRAP_CONTENT and MATCH_PARENT, so the container wraps its width and
            // fills the parent's height.
            container.setLayoutParams(new FrameLayout.LayoutParams(-2, -1));

            TextView addButton = new TextView(viewGroup.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            // 17 is Gravity.CENTER, centring the button in its container; setGravity(17) below
            // centres the text inside the button.
            layoutParams.gravity = 17;
            addButton.setLayoutParams(layoutParams);
            container.addView(addButton);

            ItemViewHolder holder = new ItemViewHolder(container);
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so baseTextSize is taken as pixels.
            addButton.setTextSize(0, AppDataStore.baseTextSize);
            addButton.setTypeface(addButton.getTypeface(), Typeface.BOLD);
            addButton.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
            addButton.setGravity(17);
            addButton.setSingleLine();

            BottomSheetActivity ctx = context;
            addButton.setBackground(ctx.getDrawable(AppUiUtils.resolveAttrResourceId(ctx, R.attr.selectableItemBackgroundBorderless)));
            addButton.setText(ctx.getString(R.string.compare_players_button_add));

            Drawable addIcon = AppUiUtils.getTintedDrawable(ctx, R.drawable.ic_tab_friend_add, AppDataStore.actionColorRes);
            int iconSize = (int) AppUiUtils.dpToPx(ctx, 30);
            // setCompoundDrawables draws the drawable at its own bounds, so they must be set
            // first; passing it in the top slot puts the icon above the text.
            addIcon.setBounds(0, 0, iconSize, iconSize);
            addButton.setCompoundDrawables(null, addIcon, null, null);

            return holder;
        } else {
            return new PlayerViewHolder(this, LayoutInflater.from(
                    viewGroup.getContext()).inflate(R.layout.compare_player_image, viewGroup, false));
        }
    }
}
