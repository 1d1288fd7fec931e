/*
 * Models a store product built entirely from passed-in values, where a period marks a subscription
 * and its absence a one-time purchase. The constructor builds the purchase options once from the
 * id and type. buildOfferings assembles base plans from the optional free-trial and intro phases
 * plus an endlessly recurring phase at the full price. withPresentedOffering yields a copy with
 * another context. equals, hashCode and toString cover every field except the derived purchase
 * options.
 */
package unnamed;

import java.util.List;

public final class TestStoreProduct implements StoreProduct {

   public final String id;
   public final String name;
   public final String title;
   public final String description;
   public final Price price;
   public final Period2 period;
   public final PricingPhase freeTrialPhase;
   public final PricingPhase introPhase;
   public final PresentedOfferingContext presentedOffering;
   public final DefaultOptions purchaseOptions;

   public TestStoreProduct(String id, String name, String title, String description, Price price, Period2 period, PricingPhase freeTrialPhase, PricingPhase introPhase, PresentedOfferingContext presentedOfferingContext) {
      // Throws NullPointerException at once if any of the four strings is null. The other
      // arguments may be null, but price must not be, because equals and hashCode dereference it
      // unguarded.
      id.getClass();
      name.getClass();
      title.getClass();
      description.getClass();

      this.id = id;
      this.name = name;
      this.title = title;
      this.description = description;
      this.price = price;
      this.period = period;
      this.freeTrialPhase = freeTrialPhase;
      this.introPhase = introPhase;
      this.presentedOffering = presentedOfferingContext;
      // Built last because getType reads period, which must already be set; the options receive
      // this product.
      this.purchaseOptions = new DefaultOptions(id, getType(), this);
   }

   @Override
   public final String getId() {
      return id;
   }

   @Override
   public final Period2 getPeriod() {
      return period;
   }

   @Override
   public final Price getPrice() {
      return price;
   }

   @Override
   public final PurchaseType getType() {
      // A null period means a one-time in-app purchase; any period makes it a subscription.
      return period == null ? PurchaseType.INAPP : PurchaseType.SUBS;
   }

   @Override
   public final PurchaseOptions getPurchaseOptions() {
      return purchaseOptions;
   }

   @Override
   public final OfferList buildOfferings() {
      PricingPhase infinitePricingPhase;
      // In-app products have no offerings.
      if (period == null) {
         return null;
      } else {
         infinitePricingPhase = new PricingPhase(period, RecurrenceMode.INFINITE_RECURRING, null, price);
         // Falls back to a context named "offering" with every other value null when none was
         // presented.
         PresentedOfferingContext context = presentedOffering == null ? new PresentedOfferingContext("offering", null, null, null, null, null, null, null) : presentedOffering;
         // listOfNotNull drops absent phases, so a product with only an intro phase gets [intro,
         // recurring].
         TestBasePlanOffer intro = new TestBasePlanOffer(ListUtils.listOfNotNull(new PricingPhase[] {freeTrialPhase, introPhase, infinitePricingPhase}), context, purchaseOptions);
         // At most two base plans: the phased plan only when a trial or intro phase exists, then
         // always a plan with just the recurring phase.
         List basePlans = ListUtils.listOfNotNull(new TestBasePlanOffer[] {(freeTrialPhase == null && introPhase == null) ? null : intro, new TestBasePlanOffer(SpanFactory.listOf(infinitePricingPhase), context, purchaseOptions)});
         return new OfferList(basePlans);
      }
   }

   @Override
   public final StoreProduct withPresentedOffering(PresentedOfferingContext presentedOfferingContext) {
      return new TestStoreProduct(id, name, title, description, price, period, freeTrialPhase, introPhase, presentedOfferingContext);
   }

   public final PurchaseSource getDefaultPurchaseOption() {
      // Rebuilds the offerings on each call and yields null for in-app products.
      OfferList offerings = buildOfferings();
      return offerings != null ? offerings.getDefaultOption() : null;
   }

   @Override
   public int hashCode() {
      // Multiplies by 31 and adds each field in turn, using 0 for a null optional field. It covers
      // the same fields equals checks, so equal products hash alike.
      int result = HashUtils.combine(HashUtils.combine(HashUtils.combine(id.hashCode() * 31, 31, name), 31, title), 31, description);
      result = (price.hashCode() + result) * 31;
      result = (result + (period == null ? 0 : period.hashCode())) * 31;
      result = (result + (freeTrialPhase == null ? 0 : freeTrialPhase.hashCode())) * 31;
      result = (result + (introPhase == null ? 0 : introPhase.hashCode())) * 31;
      return result + (presentedOffering != null ? presentedOffering.hashCode() : 0);
   }

   @Override
   public boolean equals(Object other) {
      // The same reference skips every field check and returns true.
      if (this != other) {
         if (!(other instanceof TestStoreProduct)) {
            return false;
         }

         TestStoreProduct product = (TestStoreProduct) other;
         if (!Objects2.areEqual(id, product.id) || !Objects2.areEqual(name, product.name) || !Objects2.areEqual(title, product.title) || !Objects2.areEqual(description, product.description)) {
            return false;
         }

         if (!price.equals(product.price)) {
            return false;
         }

         if (!Objects2.areEqual(period, product.period)) {
            return false;
         }

         if (!Objects2.areEqual(freeTrialPhase, product.freeTrialPhase)) {
            return false;
         }

         if (!Objects2.areEqual(introPhase, product.introPhase)) {
            return false;
         }

         if (!Objects2.areEqual(presentedOffering, product.presentedOffering)) {
            return false;
         }
      }

      return true;
   }

   public String toString() {
      return "TestStoreProduct(id=" + id + ", name=" + name + ", title=" + title + ", description=" + description + ", price=" + price + ", period=" + period + ", freeTrialPricingPhase=" + freeTrialPhase + ", introPricePricingPhase=" + introPhase + ", presentedOfferingContext=" + presentedOffering + ")";
   }
}
