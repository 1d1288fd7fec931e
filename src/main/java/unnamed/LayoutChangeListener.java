package unnamed;

import android.text.Layout;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivitySquadSelection;

/**
 * Keeps sizes that depend on a view's size up to date when it is laid out again with another
 * size. kind names the view: 0 the main layout, 1 the squad selection grid, 3 the pick team
 * grid, 4 the transfers page, 5 the points grid, 7 the chat input card, 8 and 10 the filter bars
 * of the price changes and transfer lists, 9 a scrolling one-line text.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final byte kind;
    public final Object target;

    public LayoutChangeListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Keeps the end of a list clear of a bar of the given height lying over it. */
    private static void padBottom(View list, int height) {
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop(), list.getPaddingRight(), height);
        if (list instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) list).setClipToPadding(false);
        }
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean resized = right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop;
        if (!resized && this.kind != 9) {
            return;
        }
        switch (this.kind) {
            case 0:
                AppDataStore.instance.screenWidth = right - left;
                ((ActivityMain) target).invalidateOptionsMenu();
                return;
            case 1: {
                ActivitySquadSelection activity = (ActivitySquadSelection) target;
                // Four rows share the grid height, less two pixels of border.
                activity.spareCount = (bottom - top - 2) / 4;
                if (activity.squadGrid.getAdapter() != null) {
                    ((BaseAdapter) activity.squadGrid.getAdapter()).notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                PickTeamFragment fragment = (PickTeamFragment) target;
                fragment.applyBottomMargins();
                fragment.refreshGrid();
                return;
            }
            case 4: {
                TransferGridFragment fragment = (TransferGridFragment) target;
                fragment.sizeCardView();
                fragment.notifyGridChanged();
                return;
            }
            case 5: {
                PointsGridFragment fragment = (PointsGridFragment) target;
                fragment.updateBottomMargins();
                fragment.refreshGrid();
                return;
            }
            case 7: {
                ChatView chatView = (ChatView) target;
                padBottom(chatView.messageList, bottom - top);
                return;
            }
            case 8: {
                PriceChangesView priceChanges = (PriceChangesView) target;
                padBottom(priceChanges.tableView.getRowHeaderRecyclerView(), bottom - top);
                padBottom(priceChanges.tableView.getCellRecyclerView(), bottom - top);
                return;
            }
            case 9: {
                // The fading edge shows only when the text is wider than the view and scrolls.
                TextView textView = (TextView) target;
                Layout layout = textView.getLayout();
                boolean overflow = layout != null && layout.getLineCount() > 0
                        && layout.getLineWidth(0) > textView.getWidth() - textView.getTotalPaddingLeft() - textView.getTotalPaddingRight();
                textView.setHorizontalFadingEdgeEnabled(overflow);
                return;
            }
            default: {
                TransferListView transferList = (TransferListView) target;
                padBottom(transferList.listView, bottom - top);
                padBottom(transferList.tableView.getRowHeaderRecyclerView(), bottom - top);
                padBottom(transferList.tableView.getCellRecyclerView(), bottom - top);
                return;
            }
        }
    }
}
