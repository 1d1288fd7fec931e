package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The reports list first listens to the latest report only. Once the user scrolls to its end, its
 * listener is moved to all reports in time order, so the older ones are listed too.
 */
public final class ReportsScrollListener extends RecyclerView.OnScrollListener {
    public final ReportedMessagesView view;
    public final LinearLayoutManager layoutManager;
    public boolean expanded;

    public ReportsScrollListener(ReportedMessagesView view, LinearLayoutManager layoutManager) {
        this.view = view;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (expanded || view.isLoading || view.reportItems.isEmpty()
                || layoutManager.findLastVisibleItemPosition() < view.reportItems.size() - 1) {
            return;
        }
        expanded = true;
        view.isLoading = true;
        view.store.removeListener(view.listener);
        view.reportsQuery.orderByChild("time").addListener(view.listener);
    }
}
