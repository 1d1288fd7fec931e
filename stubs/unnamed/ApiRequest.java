// Stand-in for a library internal that the merged build names ApiRequest (not served): only what ErrorCodeCallback, ServiceDispatcher, ViewAttributes use.
package unnamed;

public class ApiRequest {
    public Object arg0;
    public Object arg1;
    public Object arg2;

    public static final ApiRequest VALUE_NAMES = new ApiRequest(null, null, null);

    public ApiRequest(Object arg0, Object arg1, Object arg2) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }


    // The HPKE key schedule's HKDF role (kind 22): the HMAC algorithm it runs on.
    public String algorithm;

    public ApiRequest(byte kind, String algorithm, boolean unused) {
        this.arg0 = kind;
        this.algorithm = algorithm;
    }

    // HKDF-Extract: HMAC(salt, ikm); a null salt is a zero block as long as the MAC.
    public byte[] extract(byte[] ikm, byte[] salt) throws java.security.GeneralSecurityException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance(this.algorithm);
        if (salt == null || salt.length == 0) {
            salt = new byte[mac.getMacLength()];
        }
        mac.init(new javax.crypto.spec.SecretKeySpec(salt, this.algorithm));
        return mac.doFinal(ikm);
    }

    // HKDF-Expand: length bytes of T(1) | T(2) | ... with T(n) = HMAC(prk, T(n-1) | info | n).
    public byte[] expand(byte[] prk, int length, byte[] info) throws java.security.GeneralSecurityException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance(this.algorithm);
        mac.init(new javax.crypto.spec.SecretKeySpec(prk, this.algorithm));
        byte[] out = new byte[length];
        byte[] block = new byte[0];
        int done = 0;
        for (int counter = 1; done < length; counter++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) counter);
            block = mac.doFinal();
            int n = Math.min(block.length, length - done);
            System.arraycopy(block, 0, out, done, n);
            done += n;
        }
        return out;
    }

    // The HPKE KDF id of the algorithm: 1, 2 or 3 for HMAC with SHA-256, SHA-384 or SHA-512.
    public byte[] identifier() {
        if ("HmacSha256".equals(this.algorithm)) {
            return new byte[]{0, 1};
        }
        if ("HmacSha384".equals(this.algorithm)) {
            return new byte[]{0, 2};
        }
        return new byte[]{0, 3};
    }
}
