/*
 * Runs one deferred action after a layout pass, so it can read view sizes that are known only once
 * layout has happened. The kind byte chooses the action, and every branch first unregisters this
 * listener from the observer it uses. Kinds 1 to 3 store a content height on their owner and pass
 * it to a height callback. Kinds 0 and 4 derive a count from a grid height. Kind 5 overlays labels
 * on header rows. Kind 6, kind 7 and the default set bottom padding to a header or filter bar
 * height with clip-to-padding off.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.melvaria.ffm2.ActivitySquadSelection;

import org.json.JSONObject;

// One-shot layout listener; "kind" selects which view gets measured and what is done with the result.
public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Values 0 to 7 have their own cases, and any other value falls to the default transfer-list
     * branch. The two-view constructor fixes it at 6.
     */
    public final byte kind;
    /**
     * The type of target and payload depends on kind, and each branch casts them. A mismatched
     * pair fails with ClassCastException when layout fires.
     */
    public final Object target;
    public final Object payload;

    /**
     * Shortcut for kind 6: the header is measured, and the container gets that height as its
     * bottom padding.
     */
    public GlobalLayoutAction(View header, ViewGroup container) {
        kind = 6;
        this.target = header;
        this.payload = container;
    }

    @Override
    public final void onGlobalLayout() {
        byte kind = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        switch (kind) {

            case 0: {
                ActivitySquadSelection activity = (ActivitySquadSelection) payload;
                activity.squadGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: a grid 402 px tall gives (402 - 2) / 4 = 100. The 2 px are subtracted
                // before the integer division.
                int height = activity.squadGrid.getHeight() - 2;
                activity.spareCount = height / 4;
                ((ChipInfo) target).onRefresh();
                break;
            }

            case 1: {
                HomeFragment2 fragment = (HomeFragment2) payload;
                fragment.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = fragment.contentView.getHeight();
                fragment.measuredHeight = height;
                // A zero height means layout has not given the view a size yet. measure(0, 0) uses
                // an UNSPECIFIED spec of size 0, so the view reports the height it wants instead.
                if (height == 0) {
                    fragment.contentView.measure(0, 0);
                    height = fragment.contentView.getMeasuredHeight();
                    fragment.measuredHeight = height;
                }
                ((HeightCallback) target).onHeight(height);
                return;
            }

            case 2: {
                // Same steps as kind 1, with a LeagueState as owner.
                LeagueState state = (LeagueState) payload;
                state.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = state.contentView.getHeight();
                state.measuredHeight = height;
                if (height == 0) {
                    state.contentView.measure(0, 0);
                    height = state.contentView.getMeasuredHeight();
                    state.measuredHeight = height;
                }
                ((HeightCallback) target).onHeight(height);
                return;
            }

            case 3: {
                // Same steps as kind 1, with a NavigationController as owner.
                NavigationController controller = (NavigationController) payload;
                controller.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = controller.contentView.getHeight();
                controller.measuredHeight = height;
                if (height == 0) {
                    controller.contentView.measure(0, 0);
                    height = controller.contentView.getMeasuredHeight();
                    controller.measuredHeight = height;
                }
                ((HeightCallback) target).onHeight(height);
                return;
            }

            case 4: {
                View view = (View) payload;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AppDataStore store = AppDataStore.instance;
                // Example: a 502 px view gives (502 - 2) / 5 = 100. Heights from 0 to 6 px give 0,
                // which leaves both the stored value and the preference unchanged.
                int computed = (view.getHeight() - 2) / 5;
                if (computed != 0) {
                    store.retryCount = computed;
                    SharedPreferences.Editor editor = store.prefs.edit();
                    // The value is kept in memory and also saved under the key cellHeight. apply()
                    // writes it asynchronously.
                    editor.putInt("cellHeight", store.retryCount);
                    editor.apply();
                }
                ChipInfo chip = (ChipInfo) target;
                // Unlike kind 0, this kind accepts a null target and then skips the refresh.
                if (chip != null) {
                    chip.onRefresh();
                }
                return;
            }

            case 5: {
                ComparePlayersView panel = (ComparePlayersView) ((MultiTypeAdapter2) payload).source;
                // The data container is reset to hold only the recycler, so it ends up with the
                // recycler plus the labels from this pass.
                panel.dataView.removeAllViews();
                panel.dataView.addView(panel.dataRecyclerView);
                LinearLayout headerLayout = (LinearLayout) target;
                headerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Overlay a label at the vertical position of each header row
                for (int i = 0; i < headerLayout.getChildCount(); i++) {
                    View child = headerLayout.getChildAt(i);
                    int[] childLoc = new int[2];
                    int[] parentLoc = new int[2];
                    child.getLocationOnScreen(childLoc);
                    headerLayout.getLocationOnScreen(parentLoc);
                    // Example: a child at screen y 640 inside a header at screen y 600 puts the
                    // label at y 40.
                    float y = (float) (childLoc[1] - parentLoc[1]);
                    TextView label = new TextView(panel.activity);
                    label.setY(y);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Gravity 17 is Gravity.CENTER.
                    label.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                    label.setGravity(17);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the stored size is used in raw
                    // pixels.
                    label.setTextSize(0, AppDataStore.baseTextSize);
                    label.setSingleLine();
                    label.setTypeface(label.getTypeface(), Typeface.BOLD);
                    // accentColor is passed to getColor as a color resource id.
                    int color = AppDataStore.accentColor;
                    label.setTextColor(panel.activity.getColor(color));
                    // Header child i is paired with entry i of the stats array, so the array needs
                    // at least as many entries as the header has children.
                    JSONObject column = panel.playerStats.optJSONObject(i);
                    label.setText(column.optString("full"));
                    panel.dataView.addView(label);
                }
                return;
            }

            case 6: {
                ViewGroup tableView = (ViewGroup) payload;
                View header = (View) target;
                header.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int headerH = header.getHeight();
                // The same zero-height fallback as kinds 1 to 3.
                if (headerH == 0) {
                    header.measure(0, 0);
                    headerH = header.getMeasuredHeight();
                }
                // Only the bottom padding is replaced. With clip-to-padding off, children still
                // draw inside that padded strip while scrolling.
                tableView.setPadding(tableView.getPaddingLeft(), tableView.getPaddingTop(), tableView.getPaddingRight(), headerH);
                tableView.setClipToPadding(false);
                return;
            }

            case 7: {
                PriceChangesView rootView = (PriceChangesView) payload;
                View filtersBar = rootView.filtersBar;
                filtersBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Unlike kind 6, a zero height is used as it is, with no fallback measure.
                int headerH = filtersBar.getHeight();
                CellRecyclerView rowRecyclerView = (CellRecyclerView) target;
                rowRecyclerView.setPadding(rowRecyclerView.getPaddingLeft(), rowRecyclerView.getPaddingTop(), rowRecyclerView.getPaddingRight(), headerH);
                rowRecyclerView.setClipToPadding(false);
                // The row list from target and the table's cell recycler get the same bottom
                // padding.
                CellRecyclerView headerRecyclerView = rootView.tableView.getCellRecyclerView();
                headerRecyclerView.setPadding(headerRecyclerView.getPaddingLeft(), headerRecyclerView.getPaddingTop(), headerRecyclerView.getPaddingRight(), headerH);
                headerRecyclerView.setClipToPadding(false);
                return;
            }

            // Like kind 7, but the filter bar height is also applied to the plain list view, so
            // three views get the padding.
            default: {
                TransferListView listView = (TransferListView) payload;
                listView.filtersBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int headerH = listView.filtersBar.getHeight();
                View listContainer = listView.listView;
                listContainer.setPadding(listContainer.getPaddingLeft(), listView.listView.getPaddingTop(), listView.listView.getPaddingRight(), headerH);
                listView.listView.setClipToPadding(false);
                CellRecyclerView rowRecyclerView = (CellRecyclerView) target;
                rowRecyclerView.setPadding(rowRecyclerView.getPaddingLeft(), rowRecyclerView.getPaddingTop(), rowRecyclerView.getPaddingRight(), headerH);
                rowRecyclerView.setClipToPadding(false);
                CellRecyclerView headerRecyclerView = listView.tableView.getCellRecyclerView();
                headerRecyclerView.setPadding(headerRecyclerView.getPaddingLeft(), headerRecyclerView.getPaddingTop(), headerRecyclerView.getPaddingRight(), headerH);
                headerRecyclerView.setClipToPadding(false);
                return;
            }
        }
    }

    /**
     * The argument order is payload, target, kind, which differs from the field order. Callers
     * must pass objects that match the branch for that kind.
     */
    public GlobalLayoutAction(Object payload, Object target, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
