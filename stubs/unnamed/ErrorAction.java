// Stand-in for a library internal that the merged build names ErrorAction: only the members the app's code uses.
package unnamed;

public class ErrorAction {
    public Callback callback;
    public ConsentEvent consentEvent;
    public byte b;

    public ErrorAction(Callback callback, ConsentEvent consentEvent, byte b) {
        this.callback = callback;
        this.consentEvent = consentEvent;
        this.b = b;
    }
}
