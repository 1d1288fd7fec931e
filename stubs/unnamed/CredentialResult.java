// Stand-in for the Firebase auth client's phone credential result as the merged build names it (CredentialResult).
package unnamed;

public class CredentialResult {
    public final boolean temporaryProof;
    public final String verificationId;
    public final String smsCode;
    public final String phoneNumber;
    public final String proof;

    public CredentialResult(boolean temporaryProof, String verificationId, String smsCode, String phoneNumber, String proof) {
        this.temporaryProof = temporaryProof;
        this.verificationId = verificationId;
        this.smsCode = smsCode;
        this.phoneNumber = phoneNumber;
        this.proof = proof;
    }
}
