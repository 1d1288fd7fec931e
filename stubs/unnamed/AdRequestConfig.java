// Stand-in for the mobile ads SDK (not served): the settings every ad request is made with.
package unnamed;

import java.util.List;

public final class AdRequestConfig {
    public final ContentRating maxContentRating;
    public final List testDeviceIds;
    public final PrivacyTreatment privacyTreatment;
    public final AgeTag ageTag;

    public AdRequestConfig(ContentRating maxContentRating, List testDeviceIds, PrivacyTreatment privacyTreatment, AgeTag ageTag) {
        this.maxContentRating = maxContentRating;
        this.testDeviceIds = testDeviceIds;
        this.privacyTreatment = privacyTreatment;
        this.ageTag = ageTag;
    }
}
