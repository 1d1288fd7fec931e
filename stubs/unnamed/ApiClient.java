// Stand-in for a library internal that the merged build names ApiClient: only the members the app's code uses.
package unnamed;

public class ApiClient {
    // A consent API client: the app context and its options.
    public android.content.Context context;
    public ClientOptions options;

    public ApiClient() {
    }

    public ApiClient(android.content.Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }
}
