/*
 * Groups many unrelated callbacks in one class, where the byte `kind` fixed at construction picks
 * the branch each callback takes. The static helpers build a message by concatenation and always
 * throw, so callers use them as one-line failure exits. The key-handling methods `a`, `b`, `c`,
 * `d` and `f` each route one specific kind to `al2` or a typed path and send every other kind to
 * `bl2` or an `o66`/`r66` path. The UI methods format slider labels, name tabs, store a slider
 * range and log task failures.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvaria.ffm2.ViewSettings;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

/**
 * A single instance serves only the interface methods whose switch tests its `kind`; other methods
 * fall to their default branch.
 */
public final class CallbackDispatcher2 implements OnFailureListener, j55, OnSuccessListener, tt2, as4, xo1, ex3, om3, mm3, LabelFormatter, TabLayoutMediator.TabConfigurationStrategy, SliderCallback {
    public final byte kind;

    public CallbackDispatcher2(byte kind) {
        this.kind = kind;
    }

    /**
     * Message is the prefix followed by both objects with no separator, so ("Bad: ", "a", "b")
     * gives "Bad: ab".
     */
    public static void throwIllegalArgument(Object obj, Object obj2, String str) {
        StringBuilder append = new StringBuilder(str).append(obj).append(obj2);
        throw new IllegalArgumentException(append.toString());
    }

    public static void throwRuntime(Object obj, String str) {
        StringBuilder append = new StringBuilder(str).append(obj);
        throw new RuntimeException(append.toString());
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    /**
     * Message reads prefix, first object, ", pkg id:", the id, ", caused by:", then the second
     * object, with the throwable kept as the cause.
     */
    public static void throwPackageError(String str, Object obj, long j, Object obj2, Throwable th) {
        StringBuilder append = new StringBuilder(str).append(obj).append(", pkg id:").append(j).append(", caused by:").append(obj2);
        throw new com.bykv.vk.openvk.preload.geckox.b.b(append.toString(), th);
    }

    public static void throwIoException(String str, Object obj, Object obj2, Object obj3, Throwable th) throws IOException {
        StringBuilder append = new StringBuilder(str).append(obj).append(obj2).append(obj3);
        throw new IOException(append.toString(), th);
    }

    public static void throwRuntimeWithCause(String str, Object obj, Throwable th) {
        StringBuilder append = new StringBuilder(str).append(obj);
        throw new RuntimeException(append.toString(), th);
    }

    @Override
    public final km3 a(v92 data) throws GeneralSecurityException {
        // Only kind 14 goes to `al2`; every other kind, including ones meant for other methods,
        // goes to `bl2`.
        switch (this.kind) {
            case 14:
                return al2.s0(data);
        }
        return bl2.j0(data);
    }

    @Override
    public final Object apply(Object obj) {
        Object result;
        // Kinds 26 and 27 have their own builders and any other kind uses `Q1`; the cast to `n5`
        // throws if the argument has another type.
        switch (this.kind) {
            case 26:
                result = com.applovin.impl.sdk.ad.b.N1((com.applovin.impl.n5) obj);
                return result;
            case 27:
                result = com.applovin.impl.sdk.ad.b.A1((com.applovin.impl.n5) obj);
                return result;
            default:
                result = com.applovin.impl.sdk.ad.b.Q1((com.applovin.impl.n5) obj);
                return result;
        }
    }

    @Override
    public final vj6 b(ri source) throws GeneralSecurityException {
        // Only kind 16 uses `al2`; all other kinds use `bl2`.
        switch (this.kind) {
            case 16:
                return al2.q0(source);
        }
        return bl2.h0(source);
    }

    @Override
    public final v92 c(km3 key) throws GeneralSecurityException {
        // Kind 13 expects a `j66`; any other kind casts to `r66`, so passing the wrong key type
        // throws ClassCastException.
        switch (this.kind) {
            case 13:
                return al2.x0((j66) key);
        }
        r66 specificKey = (r66) key;
        // Builds the result from Tink's XChaCha20Poly1305 key type URL, the bytes produced by
        // `bl2.y0` from the key's `a` field, and the value from `p66.v().e()`.
        return v92.F("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key", bl2.y0(specificKey.a), p66.v().e());
    }

    @Override
    public final ri d(vj6 input) throws GeneralSecurityException {
        // Kind 15 casts to `g66`, all others to `o66`.
        switch (this.kind) {
            case 15:
                return al2.v0((g66) input);
        }
        return bl2.q0((o66) input);
    }

    @Override
    public final uo1[] e() {
        // Returns a new one-element array on each call, so callers never share the array.
        return new uo1[]{new qy5()};
    }

    @Override
    public final Object f(vj6 input) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Kind 12 takes the `g66` path; otherwise the input must be an `o66`.
        switch (this.kind) {
            case 12:
                return ta.c((g66) input);
        }
        o66 specificInput = (o66) input;
        try {
            // If this check throws GeneralSecurityException, the catch builds `ta` directly from
            // the raw key bytes and `h`; only when it passes is `ta.d` used.
            s90.b();
        } catch (GeneralSecurityException unused) {
            byte[] keyBytes = ((c60) specificInput.g.b).b();
            return new ta(new bj2(keyBytes, (byte) 1), specificInput.h.b());
        }
        return ta.d(specificInput);
    }

    @Override
    public final String getFormattedValue(float f) {
        switch (this.kind) {
            case 6: {
                int timeFormat = ViewSettings.UNSET_TIME_FORMAT;
                // The int cast drops the fraction toward zero, so 42.9 becomes 42.
                return StringBuilders.appendAndBuild(new StringBuilder(), (int) f, "%");
            }
            case 7:
                // The float's decimal text is cut toward zero to one decimal, so 6.19 shows as
                // "£6.1m".
                BigDecimal scale = new BigDecimal(Float.toString(f)).setScale(1, RoundingMode.DOWN);
                return "£" + scale.toString() + "m";
        }
        // Any kind other than 6 and 7 rounds half up, so 12.5 shows as "GW13".
        return "GW" + Math.round(f);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab page, int i) {
        // Labels are 1-based, so index 0 gives "Page 1". setText refreshes the tab's view when
        // one is attached.
        page.setText("Page " + (i + 1));
    }

    @Override
    public final void onValue(Object obj) {
        // Expects a list whose first two entries are Floats (range start and end); fewer entries
        // throw IndexOutOfBoundsException.
        List list = (List) obj;
        // Each end is rounded to the nearest int before being stored in the shared static fields,
        // so 3.5 is stored as 4.
        TransferListView.fdrStartGw = Math.round(((Float) list.get(0)).floatValue());
        TransferListView.fdrEndGw = Math.round(((Float) list.get(1)).floatValue());
    }

    @Override
    public final void onFailure(Exception exc) {
        // Kinds 1, 2 and any kind not otherwise listed all log under "pushData setting".
        switch (this.kind) {
            case 0:
                AppUiUtils.logError("friend request response", exc);
                return;
            case 1:
            case 2:
            default: {
                int timeFormat = ViewSettings.UNSET_TIME_FORMAT;
                AppUiUtils.logError("pushData setting", exc);
                return;
            }
            case 3:
                AppUiUtils.logError("reported message delete", exc);
                return;
            case 4: {
                int timeFormat = ViewSettings.UNSET_TIME_FORMAT;
                AppUiUtils.logError("pushData", exc);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        ThemeColors cache = AppUiUtils.formatCache;
    }
}
