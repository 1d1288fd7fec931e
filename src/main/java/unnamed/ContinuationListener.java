package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melvaria.ffm2.ActivityLogin;

/**
 * kind 16: new window insets re-apply a view's bottom padding, the stored bottom inset or, with a
 * banner shown, the banner's offset. kind 0: the remote config fetch at start-up has finished
 * (either way), so its values are applied and a waiting login goes on.
 */
public final class ContinuationListener implements OnApplyWindowInsetsListener, OnCompleteListener {
    public final byte kind;
    public final AppDataStore store;
    public final Object second;
    public final Object third;

    public ContinuationListener(AppDataStore store, Object second, Object third, byte kind) {
        this.kind = kind;
        this.store = store;
        this.second = second;
        this.third = third;
    }

    public ContinuationListener(AppDataStore store, RemoteConfig remoteConfig, BottomSheetActivity activity) {
        this(store, remoteConfig, activity, (byte) 0);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        switch (this.kind) {
            default:
                Activity activity = (Activity) this.second;
                View view = (View) this.third;
                int bottom = !AdManager.isBannerShown(activity) ? this.store.currentState.bottom
                        : Math.max(0, -AdManager.getInstance().getBannerOffset(activity));
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
                // The insets are passed on unchanged, so children still see them.
                return insets;
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            default:
                BottomSheetActivity activity = (BottomSheetActivity) this.third;
                AppDataStore.updateRemoteConfig(activity);
                if (activity instanceof ActivityLogin) {
                    ((ActivityLogin) activity).continueLogin();
                }
        }
    }
}
