// Stand-in for a library internal that the merged build names IdentityManager (not served): only what TaskInvoker uses.
package unnamed;

public class IdentityManager {
    // The app user id the billing SDK is signed in as.
    public String currentUserId;

    public String currentUserId() {
        return this.currentUserId;
    }


    // The billing project's API key the attributes are stored under.
    public String apiKey = "";

    public String getApiKey() {
        return this.apiKey;
    }
}
