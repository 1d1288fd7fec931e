// Stand-in for the billing SDK's purchases-updated listener as the merged build names it (called ChatListener where the billing code reads it, a name the chat database listener holds): told of a purchase error.
package unnamed;

public interface PurchasesListener {
    void onEvent(ConsentEvent error);
}
