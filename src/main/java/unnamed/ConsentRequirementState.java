/*
 * Immutable holder pairing a consent SDK privacy-options requirement status with a result object
 * and a small code.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzbs;
import com.google.android.ump.ConsentInformation;

public final class ConsentRequirementState {
    public final byte code;
    public final ConsentInformation.PrivacyOptionsRequirementStatus requirementStatus;
    public final zzbs consentResult;

    public ConsentRequirementState(int i, ConsentInformation.PrivacyOptionsRequirementStatus requirementStatus, zzbs consentResult) {
        // The int is narrowed to a byte, so only its low eight bits survive; 300 is stored as 44.
        this.code = (byte) i;
        this.requirementStatus = requirementStatus;
        this.consentResult = consentResult;
    }
}
