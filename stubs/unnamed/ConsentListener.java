// Stand-in for a callback told of a billing error event (merged build name ConsentListener).
package unnamed;

public interface ConsentListener {
    void onConsentEvent(ConsentEvent event);
}
