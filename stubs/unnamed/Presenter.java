// Stand-in for library internals that the merged build names Presenter: the remote config rollouts'
// subscribers, config cache and executor; the data transport's database helper and logger; a pager.
// Kind 5 (built with an owner, a progress dialog, an activity and the customer info) is the listener
// of a purchase restore: it closes the progress dialog and shows a failure.
package unnamed;

import androidx.viewpager2.widget.ViewPager2;
public class Presenter implements EventListener3 {
    // Remote config rollouts: the subscribers (a Set), the config cache (a RemoteConfigFetcher)
    // and the executor their callbacks run on.
    public Object subscribers = new java.util.LinkedHashSet();
    public Object configCache;
    public Object executor;
    // Data transport event store: its database helper and the logger of transport contexts.
    public Object dbHelper;
    public Object logger;
    public ViewPager2 viewPager;
    // The restore listener's parts.
    public Presenter owner;
    public AppDialog progressDialog;
    public BottomSheetActivity activity;
    public ConsentData customerInfo;
    public byte kind;
    public boolean shown;

    public Presenter() {
    }

    public Presenter(Presenter owner, AppDialog progressDialog, BottomSheetActivity activity, ConsentData customerInfo, byte kind, boolean shown) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.activity = activity;
        this.customerInfo = customerInfo;
        this.kind = kind;
        this.shown = shown;
    }

    // As a provider in a component bundle it hands out itself.
    public Object get() {
        return this;
    }

    @Override
    public void onResult(ConsentData result) {
        switch (this.kind) {
            default:
                this.customerInfo = result;
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                }
                return;
        }
    }

    @Override
    public void onEvent(ConsentEvent event) {
        switch (this.kind) {
            default:
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                }
                AppDataStore.instance.showSnackbarWithoutAction(this.activity, AppUiUtils.getPurchaseErrorMessage(this.activity, event), 0, true);
                return;
        }
    }
}
