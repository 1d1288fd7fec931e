// Stand-in for the consent SDK's form-load failure callback as the merged build names it (ConsentErrorListener): kind 11 logs the error.
package unnamed;

import android.util.Log;


import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentErrorListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final byte kind;

    public ConsentErrorListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        switch (this.kind) {
            default:
                Log.w("ConsentErrorListener", String.valueOf(error));
                return;
        }
    }
}
