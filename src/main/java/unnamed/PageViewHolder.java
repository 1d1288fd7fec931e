package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one page; the page is the item view itself.
 */
public final class PageViewHolder extends RecyclerView.ViewHolder {
    public final PageView page;

    public PageViewHolder(PageView page) {
        super(page);
        this.page = page;
    }
}
