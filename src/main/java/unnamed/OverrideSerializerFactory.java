/*
 * Supplies serializers for override and condition types, chosen by the byte given to the
 * constructor; each invoke call switches on type and returns the matching serializer. Cases that
 * use new build a fresh serializer object on every call, while the others return the result of a
 * companion or singleton serializer() method. Several codes give the same result, such as 7, 11,
 * 15 and 17 for EqualityOperator and 18 to 20 for ComparisonOperator.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class OverrideSerializerFactory implements Supplier2 {
    /**
     * Codes 0 to 28 each have their own case; any other value, including a negative byte, falls to
     * the default case.
     */
    public final byte type;

    public OverrideSerializerFactory(byte type) {
        this.type = type;
    }
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return OverrideModel.Companion.serializer();
            case 1:
                return new ListSerializer(ElementSerializers.LIST_ELEMENT, (byte) 0);
            case 2:
                // Names and annotation entries are listed alongside ArrayOperator.values(), two of
                // each, so reordering or adding constants also touches both arrays.
                return SqlStatementUtils.enumSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.ArrayOperator", ArrayOperator.values(), new String[]{"in", "not in"}, new Annotation[][]{null, null});
            case 3:
                // Five names and five null annotation entries go with the ComparisonOperator
                // constants in values() order; case 21 uses the same layout for EqualityOperator
                // with two of each.
                return SqlStatementUtils.enumSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.ComparisonOperator", ComparisonOperator.values(), new String[]{">=", ">", "<=", "<", "="}, new Annotation[][]{null, null, null, null, null});
            case 4:
                // Each ObjectSerializer case pairs a fixed serial name with one singleton instance
                // and an empty annotation array.
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Compact", CompactCondition.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Expanded", ExpandedCondition.INSTANCE, new Annotation[0]);
            case 6:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.IntroOffer", IntroOfferCondition.INSTANCE, new Annotation[0]);
            case 7:
                return EqualityOperator.Companion.serializer();
            case 8:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Medium", MediumCondition.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.MultiplePhaseOffers", MultiplePhaseOffersCondition.INSTANCE, new Annotation[0]);
            case 10:
                // The instance passed here is ConsentSerializerHolder.INSTANCE, and case 16 passes
                // SerializerHolder10.INSTANCE; the object comes from these arguments, not from the
                // serial name.
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.PromoOffer", ConsentSerializerHolder.INSTANCE, new Annotation[0]);
            case 11:
                return EqualityOperator.Companion.serializer();
            case 12:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Selected", SelectedCondition.INSTANCE, new Annotation[0]);
            case 13:
                return ArrayOperator.Companion.serializer();
            case 14:
                // Case 1 lists ElementSerializers.LIST_ELEMENT elements, while this list holds
                // plain strings.
                return new ListSerializer(StringSerializer.INSTANCE, (byte) 0);
            case 15:
                return EqualityOperator.Companion.serializer();
            case 16:
                return new ObjectSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.Condition.Unsupported", SerializerHolder10.INSTANCE, new Annotation[0]);
            case 17:
                return EqualityOperator.Companion.serializer();
            case 18:
                return ComparisonOperator.Companion.serializer();
            case 19:
                return ComparisonOperator.Companion.serializer();
            case 20:
                return ComparisonOperator.Companion.serializer();
            case 21:
                return SqlStatementUtils.enumSerializer("com.revenuecat.purchases.paywalls.components.common.ComponentOverride.EqualityOperator", EqualityOperator.values(), new String[]{"=", "!="}, new Annotation[][]{null, null});
            case 22:
                return CompactCondition.INSTANCE.serializer();
            case 23:
                return IntroOfferStatusCondition.Companion.serializer();
            case 24:
                return MultiplePhaseOffersCondition.INSTANCE.serializer();
            case 25:
                return SelectedCondition.INSTANCE.serializer();
            case 26:
                return ConsentSerializerHolder.INSTANCE.serializer();
            case 27:
                return PromoOfferStatusCondition.Companion.serializer();
            case 28:
                return SelectedPackageCondition.Companion.serializer();
            // Any type not matched above gets the FallbackCondition serializer instead of an
            // error.
            default:
                return FallbackCondition.Companion.serializer();
        }
    }
}
