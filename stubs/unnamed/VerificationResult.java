// Stand-in for the billing SDK's verification result of a backend answer (not served; merged build
// name VerificationResult): named like an enum constant.
package unnamed;

public interface VerificationResult {

    Object name();
}
