/*
 * Computes one purchase-related value from ConsentData, chosen by mode. Mode 0 gives the
 * subscription ids whose expiration DateActivity marks active at requestDate. Modes 1 and 2 give
 * the union of non-subscription and subscription product ids, and mode 3 gives the last expiration
 * date after sorting. Mode 4 parses rawData's "non_subscriptions" into sorted
 * NonSubscriptionTransaction objects, and any other mode parses "subscriptions" into a map of
 * SubscriptionDetails. Any throwable is rethrown unchecked.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The mode is fixed at construction, so each instance only ever produces one kind of result.
 */
public final class PurchasesLookup implements Supplier2 {
    public final byte mode;
    public final ConsentData data;

    public PurchasesLookup(ConsentData data, byte mode) {
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // The catch-all lets checked JSONException from the org.json getters leave invoke()
        // without being declared.
        try {
            byte mode = this.mode;
            ConsentData data = this.data;
            switch (mode) {
                case 0:
                    {
                        Map expirationDates = data.expirationDates;
                        // LinkedHashMap keeps the filtered ids in the order of expirationDates;
                        // the returned set is a view of this map.
                        LinkedHashMap map = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) expirationDates.entrySet()) {
                            Date value = (Date) entry.getValue();
                            int offset = DateHelper.defaultOffset;
                            // Only entries judged active at the moment in requestDate are kept;
                            // expired ones drop out of the key set.
                            if (DateActivity.evaluate(value, data.requestDate).isActive) {
                                map.put(entry.getKey(), entry.getValue());
                            }
                        }
                        return map.keySet();
                    }
                case 1:
                    {
                        Iterable transactions = (Iterable) (List) data.nonSubscriptionTransactions.getValue();
                        // Pre-sizes the list from the transactions, with 10 as the fallback size.
                        int size = CollectionSizes.collectionSizeOrDefault(transactions, 10);
                        ArrayList list = new ArrayList<>(size);
                        for (NonSubscriptionTransaction transaction : (Iterable<NonSubscriptionTransaction>) transactions) {
                            list.add(transaction.productIdentifier);
                        }
                        // Both sides are sets, so an id found as both a purchase and a
                        // subscription appears once.
                        return SetHelper.plus(IterableHelper.toSet(list), (Iterable) data.expirationDates.keySet());
                    }
                case 2:
                    {
                        Iterable transactions = (Iterable) (List) data.nonSubscriptionTransactions.getValue();
                        int size = CollectionSizes.collectionSizeOrDefault(transactions, 10);
                        ArrayList list = new ArrayList<>(size);
                        for (NonSubscriptionTransaction transaction : (Iterable<NonSubscriptionTransaction>) transactions) {
                            list.add(transaction.productIdentifier);
                        }
                        return SetHelper.plus(IterableHelper.toSet(list), (Iterable) data.expirationDates.keySet());
                    }
                case 3:
                    {
                        List list = IterableHelper.sortedWith((Iterable) data.expirationDates.values(), new SelectorComparator((byte) 5));
                        // An empty list is turned into null so the result is null instead of
                        // last() failing on an empty list.
                        if (list.isEmpty()) {
                            list = null;
                        }
                        return list != null ? (Date) IterableHelper.last(list) : null;
                    }
                case 4:
                    {
                        ArrayList list = new ArrayList<>();
                        // getJSONObject throws when "non_subscriptions" is absent; the outer catch
                        // rethrows that unchanged.
                        JSONObject nonSubscriptions = data.rawData.getJSONObject("non_subscriptions");
                        Iterator<String> iterator = nonSubscriptions.keys();
                        while (iterator.hasNext()) {
                            // Each key is a product id that maps to an array of purchases of that
                            // product.
                            String productId = iterator.next();
                            JSONArray purchases = nonSubscriptions.getJSONArray(productId);
                            int length = purchases.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject purchase = purchases.getJSONObject(i);
                                Locale locale = Locale.getDefault();
                                String transactionId = purchase.getString("id");
                                // The purchase's "id" fills both the transaction id and the
                                // identifier.
                                String identifier = purchase.getString("id");
                                Date purchaseDate = DateParser.parse(purchase.getString("purchase_date"));
                                String storeTransactionId = JsonHelper.optNullableString("store_transaction_id", purchase);
                                // A blank store transaction id such as "  " is stored as null,
                                // like a missing one.
                                if (storeTransactionId == null || TextHelper.isBlank(storeTransactionId)) {
                                    storeTransactionId = null;
                                }
                                String storeName = purchase.getString("store");
                                StoreKind store = StoreCompanion.fromString(storeName);
                                String displayName = JsonHelper.optNullableString("display_name", purchase);
                                if (displayName == null || TextHelper.isBlank(displayName)) {
                                    displayName = null;
                                }
                                // A purchase without "is_sandbox" counts as not sandboxed.
                                boolean isSandbox = purchase.optBoolean("is_sandbox", false);
                                Date originalPurchaseDate = JsonHelper.optNullableDate("original_purchase_date", purchase);
                                JSONObject priceObject = purchase.optJSONObject("price");
                                String priceJson;
                                PriceInfo price;
                                // The price is decoded only when a "price" object exists; the
                                // assignment inside the condition captures its JSON text for
                                // decoding.
                                if (priceObject != null && (priceJson = priceObject.toString()) != null) {
                                    JsonFormat json = PriceJson.format;
                                    price = ((PriceResponse) json.decodeFromString((SerializerStrategy) PriceResponse.Companion.serializer(), priceJson)).toPrice(locale);
                                } else {
                                    price = null;
                                }
                                // The product id from the outer key is passed twice to the
                                // constructor.
                                list.add(new NonSubscriptionTransaction(transactionId, identifier, productId, productId, purchaseDate, storeTransactionId, store, displayName, isSandbox, originalPurchaseDate, price));
                            }
                        }
                        // The list is sorted with SelectorComparator mode 6 before it is returned.
                        return IterableHelper.sortedWith(list, new SelectorComparator((byte) 6));
                    }
                default:
                    {
                        JSONObject rawData = data.rawData;
                        Date requestDate = data.requestDate;
                        Map map = new LinkedHashMap<>();
                        // Fetched outside the inner try, so a missing "subscriptions" key is
                        // rethrown rather than logged.
                        JSONObject subscriptions = rawData.getJSONObject("subscriptions");
                        // A decoding failure stops the loop but keeps earlier entries: with three
                        // subscriptions where the second fails, the map holds only the first.
                        try {
                            Iterator<String> iterator = subscriptions.keys();
                            while (iterator.hasNext()) {
                                String productId = iterator.next();
                                JSONObject subscription = subscriptions.getJSONObject(productId);
                                JsonFormat json = SubscriptionJson.format;
                                String subscriptionJson = subscription.toString();
                                SubscriptionResponse response = (SubscriptionResponse) json.decodeFromString((SerializerStrategy) SubscriptionResponse.Companion.serializer(), subscriptionJson);
                                map.put(productId, new SubscriptionDetails(Objects.requireNonNull(productId), requestDate, response));
                            }
                        } catch (SerializationFailure failure) {
                            Log.e("[Purchases] - ERROR", "Error deserializing subscription information", failure);
                        } catch (IllegalArgumentException e) {
                            Log.e("[Purchases] - ERROR",
                                    "Error deserializing subscription information. The input is not a SubscriptionInfo",
                                    e);
                        }
                        return map;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw statement only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown with its own
        // type.
        throw (T) thrown;
    }
}
