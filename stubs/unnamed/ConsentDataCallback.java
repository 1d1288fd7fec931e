// Stand-in for a library internal that the merged build names ConsentDataCallback: only the members the app's code uses.
package unnamed;

public interface ConsentDataCallback {

    void invoke(ConsentData consentData);
}
