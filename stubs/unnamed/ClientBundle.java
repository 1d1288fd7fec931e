// Stand-in for a client bundle as the merged build names it (ClientBundle): an API client, its configuration and the context.
package unnamed;

import android.content.Context;


public class ClientBundle {
    public final ApiClient client;
    public final ApiConfig config;
    public final Context context;

    public ClientBundle(ApiClient client, ApiConfig config, Context context) {
        this.client = client;
        this.config = config;
        this.context = context;
    }
}
