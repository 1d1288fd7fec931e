// Stand-in for the billing SDK's configuration builder of its client (not served; merged build
// name PurchasesBuilder): the context and api key, the play store and default settings.
package unnamed;

import android.content.Context;

public final class PurchasesBuilder extends Builder {

    public PurchasesBuilder(Context context, String apiKey) {
        this.context = context;
        this.baseUrl = apiKey;
        this.syncMode = StoreType.PLAY_STORE;
        this.connectionType = ConnectionType.INFORMATIONAL;
        this.credentials = new DangerousSettings(true, false, false, false, false);
    }
}
