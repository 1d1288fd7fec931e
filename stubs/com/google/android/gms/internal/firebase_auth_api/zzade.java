// Stand-in for the auth library's bundled EC helpers (not served; merged name zzade): keys and
// points of the NIST curves, and ECDH.
package com.google.android.gms.internal.firebase_auth_api;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.EllipticCurve;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

/**
 * Builds private keys and parameters for the named NIST curves through the platform's EC
 * providers, decodes uncompressed points (P-256 has a 32-byte field, so 65 bytes with the leading
 * 0x04) and computes an ECDH shared secret.
 */
public final class zzade {
    private zzade() {
    }

    public static ECPrivateKey a(zzadc curve, byte[] privateValue) throws GeneralSecurityException {
        ECPrivateKeySpec spec = new ECPrivateKeySpec(new BigInteger(1, privateValue), b(curve));
        return (ECPrivateKey) KeyFactory.getInstance("EC").generatePrivate(spec);
    }

    public static ECParameterSpec b(zzadc curve) throws GeneralSecurityException {
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(curve.stdName));
        return parameters.getParameterSpec(ECParameterSpec.class);
    }

    // An uncompressed point: 0x04, then x and y, each as long as the field.
    public static ECPoint c(EllipticCurve curve, zzadd format, byte[] encoded) throws GeneralSecurityException {
        int size = (((ECFieldFp) curve.getField()).getP().bitLength() + 7) / 8;
        if (format != zzadd.UNCOMPRESSED || encoded.length != 2 * size + 1 || encoded[0] != 4) {
            throw new GeneralSecurityException("invalid point encoding");
        }
        BigInteger x = new BigInteger(1, Arrays.copyOfRange(encoded, 1, size + 1));
        BigInteger y = new BigInteger(1, Arrays.copyOfRange(encoded, size + 1, encoded.length));
        return new ECPoint(x, y);
    }

    public static byte[] d(ECPrivateKey privateKey, ECPublicKey publicKey) throws GeneralSecurityException {
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(privateKey);
        agreement.doPhase(publicKey, true);
        return agreement.generateSecret();
    }
}
