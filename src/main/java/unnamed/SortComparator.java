/*
 * Packs several unrelated orderings into one comparator. The kind byte picks the rule, and
 * sortSpec supplies that rule's settings, so its type depends on the kind. Kinds 0 and 2 rank JSON
 * objects by numeric fields, largest first, and kind 1 chains selector functions. Kind 3 orders
 * buttons in a toggle group, kind 4 ranks through a Ranker, and kinds 5 and 6 order chat messages
 * by time. Kind 7 sorts price-change rows by the view's chosen column and direction, and any other
 * kind sorts transfer-list players by the selected stat. A sortSpec of the wrong type for its kind
 * throws ClassCastException.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.models.ChatData;
import com.melvaria.ffm2.models.ChatDataPrivate;

import java.util.Comparator;

import org.json.JSONObject;

public final class SortComparator implements Comparator {

   /**
    * Selects the branch in compare; every value above 7 uses the transfer-list branch.
    */
   public final byte kind;
   /**
    * String[] for kind 0, ValueFunction[] for 1, String for 2, the toggle group for 3, a Ranker
    * for 4, holders whose target is a ChatView for 5 and 6, a PriceChangesView for 7, and a
    * TransferListView otherwise.
    */
   public final Object sortSpec;

   public SortComparator(Object sortSpec, byte kind) {
      this.kind = kind;
      this.sortSpec = sortSpec;
   }

   @Override
   public final int compare(Object firstObj, Object secondObj) {
      byte kind = this.kind;
      // Compared by reference against the chat view's type in kinds 5 and 6.
      ChatChannel privateChannel = ChatChannel.PRIVATE;
      Object sortSpec = this.sortSpec;
      switch (kind) {
         case 0: {
            // With fewer than two attributes, the out-of-range access is caught below. The result
            // computed so far is then returned, which is 0 because a non-zero result would already
            // have left the loop.
            String[] attributes = (String[]) sortSpec;
            JSONObject lhs = (JSONObject) firstObj;
            JSONObject rhs = (JSONObject) secondObj;
            int sortIndex = ActivitySquadSelection.defaultState;
            double lhsValue = 0.0;
            double rhsValue = 0.0;
            int result = 0;
            try {
               // the first of the first two attributes whose values differ decides the order
               for (int index = 0; index < 2; index++) {
                  String field = attributes[index];
                  lhsValue = lhs.optDouble(field);
                  rhsValue = rhs.optDouble(field);
                  // Arguments are swapped so larger values come first: lhs 5 and rhs 8 give
                  // compare(8, 5) = 1, placing rhs ahead. optDouble yields NaN for a missing or
                  // non-numeric field, and Double.compare ranks NaN above every number, so objects
                  // lacking the field sort first.
                  result = Double.compare(rhsValue, lhsValue);
                  if (result != 0) break;
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            return result;
         }

         case 1: {
            // Selectors run in order and the first one giving unequal values decides. Kotlin's
            // compareValues treats null as smaller than any value. The result is 0 when all
            // selectors tie or the array is empty.
            for (ValueFunction selector : (ValueFunction[]) sortSpec) {
               int cmp = kotlin.comparisons.ComparisonsKt.compareValues((Comparable) selector.invoke(firstObj), (Comparable) selector.invoke(secondObj));
               if (cmp != 0) return cmp;
            }
            return 0;
         }

         case 2: {
            // Same descending rule as kind 0 but on one field, so lhs 2.0 and rhs 7.5 give
            // compare(7.5, 2.0) = 1 and rhs comes first.
            String field = (String) sortSpec;
            JSONObject lhs = (JSONObject) firstObj;
            JSONObject rhs = (JSONObject) secondObj;
            int result = 0;
            try {
               double lhsValue = lhs.optDouble(field);
               double rhsValue = rhs.optDouble(field);
               result = Double.compare(rhsValue, lhsValue);
            } catch (Exception e) {
               e.printStackTrace();
            }
            return result;
         }

         case 3: {
            // checked state first, then pressed state, then position in the group
            MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) sortSpec;
            MaterialButton lhs = (MaterialButton) firstObj;
            MaterialButton rhs = (MaterialButton) secondObj;
            // Boolean.compareTo puts false before true, so unchecked buttons come before checked
            // ones and unpressed before pressed; full ties fall back to child index.
            int result = Boolean.valueOf(lhs.isChecked()).compareTo(rhs.isChecked());
            if (result == 0) {
               result = Boolean.valueOf(lhs.isPressed()).compareTo(rhs.isPressed());
               if (result == 0) {
                  return Integer.compare(group.indexOfChild(lhs), group.indexOfChild(rhs));
               }
            }
            return result;
         }

         case 4: {
            Ranker ranker = (Ranker) sortSpec;
            // Higher rank comes first: ranks 2 for the first and 5 for the second give 5 - 2 = 3,
            // placing the second argument ahead.
            return ranker.rank(secondObj) - ranker.rank(firstObj);
         }

         case 5: {
            // The holder's target decides the element class: a private chat holds ChatDataPrivate,
            // any other holds ChatData, and both sort oldest first by time.
            ChatView chatView = (ChatView) ((ErrorHandler3) sortSpec).target;
            if (chatView.chatType == privateChannel) {
               return Long.compare(((ChatDataPrivate) firstObj).getTime(), ((ChatDataPrivate) secondObj).getTime());
            }
            return Long.compare(((ChatData) firstObj).getTime(), ((ChatData) secondObj).getTime());
         }

         // Same rule as kind 5, reached through a TypedHolder instead.
         case 6: {
            ChatView chatView = (ChatView) ((TypedHolder) sortSpec).target;
            if (chatView.chatType == privateChannel) {
               return Long.compare(((ChatDataPrivate) firstObj).getTime(), ((ChatDataPrivate) secondObj).getTime());
            }
            return Long.compare(((ChatData) firstObj).getTime(), ((ChatData) secondObj).getTime());
         }

         case 7: {
            PriceChangesView priceChangesView = (PriceChangesView) sortSpec;
            JSONObject lhs = (JSONObject) firstObj;
            JSONObject rhs = (JSONObject) secondObj;
            int cmp;
            // sortColumn picks the key and each branch sets cmp; ties are broken by name below and
            // the sign flips at the end for DESCENDING. Columns without a branch, such as -2, use
            // the absolute price change.
            switch (priceChangesView.sortColumn) {
               case -4: {
                  // Compares magnitude only, so projected changes of -4.0 and 4.0 tie.
                  double lhsValue = Math.abs(PriceChangesView.projectedPercent(lhs));
                  double rhsValue = Math.abs(PriceChangesView.projectedPercent(rhs));
                  cmp = Double.compare(lhsValue, rhsValue);
                  break;
               }
               case -3: {
                  // In filter mode 3 this column orders by lock expiry, later expiry first before
                  // any direction flip.
                  if (priceChangesView.filterMode == 3) {
                     long lhsValue = PriceChangesView.lockedUntilMillis(lhs);
                     long rhsValue = PriceChangesView.lockedUntilMillis(rhs);
                     cmp = Long.compare(rhsValue, lhsValue);
                     break;
                  }
                  int lhsValue = PriceChangesView.likelihoodCategory(lhs);
                  // Uses the distance of the category from 3: categories 2 and 4 both become 1 and
                  // tie, and both sort ahead of a category at distance 3.
                  lhsValue = Math.abs(lhsValue - 3);
                  int rhsValue = PriceChangesView.likelihoodCategory(rhs);
                  rhsValue = Math.abs(rhsValue - 3);
                  cmp = Integer.compare(lhsValue, rhsValue);
                  if (cmp == 0) {
                     // Equal distances fall back to the absolute price change, smaller first; a
                     // missing field counts as 0.
                     double lhsValue2 = Math.abs(lhs.optDouble("price_change_percent", 0.0));
                     double rhsValue2 = Math.abs(rhs.optDouble("price_change_percent", 0.0));
                     cmp = Double.compare(lhsValue2, rhsValue2);
                  }

                  break;
               }
               case -1: {
                  JSONObject element1 = lhs.optJSONObject("player");
                  // A row may wrap the player in a "player" object or be the player itself; either
                  // way its web_name is compared ignoring case.
                  if (element1 == null) element1 = lhs;
                  String firstName = element1.optString("web_name");
                  JSONObject element2 = rhs.optJSONObject("player");
                  if (element2 == null) element2 = rhs;
                  String secondName = element2.optString("web_name");
                  cmp = firstName.compareToIgnoreCase(secondName);
                  break;
               }
               case 0: {
                  if (priceChangesView.filterMode == 3) {
                     long lhsValue = PriceChangesView.lockedUntilMillis(lhs);
                     long rhsValue = PriceChangesView.lockedUntilMillis(rhs);
                     // Opposite of column -3: earlier lock expiry comes first here.
                     cmp = Long.compare(lhsValue, rhsValue);
                     break;
                  }
                  int lhsValue = PriceChangesView.likelihoodCategory(lhs);
                  int rhsValue = PriceChangesView.likelihoodCategory(rhs);
                  cmp = Integer.compare(lhsValue, rhsValue);
                  if (cmp == 0) {
                     // The operands are read swapped, so on equal categories the larger absolute
                     // change sorts first: lhs 1.5 and rhs -3.0 give compare(3.0, 1.5) = 1,
                     // placing rhs ahead.
                     double lhsValue2 = rhs.optDouble("price_change_percent", 0.0);
                     double rhsValue2 = lhs.optDouble("price_change_percent", 0.0);
                     cmp = Double.compare(Math.abs(lhsValue2), Math.abs(rhsValue2));
                  }

                  break;
               }
               case 1: {
                  // Signed change ascending, so -2.0 comes before 1.0; a missing value counts as
                  // 0.
                  double lhsValue = lhs.optDouble("price_change_percent", 0.0);
                  double rhsValue = rhs.optDouble("price_change_percent", 0.0);
                  cmp = Double.compare(lhsValue, rhsValue);
                  break;
               }
               case 2: {
                  double lhsValue = PriceChangesView.projectedPercent(lhs);
                  double rhsValue = PriceChangesView.projectedPercent(rhs);
                  cmp = Double.compare(lhsValue, rhsValue);
                  break;
               }
               case 3: {
                  int lhsValue = PriceChangesView.transferNet(lhs);
                  int rhsValue = PriceChangesView.transferNet(rhs);
                  cmp = Integer.compare(lhsValue, rhsValue);
                  break;
               }
               case 4: {
                  // optInt gives 0 for a missing cost, so such rows sort with the cheapest.
                  int lhsValue = lhs.optInt("now_cost");
                  int rhsValue = rhs.optInt("now_cost");
                  cmp = Integer.compare(lhsValue, rhsValue);
                  break;
               }
               case 5: {
                  // The value for the named field comes from the view's pickValue; columns 5 and 6
                  // both sort it ascending.
                  int lhsValue = priceChangesView.pickValue("purchase_price", lhs);
                  int rhsValue = priceChangesView.pickValue("purchase_price", rhs);
                  cmp = Integer.compare(lhsValue, rhsValue);
                  break;
               }
               case 6: {
                  int lhsValue = priceChangesView.pickValue("selling_price", lhs);
                  int rhsValue = priceChangesView.pickValue("selling_price", rhs);
                  cmp = Integer.compare(lhsValue, rhsValue);
                  break;
               }
               case 7: {
                  long lhsValue = lhs.optLong("changed_at_millis");
                  long rhsValue = rhs.optLong("changed_at_millis");
                  cmp = Long.compare(lhsValue, rhsValue);
                  break;
               }
               case 8: {
                  int lhsValue = PriceChangesView.costChange(lhs);
                  int rhsValue = PriceChangesView.costChange(rhs);
                  cmp = Integer.compare(lhsValue, rhsValue);
                  break;
               }
               case 9: {
                  int lhsValue = lhs.optInt("cost_before");
                  int rhsValue = rhs.optInt("cost_before");
                  cmp = Integer.compare(lhsValue, rhsValue);
                  break;
               }
               case 10: {
                  int lhsValue = lhs.optInt("cost_after");
                  int rhsValue = rhs.optInt("cost_after");
                  cmp = Integer.compare(lhsValue, rhsValue);
                  break;
               }
               default: {
                  double lhsValue = lhs.optDouble("price_change_percent", 0.0);
                  lhsValue = Math.abs(lhsValue);
                  double rhsValue = rhs.optDouble("price_change_percent", 0.0);
                  rhsValue = Math.abs(rhsValue);
                  cmp = Double.compare(lhsValue, rhsValue);
                  break;
               }
            }

            // Any tie is broken by web_name, ignoring case, so rows with equal keys still get a
            // fixed order.
            if (cmp == 0) {
               JSONObject elem1 = lhs.optJSONObject("player");
               if (elem1 == null) elem1 = lhs;
               String name1 = elem1.optString("web_name");
               JSONObject elem2 = rhs.optJSONObject("player");
               if (elem2 == null) elem2 = rhs;
               String name2 = elem2.optString("web_name");
               cmp = name1.compareToIgnoreCase(name2);
            }

            // Negation reverses the whole result, the name tie-break included.
            return priceChangesView.sortOrder == SortDirection.DESCENDING ? -cmp : cmp;
         }

         default: {
            TransferListView tlv = (TransferListView) sortSpec;
            JSONObject lhs = (JSONObject) firstObj;
            JSONObject rhs = (JSONObject) secondObj;
            int result = 0;
            // Read before the try so the team and position tie-breaks still work when the stat
            // lookup throws.
            final int lteamIdRaw = lhs.optInt("team");
            final int steamIdRaw = rhs.optInt("team");
            try {
               // The key comes from the view's definitions at the static selected index. If
               // anything in the try throws, the exception is caught and result stays 0, so team
               // and then position decide.
               String key = tlv.statDefinitions.optJSONObject(TransferListView.selectedStatIndex).optString("key");
               if (key.equalsIgnoreCase("net_transfers_in")) {
                  int lhsIn = lhs.optInt("transfers_in_event");
                  int lhsOut = lhs.optInt("transfers_out_event");
                  float lhsNet = lhsIn - lhsOut;
                  int rhsIn = rhs.optInt("transfers_in_event");
                  int rhsOut = rhs.optInt("transfers_out_event");
                  float rhsNet = rhsIn - rhsOut;
                  // Higher net first: 10 in and 4 out gives 6, which sorts ahead of 3 in and 1 out
                  // giving 2.
                  result = Float.compare(rhsNet, lhsNet);
               }
               else if (key.equalsIgnoreCase("net_transfers_out")) {
                  int lhsOut = lhs.optInt("transfers_out_event");
                  int lhsIn = lhs.optInt("transfers_in_event");
                  int lhsNet = lhsOut - lhsIn;
                  int rhsOut = rhs.optInt("transfers_out_event");
                  int rhsIn = rhs.optInt("transfers_in_event");
                  int rhsNet = rhsOut - rhsIn;
                  // Mirror of the net-in case: more net outward transfers come first.
                  result = Float.compare(rhsNet, lhsNet);
               }
               else if (key.equalsIgnoreCase("fdr")) {
                  // Fixture difficulty is delegated to comparePlayersByStat with the static
                  // gameweek range, the two team ids and the stored future fixtures.
                  result = TransferListView.comparePlayersByStat(TransferListView.fdrStartGw, TransferListView.fdrEndGw, lteamIdRaw, steamIdRaw, AppDataStore.instance.getFutureFixtures(), false, 0);
               }
               else {
                  // Any other stat is a numeric field, largest first, with missing values (NaN)
                  // sorting ahead of all numbers.
                  double lhsValue = lhs.optDouble(key);
                  double rhsValue = rhs.optDouble(key);
                  result = Double.compare(rhsValue, lhsValue);
               }
            }
            catch (Exception e) {
               e.printStackTrace();
            }

            // Ties fall back to team id ascending, then element_type ascending.
            if (result == 0) {
               result = Integer.compare(lteamIdRaw, steamIdRaw);
            }

            if (result == 0) {
               int lposRaw = lhs.optInt("element_type");
               int sposRaw = rhs.optInt("element_type");
               result = Integer.compare(lposRaw, sposRaw);
            }

            return result;
         }
      }
   }
}
