// Stand-in for the switch table javac makes for a switch over OfferPaymentMode (merged build name OfferPaymentModeSwitchMap): FREE_TRIAL is label 1, SINGLE_PAYMENT 2, DISCOUNTED_RECURRING_PAYMENT 3.
package unnamed;

public final class OfferPaymentModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$OfferPaymentMode = new int[OfferPaymentMode.values().length];

    static {
        $SwitchMap$unnamed$OfferPaymentMode[OfferPaymentMode.FREE_TRIAL.ordinal()] = 1;
        $SwitchMap$unnamed$OfferPaymentMode[OfferPaymentMode.SINGLE_PAYMENT.ordinal()] = 2;
        $SwitchMap$unnamed$OfferPaymentMode[OfferPaymentMode.DISCOUNTED_RECURRING_PAYMENT.ordinal()] = 3;
    }

    private OfferPaymentModeSwitchMap() {
    }
}
