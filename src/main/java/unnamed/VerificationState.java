/*
 * Maps a state to its status: the two singleton states by equality, any FailedVerification by
 * type, and anything else to WhenChecks.noBranchMatched.
 */
package unnamed;

public abstract class VerificationState {

    public final VerificationStatus toStatus() {
        if (equals(VerificationStates.NOT_REQUESTED)) {
            return VerificationStatus.NOT_REQUESTED;
        }
        if (equals(VerificationStates.VERIFIED)) {
            return VerificationStatus.VERIFIED;
        }
        if (this instanceof FailedVerification) {
            return VerificationStatus.FAILED;
        }
        WhenChecks.noBranchMatched();
        return null;
    }
}
