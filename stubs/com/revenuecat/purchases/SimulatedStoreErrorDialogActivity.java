// Stand-in for the billing SDK's test-store error screen (not served): a() closes it.
package com.revenuecat.purchases;

import android.app.Activity;

public class SimulatedStoreErrorDialogActivity extends Activity {
    public static final int a = 0;

    public void a() {
        finish();
    }
}
