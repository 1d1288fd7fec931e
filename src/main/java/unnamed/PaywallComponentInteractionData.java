/*
 * Immutable value of nineteen fields: a component's type, name, value and URL, plus origin,
 * destination, default, current and resulting indexes, context names, package identifiers and
 * product identifiers. The constructor reads a bit mask in parameter order. componentType and
 * componentValue must both be flagged, and every other argument whose bit is clear is stored as
 * null. A missing required bit goes to Kind.throwMissingField with the serializer's descriptor,
 * and no object is produced. equals, hashCode and toString cover all nineteen fields in
 * constructor order.
 */
package unnamed;

@Serializable2
public final class PaywallComponentInteractionData {
    public static final PaywallComponentInteractionDataCompanion Companion = new PaywallComponentInteractionDataCompanion();
    /**
     * Holds one slot per constructor property, in the same order, nineteen in all. Only slot 0,
     * componentType, holds something: a lazy holder created in PUBLICATION mode around a
     * ByteArgSerializer built from the byte 11. The other eighteen slots are null.
     */
    public static final Lazy[] childSerializers;
    /**
     * Field declaration order is not constructor order. The mask bits, childSerializers slots,
     * equals, hashCode and toString all follow constructor order, which starts with componentType,
     * componentName, componentValue and componentUrl.
     */
    public final String currentProductIdentifier;
    public final PaywallComponentType componentType;
    public final String componentUrl;
    public final String resultingPackageIdentifier;
    public final String originPackageIdentifier;
    public final String componentName;
    /**
     * defaultIndex, originIndex and destinationIndex are boxed Integers, so a clear bit stores
     * null rather than 0, and equals tells the two apart.
     */
    public final Integer defaultIndex;
    public final String defaultPackageIdentifier;
    public final String resultingProductIdentifier;
    public final String destinationContextName;
    public final String destinationPackageIdentifier;
    public final String currentPackageIdentifier;
    public final String originProductIdentifier;
    public final String componentValue;
    public final String defaultProductIdentifier;
    public final Integer destinationIndex;
    public final String originContextName;
    public final Integer originIndex;
    public final String destinationProductIdentifier;

