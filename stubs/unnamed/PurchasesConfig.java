// Stand-in for a library internal that the merged build names PurchasesConfig: only the members the app's code uses.
package unnamed;

public class PurchasesConfig {
    // The error value that stands for "no error".
    public static final ConsentEvent EMPTY_ERROR = new ConsentEvent(null, null);

    public String appUserId;
    public PurchasesOptions options = new PurchasesOptions();

    public String getAppUserId() {
        return this.appUserId;
    }
}
