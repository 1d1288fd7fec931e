// Stand-in for the billing SDK's failed customer info result (not served; merged build name
// CustomerInfoResult2): the error.
package unnamed;

public class CustomerInfoResult2 {
    public ConsentEvent consentEvent;

    public CustomerInfoResult2(ConsentEvent consentEvent) {
        this.consentEvent = consentEvent;
    }
}
