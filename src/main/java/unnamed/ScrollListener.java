/*
 * One scroll listener serving three kinds of target, chosen by the kind byte. Kind 0 updates an
 * AnimatedPanel's scrollbar thumbs, 1 drives a ChatFragment's paging, jump button and bottom bar,
 * and any other value forwards deltas to a ComparePlayersView. The target is cast on every scroll,
 * so a mismatched pair throws ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final byte kind;

    public ScrollListener(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(RecyclerView recycler, int dx, int dy) {
        switch (kind) {
            case 0:
                AnimatedPanel p = (AnimatedPanel) target;
                int offsetX = recycler.computeHorizontalScrollOffset();
                int offsetY = recycler.computeVerticalScrollOffset();
                int min = p.minExtent;
                int rangeY = p.recyclerView.computeVerticalScrollRange();
                int viewHeight = p.viewHeight;
                p.verticalScrollable = rangeY - viewHeight > 0 && viewHeight >= min;
                int rangeX = p.recyclerView.computeHorizontalScrollRange();
                int viewWidth = p.viewWidth;
                p.horizontalScrollable = rangeX - viewWidth > 0 && viewWidth >= min;
                // With no scrollable direction, the panel goes to state 0 unless it is already
                // there, and the thumb fields keep their old values.
                if (!p.verticalScrollable && !p.horizontalScrollable) {
                    if (p.state != 0) {
                        p.animateTo(0);
                    }
                    return;
                }
                float ratio;
                if (p.verticalScrollable) {
                    // The offset scales the view-centre position by view/range, and the length is
                    // view²/range in integer math, capped at the view size. Example: viewHeight
                    // 1000, rangeY 4000, offsetY 1000 gives centre 1500, offset 375 and length
                    // 250.
                    ratio = offsetY + viewHeight / 2.0f;
                    p.verticalThumbOffset = (int) (ratio * viewHeight / rangeY);
                    p.verticalThumbLength = Math.min(viewHeight, viewHeight * viewHeight / rangeY);
                }
                if (p.horizontalScrollable) {
                    ratio = offsetX + viewWidth / 2.0f;
                    p.horizontalThumbOffset = (int) (ratio * viewWidth / rangeX);
                    p.horizontalThumbLength = Math.min(viewWidth, viewWidth * viewWidth / rangeX);
                }
                byte state = p.state;
                // Only states 0 and 1 trigger animateTo(1).
                if (state == 0 || state == 1) {
                    p.animateTo(1);
                }
                break;
            case 1:
                ChatFragment f = (ChatFragment)this.target;
                // A load starts only when the last item is visible, no load is running and the
                // limit has not been hit. loadingMore is set first, so further scroll events fail
                // this check.
                if (!f.loadingMore && !f.reachedLimit && !f.listItems.isEmpty() && f.layoutManager.findLastVisibleItemPosition() == f.listItems.size() - 1) {
                    f.loadingMore = true;
                    // At 100 or more items no query runs, and reachedLimit blocks this branch
                    // while it stays set.
                    if (f.listItems.size() >= 100) {
                        AppDataStore.instance.showSnackbarWithoutAction(f.getHostActivity(), f.getHostActivity().getString(R.string.chat_message_max_loaded), -1, false);
                        f.loadingMore = false;
                        f.reachedLimit = true;
                    } else {
                        f.roomQuery.orderByChild("t").since(f.lastUpdateTime).get().addOnSuccessListener(new ErrorHandler2(f, (byte) 7));
                    }
                }
                // isTop also holds when no item is fully visible, because the call then returns
                // -1.
                boolean isTop = f.layoutManager.findFirstCompletelyVisibleItemPosition() <= 0;
                if (!f.listItems.isEmpty()) {
                    // Nothing changes while the list is empty. Away from the top, the jump
                    // button's badge is refreshed only on the change from GONE. At the top, its
                    // tag resets to 0.
                    if (!isTop) {
                        if (f.fabView.getVisibility() == View.GONE) {
                            f.fabView.setVisibility(View.VISIBLE);
                            ChatFragment.setUnreadBadge(f.fabText);
                        }
                    } else {
                        f.fabText.setTag(0);
                        f.fabView.setVisibility(View.GONE);
                    }
                }
                // The bottom bar is shown only when scrolling up away from the top, with true
                // passed to setAtTop. Every other scroll hides it and passes false.
                if (dy < 0 && !isTop) {
                    f.bottomBarBehavior.show(f.bottomBar);
                    if (f.getHostActivity() instanceof ActivityMain) {
                        ((ActivityMain)f.getHostActivity()).newsPage.setAtTop(true);
                    }
                } else {
                    f.bottomBarBehavior.hide(f.bottomBar);
                    if (f.getHostActivity() instanceof ActivityMain) {
                        ((ActivityMain)f.getHostActivity()).newsPage.setAtTop(false);
                    }
                }
                break;
            // Mirrors each scroll delta onto the header list.
            default:
                ((ComparePlayersView) target).headerRecyclerView.scrollBy(dx, dy);
        }
    }
}