    static {
        ByteArgSerializer byteArgSerializer = new ByteArgSerializer((byte)11);
        childSerializers = new Lazy[]{TextViewUtils.createLazy(LazyMode.PUBLICATION, byteArgSerializer), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    }

    /**
     * Mask bits follow the parameters: 1 componentType, 2 componentName, 4 componentValue, 8
     * componentUrl, 16 originIndex, 32 destinationIndex, 64 originContextName, 128
     * destinationContextName, 256 defaultIndex, 512 originPackageIdentifier, 1024
     * destinationPackageIdentifier, 2048 defaultPackageIdentifier, 4096 originProductIdentifier,
     * 8192 destinationProductIdentifier, 16384 defaultProductIdentifier, 32768
     * currentPackageIdentifier, 65536 resultingPackageIdentifier, 131072 currentProductIdentifier,
     * 262144 resultingProductIdentifier.
     */
    public PaywallComponentInteractionData(int mask, PaywallComponentType componentType, String componentName, String componentValue, String componentUrl, Integer originIndex, Integer destinationIndex, String originContextName, String destinationContextName, Integer defaultIndex, String originPackageIdentifier, String destinationPackageIdentifier, String defaultPackageIdentifier, String originProductIdentifier, String destinationProductIdentifier, String defaultProductIdentifier, String currentPackageIdentifier, String resultingPackageIdentifier, String currentProductIdentifier, String resultingProductIdentifier) {
        // componentType and componentValue are required.
        if ((mask & 5) == 5) {
            // Example: mask 7 passes (7 & 5 is 5) and keeps type, name and value, leaving the
            // other sixteen fields null. Mask 3 fails (3 & 5 is 1) and goes to the error path.
            this.componentType = componentType;
            // From here on, each optional field tests its own bit, in the same order as the
            // parameter list.
            if ((2 & mask) == 0) {
                this.componentName = null;
            } else {
                this.componentName = componentName;
            }
            // Required fields are stored without a null check, so a set bit with a null argument
            // still yields a null componentType or componentValue.
            this.componentValue = componentValue;
            if ((8 & mask) == 0) {
                this.componentUrl = null;
            } else {
                this.componentUrl = componentUrl;
            }
            if ((16 & mask) == 0) {
                this.originIndex = null;
            } else {
                this.originIndex = originIndex;
            }
            if ((32 & mask) == 0) {
                this.destinationIndex = null;
            } else {
                this.destinationIndex = destinationIndex;
            }
            if ((64 & mask) == 0) {
                this.originContextName = null;
            } else {
                this.originContextName = originContextName;
            }
            if ((128 & mask) == 0) {
                this.destinationContextName = null;
            } else {
                this.destinationContextName = destinationContextName;
            }
            if ((256 & mask) == 0) {
                this.defaultIndex = null;
            } else {
                this.defaultIndex = defaultIndex;
            }
            if ((512 & mask) == 0) {
                this.originPackageIdentifier = null;
            } else {
                this.originPackageIdentifier = originPackageIdentifier;
            }
            if ((1024 & mask) == 0) {
                this.destinationPackageIdentifier = null;
            } else {
                this.destinationPackageIdentifier = destinationPackageIdentifier;
            }
            if ((2048 & mask) == 0) {
                this.defaultPackageIdentifier = null;
            } else {
                this.defaultPackageIdentifier = defaultPackageIdentifier;
            }
            if ((4096 & mask) == 0) {
                this.originProductIdentifier = null;
            } else {
                this.originProductIdentifier = originProductIdentifier;
            }
            if ((8192 & mask) == 0) {
                this.destinationProductIdentifier = null;
            } else {
                this.destinationProductIdentifier = destinationProductIdentifier;
            }
            if ((16384 & mask) == 0) {
                this.defaultProductIdentifier = null;
            } else {
                this.defaultProductIdentifier = defaultProductIdentifier;
            }
            if ((32768 & mask) == 0) {
                this.currentPackageIdentifier = null;
            } else {
                this.currentPackageIdentifier = currentPackageIdentifier;
            }
            if ((65536 & mask) == 0) {
                this.resultingPackageIdentifier = null;
            } else {
                this.resultingPackageIdentifier = resultingPackageIdentifier;
            }
            if ((131072 & mask) == 0) {
                this.currentProductIdentifier = null;
            } else {
                this.currentProductIdentifier = currentProductIdentifier;
            }
            // 262144 is the highest bit read; any higher bits in the mask are ignored.
            if ((262144 & mask) == 0) {
                this.resultingProductIdentifier = null;
            } else {
                this.resultingProductIdentifier = resultingProductIdentifier;
            }
            // The early return keeps the success path away from the missing-field report below.
            return;
        }
        // The report receives the mask actually given, the required mask 5 and this class's
        // serializer descriptor.
        Kind.throwMissingField(mask, 5, PaywallComponentInteractionDataSerializer.INSTANCE.getDescriptor());
        // throw null ends this path even if the call above returns, by raising
        // NullPointerException, so the constructor never completes with fields unassigned.
        throw null;
    }

    /**
     * Compares field by field in constructor order and stops at the first difference.
     * componentType is compared by reference and the other eighteen through Objects2.areEqual. Any
     * argument that is not a PaywallComponentInteractionData, including null, gives false.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PaywallComponentInteractionData)) {
            return false;
        }
        PaywallComponentInteractionData other = (PaywallComponentInteractionData) object;
        if (this.componentType != other.componentType) {
            return false;
        }
        if (!Objects2.areEqual(this.componentName, other.componentName)) {
            return false;
        }
        if (!Objects2.areEqual(this.componentValue, other.componentValue)) {
            return false;
        }
        if (!Objects2.areEqual(this.componentUrl, other.componentUrl)) {
            return false;
        }
        if (!Objects2.areEqual(this.originIndex, other.originIndex)) {
            return false;
        }
        if (!Objects2.areEqual(this.destinationIndex, other.destinationIndex)) {
            return false;
        }
        if (!Objects2.areEqual(this.originContextName, other.originContextName)) {
            return false;
        }
        if (!Objects2.areEqual(this.destinationContextName, other.destinationContextName)) {
            return false;
        }
        if (!Objects2.areEqual(this.defaultIndex, other.defaultIndex)) {
            return false;
        }
        if (!Objects2.areEqual(this.originPackageIdentifier, other.originPackageIdentifier)) {
            return false;
        }
        if (!Objects2.areEqual(this.destinationPackageIdentifier, other.destinationPackageIdentifier)) {
            return false;
        }
        if (!Objects2.areEqual(this.defaultPackageIdentifier, other.defaultPackageIdentifier)) {
            return false;
        }
        if (!Objects2.areEqual(this.originProductIdentifier, other.originProductIdentifier)) {
            return false;
        }
        if (!Objects2.areEqual(this.destinationProductIdentifier, other.destinationProductIdentifier)) {
            return false;
        }
        if (!Objects2.areEqual(this.defaultProductIdentifier, other.defaultProductIdentifier)) {
            return false;
        }
        if (!Objects2.areEqual(this.currentPackageIdentifier, other.currentPackageIdentifier)) {
            return false;
        }
        if (!Objects2.areEqual(this.resultingPackageIdentifier, other.resultingPackageIdentifier)) {
            return false;
        }
        if (!Objects2.areEqual(this.currentProductIdentifier, other.currentProductIdentifier)) {
            return false;
        }
        if (!Objects2.areEqual(this.resultingProductIdentifier, other.resultingProductIdentifier)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in constructor order with the multiplier 31, using 0 for null optional
     * fields. componentType is dereferenced directly, so it must be non-null here. componentValue
     * is folded in through HashCodes.combine, with 31 passed explicitly instead of an inline null
     * check.
     */
    @Override
    public final int hashCode() {
        int result = this.componentType.hashCode() * 31;
        // With componentName null, the value passed to combine is t·31·31, where t is
        // componentType's hash.
        result = HashCodes.combine((result + (this.componentName == null ? 0 : this.componentName.hashCode())) * 31, 31, this.componentValue);
        // Each following line adds one field's hash, or 0 when null, then multiplies by 31 for the
        // next field.
        result = (result + (this.componentUrl == null ? 0 : this.componentUrl.hashCode())) * 31;
        result = (result + (this.originIndex == null ? 0 : this.originIndex.hashCode())) * 31;
        result = (result + (this.destinationIndex == null ? 0 : this.destinationIndex.hashCode())) * 31;
        result = (result + (this.originContextName == null ? 0 : this.originContextName.hashCode())) * 31;
        result = (result + (this.destinationContextName == null ? 0 : this.destinationContextName.hashCode())) * 31;
        result = (result + (this.defaultIndex == null ? 0 : this.defaultIndex.hashCode())) * 31;
        result = (result + (this.originPackageIdentifier == null ? 0 : this.originPackageIdentifier.hashCode())) * 31;
        result = (result + (this.destinationPackageIdentifier == null ? 0 : this.destinationPackageIdentifier.hashCode())) * 31;
        result = (result + (this.defaultPackageIdentifier == null ? 0 : this.defaultPackageIdentifier.hashCode())) * 31;
        result = (result + (this.originProductIdentifier == null ? 0 : this.originProductIdentifier.hashCode())) * 31;
        result = (result + (this.destinationProductIdentifier == null ? 0 : this.destinationProductIdentifier.hashCode())) * 31;
        result = (result + (this.defaultProductIdentifier == null ? 0 : this.defaultProductIdentifier.hashCode())) * 31;
        result = (result + (this.currentPackageIdentifier == null ? 0 : this.currentPackageIdentifier.hashCode())) * 31;
        result = (result + (this.resultingPackageIdentifier == null ? 0 : this.resultingPackageIdentifier.hashCode())) * 31;
        result = (result + (this.currentProductIdentifier == null ? 0 : this.currentProductIdentifier.hashCode())) * 31;
        // The last field is added without a trailing multiply, so resultingProductIdentifier
        // contributes its hash as is, or 0 when null.
        return result + (this.resultingProductIdentifier == null ? 0 : this.resultingProductIdentifier.hashCode());
    }

    /**
     * Lists all nineteen fields in constructor order, and nulls print as null through
     * StringBuilder.append. The last value and the closing parenthesis are passed to
     * StringUtils.appendAndClose.
     */
    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("PaywallComponentInteractionData(componentType=").append(this.componentType)
                .append(", componentName=").append(this.componentName).append(", componentValue=").append(this.componentValue)
                .append(", componentUrl=").append(this.componentUrl).append(", originIndex=").append(this.originIndex)
                .append(", destinationIndex=").append(this.destinationIndex)
                .append(", originContextName=").append(this.originContextName)
                .append(", destinationContextName=").append(this.destinationContextName)
                .append(", defaultIndex=").append(this.defaultIndex)
                .append(", originPackageIdentifier=").append(this.originPackageIdentifier)
                .append(", destinationPackageIdentifier=").append(this.destinationPackageIdentifier)
                .append(", defaultPackageIdentifier=").append(this.defaultPackageIdentifier)
                .append(", originProductIdentifier=").append(this.originProductIdentifier)
                .append(", destinationProductIdentifier=").append(this.destinationProductIdentifier)
                .append(", defaultProductIdentifier=").append(this.defaultProductIdentifier)
                .append(", currentPackageIdentifier=").append(this.currentPackageIdentifier)
                .append(", resultingPackageIdentifier=").append(this.resultingPackageIdentifier)
                .append(", currentProductIdentifier=").append(this.currentProductIdentifier)
                .append(", resultingProductIdentifier="), this.resultingProductIdentifier, ')');
    }
}
