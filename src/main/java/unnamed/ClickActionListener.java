/*
 * Handles a view click by running the owner's callback a when it is set; both kind branches run
 * the same code.
 */
package unnamed;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {

    /**
     * Chooses the switch branch in onClick; 0 and every other value behave the same.
     */
    public final byte kind;
    public final ads_mobile_sdk.iz owner;

    public ClickActionListener(ads_mobile_sdk.iz owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ads_mobile_sdk.iz holder = this.owner;
                // The callback is read when the click happens, not when the listener is built, so
                // a null a at that moment makes the click a no-op.
                ads_mobile_sdk.tm callback = holder.a;
                if (callback != null) {
                    callback.invoke();
                }
                return;
            default:
                ads_mobile_sdk.iz holder2 = this.owner;
                ads_mobile_sdk.tm callback2 = holder2.a;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return;
        }
    }
}
