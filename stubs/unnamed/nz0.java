// Stand-in for the browser custom tab intent builder (not served; merged build name nz0): an
// in-app browser view intent with its extras.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class nz0 {
    public final Intent a = new Intent(Intent.ACTION_VIEW);
    public Bundle e;

    public nz0() {
        // The session extra, even an empty one, is what marks the view intent as a custom tab.
        Bundle session = new Bundle();
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        this.a.putExtras(session);
    }

    // The share state (1: share action on).
    public nz0 e(int shareState) {
        this.a.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState);
        return this;
    }

    public oz0 a() {
        if (this.e != null) {
            this.a.putExtras(this.e);
        }
        return new oz0(this.a);
    }
}
