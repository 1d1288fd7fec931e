/*
 * Reacts to bottom sheet state changes in one of three ways, chosen by kind. The first forwards
 * every state to a drag handle view. The second tidies up a BottomSheetActivity when its sheet is
 * hidden. The third detaches itself from a NewsRssFragment's sheet and, on the first hide only,
 * starts the news fetch on the thread pool.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class BottomSheetStateListener extends BottomSheetCallbackBase {
    /**
     * 0 forwards to a BottomSheetDragHandleView, 1 handles a BottomSheetActivity, any other value
     * handles a NewsRssFragment; target must be of the matching type or the cast throws.
     */
    public final byte kind;
    public final Object target;

    public BottomSheetStateListener(Object obj, byte kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(int i) {
        switch (this.kind) {
            case 0:
                ((BottomSheetDragHandleView) this.target).d(i);
                return;
            case 1:
                // 5 is BottomSheetBehavior.STATE_HIDDEN; every other state is ignored in this
                // branch and in the default one.
                if (i == 5) {
                    BottomSheetActivity bottomSheetActivity = (BottomSheetActivity) this.target;
                    View view = bottomSheetActivity.scrim;
                    if (view != null) {
                        view.setClickable(false);
                    }
                    bottomSheetActivity.setScrimVisible(true);
                    AppUiUtils.hideKeyboardIfShown(bottomSheetActivity);
                    return;
                }
                return;
            default:
                if (i == 5) {
                    NewsRssFragment newsRssFragment = (NewsRssFragment) this.target;
                    // The stored callback is unregistered only when both it and the fragment's
                    // activity are non-null, but the field is cleared either way.
                    BottomSheetStateListener bottomSheetStateListener = newsRssFragment.bottomSheetCallback;
                    if (bottomSheetStateListener != null) {
                        BottomSheetActivity activity = newsRssFragment.activity;
                        if (activity != null) {
                            BottomSheetBehavior.from(activity.bottomSheetContainer).removeBottomSheetCallback(bottomSheetStateListener);
                        }
                    }
                    newsRssFragment.bottomSheetCallback = null;
                    // firstRun is reset before the task starts, so later hides never fetch again.
                    if (newsRssFragment.firstRun) {
                        newsRssFragment.firstRun = false;
                        newsRssFragment.loadTask = new NewsFetchTask(newsRssFragment)
                                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
