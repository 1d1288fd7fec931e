// Stand-in for the billing SDK's presented-offering context (merged build name PresentedOfferingContext): the offering a purchase was shown from.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class PresentedOfferingContext implements Parcelable {
    public final String offeringIdentifier;

    public PresentedOfferingContext(String offeringIdentifier) {
        this.offeringIdentifier = offeringIdentifier;
    }

    // The full form also names the placement and targeting the offering was shown under; only
    // the offering identifier is kept and written to parcels.
    public PresentedOfferingContext(String offeringIdentifier, Object placementIdentifier, Object targetingRevision, Object targetingRuleId, Object a, Object b, Object c, Object d) {
        this(offeringIdentifier);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.offeringIdentifier);
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof PresentedOfferingContext) && java.util.Objects.equals(this.offeringIdentifier, ((PresentedOfferingContext) obj).offeringIdentifier);
    }

    @Override
    public int hashCode() {
        return this.offeringIdentifier == null ? 0 : this.offeringIdentifier.hashCode();
    }
}
