// Stand-in for a library internal that the merged build names PurchasesConfig: only the members the app's code uses.
package unnamed;

public class PurchasesConfig {
    // The error value that stands for "no error".
    public static final ConsentEvent EMPTY_ERROR = new ConsentEvent(null, null);

    public String appUserId;

    public String getAppUserId() {
        return this.appUserId;
    }
}
