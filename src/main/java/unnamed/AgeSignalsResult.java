/*
 * Immutable value holding age-signal fields read from an Android Bundle: an age range source,
 * lower and upper age bounds, a significant-change status and its approval date, and an install
 * id. Any field may be null. equals, hashCode and toString all treat null as a valid value, so two
 * results match only when each field is equal or both are null.
 */
package unnamed;

import android.os.Bundle;

import java.util.Date;

public final class AgeSignalsResult {
    public final Date significantChangeApprovalDate;
    public final Integer ageRangeSource, ageLower, ageUpper, significantChangeStatus;
    public final String installId;

    public AgeSignalsResult(Integer rangeSource,
                            Integer ageLower,
                            Integer ageUpper,
                            Date significantChangeApprovalDate,
                            Integer significantChangeStatus,
                            String id) {
        this.ageRangeSource = rangeSource;
        this.ageLower = ageLower;
        this.ageUpper = ageUpper;
        this.significantChangeApprovalDate = significantChangeApprovalDate;
        this.significantChangeStatus = significantChangeStatus;
        this.installId = id;
    }

    /**
     * Returns null rather than 0 for an absent key. Bundle.getInt would give 0 for a missing key,
     * and an age bound or status of 0 could then not be told apart from no value.
     */
    public static Integer readInteger(Bundle bundle, String str) {
        if (bundle.containsKey(str)) {
            return Integer.valueOf(bundle.getInt(str));
        }
        return null;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares the six fields in declaration order with a null-safe check and stops at the
        // first mismatch; any other type, including null, gives false.
        if (obj instanceof AgeSignalsResult) {
            AgeSignalsResult that = (AgeSignalsResult) obj;
            Integer num = this.ageRangeSource;
            if (num == null ? that.ageRangeSource == null : num.equals(that.ageRangeSource)) {
                Integer num2 = this.ageLower;
                if (num2 == null ? that.ageLower == null : num2.equals(that.ageLower)) {
                    Integer num3 = this.ageUpper;
                    if (num3 == null ? that.ageUpper == null : num3.equals(that.ageUpper)) {
                        Date date = this.significantChangeApprovalDate;
                        if (date == null ? that.significantChangeApprovalDate == null : date.equals(that.significantChangeApprovalDate)) {
                            Integer num4 = this.significantChangeStatus;
                            if (num4 == null ? that.significantChangeStatus == null : num4.equals(that.significantChangeStatus)) {
                                String str = this.installId;
                                String str2 = that.installId;
                                if (str == null ? str2 == null : str.equals(str2)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the fields in the same order as equals, taking 0 for a null field. Each step XORs in a
     * field hash and multiplies by 1000003, so equal results always hash alike. With every field
     * null, the first step gives 0 ^ 1000003 = 1000003, and int overflow simply wraps.
     */
    public final int hashCode() {
        Integer num = this.ageRangeSource;
        int hashCode = num == null ? 0 : num.hashCode();
        Integer num2 = this.ageLower;
        int hashCode2 = num2 == null ? 0 : num2.hashCode();
        Integer num3 = this.ageUpper;
        int hashCode3 = (((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ (num3 == null ? 0 : num3.hashCode())) * 1000003;
        Date date = this.significantChangeApprovalDate;
        int hashCode4 = (hashCode3 ^ (date == null ? 0 : date.hashCode())) * 1000003;
        Integer num4 = this.significantChangeStatus;
        int hashCode5 = (hashCode4 ^ (num4 == null ? 0 : num4.hashCode())) * 1000003;
        String str = this.installId;
        return hashCode5 ^ (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        // String.valueOf prints a null date as "null". The other fields are appended directly, and
        // StringBuilder renders a null field the same way.
        String valueOf = String.valueOf(this.significantChangeApprovalDate);
        StringBuilder sb = new StringBuilder();
        sb.append("AgeSignalsResult{ageRangeSource=");
        sb.append(this.ageRangeSource);
        sb.append(", ageLower=");
        sb.append(this.ageLower);
        sb.append(", ageUpper=");
        sb.append(this.ageUpper);
        sb.append(", significantChangeApprovalDate=");
        sb.append(valueOf);
        sb.append(", significantChangeStatus=");
        sb.append(this.significantChangeStatus);
        sb.append(", installId=");
        return StringUtils.append(sb, this.installId, '}');
    }
}
