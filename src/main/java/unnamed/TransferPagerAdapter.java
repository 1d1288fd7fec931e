package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the transfer history's prepared pages (transfers, then points) in its pager; pageCount
 * is 1 when only the empty-state page is shown.
 */
public final class TransferPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final TransferHistoryView view;
    public final int pageCount;

    public TransferPagerAdapter(TransferHistoryView view, int pageCount) {
        this.view = view;
        this.pageCount = pageCount;
    }

    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = view.pages[viewType];
        // A page is built once by the history; it may still sit in an earlier pager.
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public final int getItemCount() {
        return pageCount;
    }
}
