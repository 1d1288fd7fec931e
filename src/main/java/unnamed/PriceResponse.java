/*
 * Deserialized price with an amount and a currency code that converts to a Price carrying micros,
 * a locale-formatted string and the code.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

@Serializable2
public final class PriceResponse {
    public static final PriceResponseCompanion Companion = new PriceResponseCompanion();
    public final double amount;
    public final String currencyCode;

    public PriceResponse(int i, double d, String str) {
        // Bits 0 and 1 of the mask mark amount and currency code as present; a mask of 1 or 2
        // takes the missing-field path, and the throw null after it ensures construction never
        // completes.
        if (3 == (i & 3)) {
            this.amount = d;
            this.currencyCode = str;
            return;
        }
        Kind.throwMissingField(i, 3, PriceResponseSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    public final Price formatPrice(Locale locale) {
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
        String str = this.currencyCode;
        // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
        // currency code.
        currencyInstance.setCurrency(Currency.getInstance(str));
        double d = this.amount;
        String it = currencyInstance.format(d);
        it.getClass();
        // The amount is scaled by one million before toMicros, so 4.99 becomes about 4990000.0,
        // within floating-point error.
        return new Price(BillingRequestFactory.toMicros(d * 1000000.0d), it, str);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceResponse)) {
            return false;
        }
        PriceResponse priceResponse = (PriceResponse) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Double.compare(this.amount, priceResponse.amount) == 0 && bl2.I(this.currencyCode, priceResponse.currencyCode);
    }

    @Override
    public final int hashCode() {
        int hash = Double.hashCode(this.amount) * 31;
        return this.currencyCode.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "PriceResponse(amount=" + this.amount + ", currencyCode=" + this.currencyCode + ')';
    }
}
