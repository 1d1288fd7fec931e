// Stand-in for a library internal that the merged build names CustomerInfoResult2: only the members the app's code uses.
package unnamed;

public class CustomerInfoResult2 {
    public ConsentEvent consentEvent;

    public CustomerInfoResult2(ConsentEvent consentEvent) {
        this.consentEvent = consentEvent;
    }
}
