package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import com.melvaria.ffm2.HideViewOnScrollBehavior;

/**
 * Hides a bar while its list scrolls on and shows it again when the list scrolls back. Kind 1:
 * the price changes filter bar, over the table's row headers. Kind 2: the transfer list's filter
 * bar. The (ChatView, behavior, bar) constructor: the chat's input bar over its messages.
 */
public final class RowHeaderScrollListener extends RecyclerView.OnScrollListener {
    public final byte kind;
    public final Object owner;
    public final RecyclerView list;
    public final HideViewOnScrollBehavior behavior;
    public final View bar;

    public RowHeaderScrollListener(Object owner, RecyclerView list, HideViewOnScrollBehavior behavior, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.list = list;
        this.behavior = behavior;
        this.bar = null;
    }

    public RowHeaderScrollListener(ChatView owner, HideViewOnScrollBehavior behavior, View bar) {
        this.kind = 0;
        this.owner = owner;
        this.list = owner.messageList;
        this.behavior = behavior;
        this.bar = bar;
    }

    private View bar() {
        switch (this.kind) {
            case 1:
                return ((PriceChangesView) owner).filtersBar;
            case 2:
                return ((TransferListView) owner).filtersBar;
            default:
                return bar;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            behavior.hide(bar());
        } else if (dy < 0) {
            behavior.show(bar());
        }
    }
}
