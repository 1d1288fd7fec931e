/*
 * Serves two separate roles through one byte field. As a logger, a process-wide singleton with
 * threshold 3 is created lazily under LOCK, and each call forwards to android.util.Log only when
 * the call's priority (3 for debug up to 6 for error) is at least that threshold. As an AEAD
 * primitive for the Firebase auth library, the same field holds the AES key length, 16 or 32. That
 * length selects the algorithm id and must equal the length of each key passed to a.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zziu;
import com.google.android.gms.internal.firebase_auth_api.zzjn;
import com.google.android.gms.internal.firebase_auth_api.zzkt;
import com.google.android.gms.internal.firebase_auth_api.zzpb;
import com.google.android.gms.internal.firebase_auth_api.zzpp;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public final class WorkLogger implements zzpb {
    public static final Object LOCK = new Object();
    public static volatile WorkLogger instance;
    /**
     * Log methods compare this with 3 (debug), 4 (info), 5 (warn) and 6 (error); for example, 5
     * would keep only warnings and errors. In the cipher role it is the key length in bytes.
     */
    public byte keySize;

    public final void logInfo(String tag, String message) {
        if (this.keySize <= 4) {
            Log.i(tag, message);
        }
    }

    /**
     * Every call takes LOCK, even after the instance exists, so concurrent first calls create only
     * one instance.
     */
    public static WorkLogger getInstance() {
        WorkLogger workLogger;
        synchronized (LOCK) {
            if (instance == null) {
                // Threshold 3 lets every level, debug and above, through.
                instance = new WorkLogger((byte) 0, 3);
            }
            workLogger = instance;
        }
        return workLogger;
    }

    public final void logDebug(String tag, String message) {
        if (this.keySize <= 3) {
            Log.d(tag, message);
        }
    }

    public final void logDebug(String tag, String message, Throwable throwable) {
        if (this.keySize <= 3) {
            Log.d(tag, message, throwable);
        }
    }

    public final void logError(String tag, String message) {
        if (this.keySize <= 6) {
            Log.e(tag, message);
        }
    }

    public final void logError(String tag, String message, Throwable throwable) {
        if (this.keySize <= 6) {
            Log.e(tag, message, throwable);
        }
    }

    public final void logWarning(String tag, String message) {
        if (this.keySize <= 5) {
            Log.w(tag, message);
        }
    }

    public final void logWarning(String tag, String message, Exception exception) {
        if (this.keySize <= 5) {
            Log.w(tag, message, exception);
        }
    }

    /**
     * Prefixes WM- and keeps at most the first 20 characters of name, so the tag never exceeds the
     * 23-character Android log tag limit; e.g. a 25-character name yields WM- plus its first 20
     * characters.
     */
    public static String createTag(String name) {
        int length = name.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(name.substring(0, 20));
        } else {
            sb.append(name);
        }
        return sb.toString();
    }

    public WorkLogger() {
    }

    /**
     * Type 2 accepts only key lengths 16 or 32 and otherwise throws
     * InvalidAlgorithmParameterException; any other type stores keySize unchecked. sneakyThrow
     * rethrows the checked exception without the constructor having to declare it.
     */
    public WorkLogger(byte type, int keySize) {
        try {
            switch (type) {
                case 2:
                    if (keySize != 16 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(StringFormatter.format(keySize, "Unsupported key length: "));
                    }
                    this.keySize = (byte) keySize;
                    break;
                default:
                    this.keySize = (byte) keySize;
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int zza() {
        return this.keySize;
    }

    @Override
    public final byte[] zzb() {
        // Sizes 16 and 32 each select a different fixed array from zzpp; any other size reaches
        // throwSecurity with the message that no id could be determined.
        byte size = this.keySize;
        if (size == 16) {
            return zzpp.i;
        }
        if (size == 32) {
            return zzpp.j;
        }
        ThrowHelper.throwSecurity("Could not determine HPKE AEAD ID");
        return null;
    }

    @Override
    public final byte[] a(byte[] key, byte[] nonce, byte[] payload, int offset, byte[] associatedData) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // The key must have exactly keySize bytes, and the message reports the actual length.
        // Encryption runs through zzjn.a only when zzkt.a(2) returns true; otherwise throwSecurity
        // is called with the FIPS-mode message.
        int length = key.length;
        byte size = this.keySize;
        if (length != size) {
            throw new InvalidAlgorithmParameterException(StringFormatter.format(length, "Unexpected key length: "));
        } else if (zzkt.a(2)) {
            return zzjn.a(nonce, payload, offset, zziu.b(key));
        } else {
            ThrowHelper.throwSecurity("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
