/*
 * Builds log message text on demand: invoke selects a fixed message by kind and prefixes it with
 * text joined from a Lazy's Iterable value. Most kinds concatenate the prefix, a space and a
 * constant sentence. Kinds 7 and 15 instead put the prefix and a space into a StringBuilder and
 * pass it, with a format string and one argument, to StringFormatting.appendFormatted. The Lazy is
 * read only when invoke runs, so constructing a supplier does no string work. Kinds outside 0 to
 * 24 build no message and return an array instead.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

public final class LogMessageSupplier implements Supplier2 {
    /**
     * Because kind is a byte, it ranges from -128 to 127, and any value outside 0 to 24, negatives
     * included, takes the default branch.
     */
    public final byte kind;
    /**
     * Not null-checked at construction; a null value throws NullPointerException only once invoke
     * dereferences it.
     */
    public final Serializable str;

    /**
     * The type that serializable must have depends on kind. Kinds 0 to 24 cast it to
     * Lazy, and any other kind casts it to StreamSource[]. A mismatch fails with
     * ClassCastException only at invoke time, not here.
     */
    public LogMessageSupplier(Serializable serializable, byte kind) {
        this.kind = kind;
        this.str = serializable;
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        // Kinds 0, 3 and 4 produce identical text, so the output alone does not tell those three
        // callers apart.
        switch (this.kind) {
            case 0:
                // The Lazy's value must be an Iterable, otherwise the cast throws
                // ClassCastException. If the joined prefix is "P", the result is "P No pending
                // purchases to sync".
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " No pending purchases to sync";
            case 1:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Skipping automatic synchronization.";
            case 2:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Updating pending purchase queue";
            case 3:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " No pending purchases to sync";
            case 4:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " No pending purchases to sync";
            case 5:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Product data is empty";
            case 6:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Debug logging enabled";
            case 7:
                // Unlike the concatenating kinds, the separating space is appended to the builder
                // here, before the formatted part is added.
                StringBuilder m = new StringBuilder(CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62)).append(' ');
                SdkInfoCompanion companion = SdkInfo.Companion;
                // The version string is the sole argument for the %s in the format.
                return StringFormatting.appendFormatted(new Object[]{"11.4.3"}, 1, "SDK Version - %s", m);
            case 8:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " App backgrounded";
            case 9:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " App foregrounded";
            case 10:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Restoring purchases";
            case 11:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " allowSharingPlayStoreAccount is set to false and restorePurchases has been called. This will 'alias' any app user id's sharing the same receipt. Are you sure you want to do this? More info here: https://errors.rev.cat/allowsSharingPlayStoreAccount";
            case 12:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Restoring purchases not available in test store. Returning current CustomerInfo.";
            case 13:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " No purchases found to restore. This will happen if the user does not have any active subscriptions or unconsumed one-time products.Please make sure you're using the correct Store account (Google/Amazon) and that you have configured your one-time products correctly as either consumables (that can be purchased multiple times) or non-consumables (that can only be purchased one by each user) in the RevenueCat dashboard. This will return the current CustomerInfo.";
            case 14:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " CustomerInfo cache is stale, updating from network in foreground.";
            case 15:
                StringBuilder m2 = new StringBuilder(CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62)).append(' ');
                // Same pattern as kind 7, with "setEmail" as the sole argument for the %s in "%s
                // called".
                return StringFormatting.appendFormatted(new Object[]{"setEmail"}, 1, "%s called", m2);
            case 16:
                // The sentence contains embedded newline characters, so this message spans several
                // lines when logged.
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Automatic syncing of purchases has been disabled. \nRevenueCat won’t observe the new purchases from the store, and it will not sync any purchase \nautomatically. Call syncPurchases whenever a new transaction is completed so the \nreceipt is sent to RevenueCat’s backend. Consumables disappear from the receipt \nafter the transaction is finished, so make sure purchases are synced before \nfinishing any consumable transaction, otherwise RevenueCat won’t register the \npurchase.";
            case 17:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " finishTransactions is set to false and a purchase has been started. Are you sure you want to do this? More info here: https://errors.rev.cat/finishTransactions";
            case 18:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Syncing purchases not available in test store. Returning current CustomerInfo.";
            case 19:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " productId list is empty, skipping queryProductDetailsAsync call";
            case 20:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Purchase history is empty.";
            case 21:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Starting shared preferences migration from legacy to RevenueCat-specific preferences";
            case 22:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Finished shared preferences migration from legacy to RevenueCat-specific preferences";
            case 23:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " No subscriber attributes to synchronize.";
            case 24:
                return CollectionUtils.joinToString((Iterable) ((Lazy) this.str).getValue(), "", null, null, 0, null, 62) + " Syncing purchases";
            default:
                // Here str must be a StreamSource array. The result is a ConstraintResult array of
                // the same length whose entries are all null, so three sources give a length-3
                // array of nulls.
                return new ConstraintResult[((StreamSource[]) this.str).length];
        }
    }
}
