/*
 * Static helpers that each build one exception and throw it, so callers can raise a failure with a
 * single call. Alongside them sit two single-method adapters and a purchase listener whose branch
 * is picked by the kind byte. Helpers for checked exceptions such as IOException or
 * GeneralSecurityException throw inside a try and pass the exception to rethrow$, which lets it
 * escape without a throws clause, so callers are not forced to declare or catch it. No static
 * helper here returns normally.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzapd;
import com.google.android.gms.internal.firebase_auth_api.zzape;
import com.google.android.gms.internal.measurement.zzagk;
import com.google.android.gms.internal.measurement.zzagl;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.android.recaptcha.internal.zzce;
import com.google.android.recaptcha.internal.zznm;
import com.google.android.recaptcha.internal.zznn;

import java.io.IOException;
import java.net.ProtocolException;
import java.security.GeneralSecurityException;
import java.util.List;

public final class ThrowHelper implements Transformer, Mapper, com.applovin.impl.w3.b {
    /**
     * Read only by onPurchasesUpdated; the static helpers and the two adapters ignore it.
     */
    public final byte kind;

    public ThrowHelper(byte b) {
        this.kind = b;
    }

    public static void throwAssertion() {
        throw new AssertionError();
    }

    public static void throwCryptoFailure(int i, int i2, Throwable th) {
        try {
            throw new zzce(i, i2, th);
        } catch (Throwable undeclared$) {
            // The catch never handles the error: it hands the same object on through rethrow$, so
            // the caller sees the original exception type, not a wrapper.
            throw rethrow$(undeclared$);
        }
    }

    public static void throwReadInvalid(int i, Object obj) {
        // The message puts obj's text first and the bad count after it; for example, a count of -2
        // from stream S reads "S#read(byte[]) returned invalid result: -2", followed by a second
        // line.
        String str = obj + "#read(byte[]) returned invalid result: " + i + "\nThe InputStream implementation is buggy.";
        throw new IllegalStateException(str);
    }

    public static void throwIoException(int i, String str) {
        try {
            // The number is appended right after str with no separator, so "code " and 5 give
            // "code 5", while "code" and 5 give "code5".
            throw new IOException(new StringBuilder(str).append(i).toString());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void throwIllegalState(Object obj) {
        // obj.toString() runs first, so a null obj ends in NullPointerException instead of
        // IllegalStateException.
        throw new IllegalStateException(obj.toString());
    }

    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwRuntime(Object obj, StringBuilder sb) {
        // Appends to the caller's builder, which stays changed after the throw.
        sb.append(obj);
        String sb2 = sb.toString();
        throw new RuntimeException(sb2);
    }

    public static void throwSecurity(String str) {
        try {
            throw new GeneralSecurityException(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void throwIllegalArgumentDetailed(String str, long j, Object obj, int i, Object obj2) {
        // Parts are joined with no separators, in the order str, j, obj, i, obj2.
        throw new IllegalArgumentException(new StringBuilder(str).append(j).append(obj).append(i).append(obj2).toString());
    }

    public static void throwSecurityWithCause(String str, Throwable th) {
        try {
            throw new GeneralSecurityException(str, th);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void throwArrayIndex(String str, Object[] objArr) {
        // String.format fills str from objArr; a pattern that does not fit the arguments raises an
        // IllegalFormatException in place of this one.
        throw new ArrayIndexOutOfBoundsException(String.format(str, objArr));
    }

    public static void throwMessageError() {
        try {
            throw new zzagk();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void throwIllegalArgumentValue(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString().toString());
    }

    public static void throwBadState(String str) {
        try {
            throw new ProtocolStateException(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void throwIllegalStateWithCause(String str, Throwable th) {
        throw new IllegalStateException(str, th);
    }

    public static void throwProtoError() {
        try {
            throw new zzapd();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void throwIllegalArgumentMessage(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwProtoString(String str) {
        try {
            throw new zzape(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Unlike the rethrow$ helpers, this method and throwInvalidTag declare their exception and
     * throw it directly; this one always uses a fixed message.
     */
    public static void throwWireTypeError() throws zznm {
        throw new zznm("Protocol message tag had invalid wire type.");
    }

    public static void throwProtocol(String str) {
        try {
            throw new ProtocolException(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void throwUnknownError() {
        try {
            throw new InvalidInputException();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void throwHashError(String str) {
        try {
            throw new zzhb(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void throwInvalidTag(String str) throws zznn {
        throw new zznn(str);
    }

    public static void throwProtoStringChecked(String str) {
        try {
            throw new zzagl(str);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    @Override
    public final Object a(Object obj) {
        // Casts its argument to Long, so any other type fails with ClassCastException before y3.d
        // is reached.
        return com.applovin.impl.y3.d((Long) obj);
    }

    @Override
    public final Object map(Object obj) {
        // Casts its argument to n5, so any other type fails with ClassCastException before o3.I0
        // is reached.
        return com.applovin.impl.o3.I0((com.applovin.impl.n5) obj);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // Kind 11 goes to x30.a; every other kind, including 0, goes to x30.b.
        switch (this.kind) {
            case 11:
                com.inmobi.media.x30.a(billingResult, list);
                return;
            default:
                com.inmobi.media.x30.b(billingResult, list);
                return;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
