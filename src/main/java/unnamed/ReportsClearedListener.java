package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.R;

/**
 * The answer to "dismiss all" on the reported messages. Once the reports node is cleared the list
 * is emptied and shows its empty state; a failure leaves the list as it is and says so.
 */
public final class ReportsClearedListener implements OnSuccessListener, OnFailureListener {
    public final ReportedMessagesView view;

    public ReportsClearedListener(ReportedMessagesView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(Object result) {
        view.reportItems.clear();
        if (view.reportsRequest != null) {
            view.reportsRequest.notifyDataSetChanged();
        }
        view.updateViews(false);
        view.activity.invalidateOptionsMenu();
    }

    @Override
    public final void onFailure(Exception e) {
        AppDataStore.instance.showSnackbarWithoutAction(view.activity, view.activity.getString(R.string.common_error_generic), 0, true);
    }
}
