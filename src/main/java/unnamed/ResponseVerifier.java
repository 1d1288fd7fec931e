/*
 * Supplies a verification result when invoked, with behavior chosen by constructor. Mode 0 parses
 * the payload and wraps its data in a VerifiedResult. A SignatureVerificationException is logged
 * with the request path and turned into a failed result marked INVALID_RESPONSE_PAYLOAD. Mode 1
 * hands the path and payload to SignatureVerifier.verify.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

public final class ResponseVerifier
implements Supplier2 {
	public final byte mode;
	public final byte[] payload;
	public final String requestPath;

	public ResponseVerifier(SignatureVerifier verifier, String string, byte[] arrby) {
		this.mode = (byte)1;
		this.requestPath = string;
		this.payload = arrby;
	}

	@Override
	public final Object invoke() {
		byte by2 = this.mode;
		byte[] arrby = this.payload;
		String string = this.requestPath;
		switch (by2) {
			case 0: {
				VerificationResult result;
				try {
					result = new VerifiedResult(Kind.parse(arrby).data);
				}
				catch (SignatureVerificationException exception) {
					Log.e("[Purchases] - ERROR", String.format("Verification: Request to '%s' failed verification.", Arrays.copyOf(new Object[]{string}, 1)), exception);
					result = new FailedVerificationResult(ResponseError.INVALID_RESPONSE_PAYLOAD);
				}
				return result;
			}
			// Any non-zero mode takes this branch, which only the three-argument constructor sets.
			default:
				return SignatureVerifier.verify(string, arrby);
		}
	}

	public ResponseVerifier(String string, byte[] arrby) {
		this.mode = (byte)0;
		this.payload = arrby;
		this.requestPath = string;
	}
}
