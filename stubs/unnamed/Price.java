// Stand-in for the billing SDK's price of a product or pricing phase (not served; merged build
// name Price): the formatted text, the amount in micros (amount) and the currency.
package unnamed;

public final class Price {
    public final String formatted;
    public final long amount;
    public final String currencyCode;

    public Price(String formatted, long amount, String currencyCode) {
        this.formatted = formatted;
        this.amount = amount;
        this.currencyCode = currencyCode;
    }
}
