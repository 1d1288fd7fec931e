// Stand-in for a library internal that the merged build names RequestBuilder: only the members the app's code uses.
package unnamed;

public class RequestBuilder {
    public Object config;

    public static void applyUserId(ConsentData consentData, String str) {
    }
}
