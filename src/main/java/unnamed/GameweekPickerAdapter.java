/*
 * Fills the gameweek picker grid with one TextView cell per gameweek, from 1 to count, each at
 * least the minimum touch size high. Cells from minimum to end are enabled; the others are dimmed
 * to 0.4 alpha and take no taps. A tap on an enabled cell hides the activity's bottom sheet and
 * then hands the gameweek number to the callback.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The gameweek grid of the gameweek picker sheet: one cell per gameweek from 1 to count. Only
 * gameweeks from minimum to end can be picked; current is highlighted and, with showCurrentGw, the
 * game's current gameweek is shown in bold. A pick closes the sheet and hands the gameweek to the
 * callback.
 */
public final class GameweekPickerAdapter extends RecyclerView.Adapter {
    public final BottomSheetActivity activity;
    public final int minimum;
    public final int end;
    public final boolean showCurrentGw;
    public final int current;
    public final int margin;
    public final SliderCallback callback;
    public final int count;

    public GameweekPickerAdapter(BottomSheetActivity activity, int minimum, int end, boolean showCurrentGw, int current,
            int margin, SliderCallback callback, int count) {
        this.activity = activity;
        this.minimum = minimum;
        this.end = end;
        this.showCurrentGw = showCurrentGw;
        this.current = current;
        this.margin = margin;
        this.callback = callback;
        this.count = count;
    }

    @Override
    public final int getItemCount() {
        // A zero or negative count gives an empty grid instead of a negative item count.
        return Math.max(0, this.count);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(this.activity);
        // The cell fills its column's width, and its height is the minimum touch size; the margin
        // is then set on all four sides.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppUiUtils.getMinTouchSize(this.activity));
        params.setMargins(this.margin, this.margin, this.margin, this.margin);
        cell.setLayoutParams(params);
        cell.setGravity(Gravity.CENTER);
        // The size is given in pixels because baseTextSize is used as a pixel value.
        cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        // Positions are 0-based and gameweeks 1-based, so position 0 shows gameweek 1.
        int gameweek = position + 1;
        // Both bounds are inclusive: with minimum 3 and end 10, gameweeks 3 to 10 are enabled.
        boolean enabled = gameweek >= this.minimum && gameweek <= this.end;
        cell.setText(AppDataStore.getGameweekName(gameweek));
        // Bold is used only when showCurrentGw is set and the cell is the game's current event;
        // every other cell is reset to normal, as recycled cells may still be bold.
        cell.setTypeface(null, this.showCurrentGw && gameweek == AppDataStore.instance.getCurrentEventId()
                ? Typeface.BOLD : Typeface.NORMAL);
        cell.setTextColor(this.activity.getColor(gameweek == this.current ? AppDataStore.accentColor : AppDataStore.actionColorRes));
        // The selected gameweek gets background style 1, every other cell style 2.
        AppUiUtils.applyBackground(cell, 0, gameweek == this.current ? 1 : 2, enabled);
        cell.setAlpha(enabled ? 1.0f : 0.4f);
        cell.setEnabled(enabled);
        // The listener is set or cleared on every bind, because a recycled cell may still carry
        // the listener of an enabled gameweek.
        cell.setOnClickListener(enabled ? new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameweekPickerAdapter.this.activity.hideBottomSheet();
                GameweekPickerAdapter.this.callback.onValue(gameweek);
            }
        } : null);
    }
}
