// Stand-in for the billing SDK's customer-info callback as the merged build names it (EventListener3): told the customer info, or the error.
package unnamed;

public interface EventListener3 {
    void onResult(ConsentData result);

    void onEvent(ConsentEvent event);
}
