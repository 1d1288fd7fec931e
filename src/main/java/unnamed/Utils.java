/*
 * Collects many small, unrelated interface implementations in one class, with the byte tag set by
 * each constructor and read only by toString. The static tabBounds computes a tab's indicator
 * rectangle, and updateIndicatorBounds interpolates between two such rectangles to size an
 * indicator drawable. The remaining methods return fixed values or wrap single calls: an ad signal
 * enum lookup, byte range copies, MessageDigest and SessionManager lookups, the wall clock, and a
 * rethrow of an error.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.session.SessionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

import javax.crypto.spec.SecretKeySpec;

public class Utils implements eh4, ak1, q04, r25, wu0, f73, sw3, ck4, pv4, wu4, wa3, qf0, bu0, qc6, de6, up6 {
    public final byte tag;

    public static Utils instance;
    /**
     * Returns an empty rectangle for a null view. When the indicator is not full width and the
     * view is an i55 tab, a content-sized box is centred on the tab; otherwise the view's own
     * layout edges are used.
     */
    public static RectF tabBounds(TabLayout tabLayout, View view) {

        if (view == null) {
            return new RectF();
        }

        boolean useGapStyle = !tabLayout.isTabIndicatorFullWidth() && (view instanceof i55);

        if (useGapStyle) {

            i55 tab = (i55) view;

            int cw = tab.getContentWidth();
            int ch = tab.getContentHeight();

            int minWidth = (int) AppUiUtils.dpToPx(tab.getContext(), 24);
            // Narrow content is widened to 24 dp.
            if (cw < minWidth) cw = minWidth;

            int left = tab.getLeft();
            int right = tab.getRight();

            int top = tab.getTop();
            int bottom = tab.getBottom();

            int cx = (left + right) / 2;
            int cy = (top + bottom) / 2;

            // Example: a tab spanning 100 to 300 across and 0 to 48 down with 80 by 20 content
            // gives centre 200, 24 and the box 160, 14, 240, 34; an odd width such as 81 loses one
            // pixel to integer halving.
            int rectLeft = cx - (cw / 2);
            int rectTop = cy - (ch / 2);

            int rectRight = cx + (cw / 2);
            int rectBottom = cy + (ch / 2);

            return new RectF(rectLeft, rectTop, rectRight, rectBottom);

        } else {
            return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        }
    }

    /**
     * Goes from (start, end) to (width, height): the first pair is the start point, the second the
     * end point.
     */
    public static Path linePath(float start, float end, float width, float height) {
        Path path = new Path();
        path.moveTo(start, end);
        path.lineTo(width, height);
        return path;
    }

    @Override
    public final boolean h(h73 menu, MenuItem item) {
        return false;
    }

    @Override
    public final void r(h73 menu) {

    }

    public boolean q(Method method) {
        return false;
    }

    public Object p(Method method, Class providerType, Object proxy, Object[] args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new AssertionError(); // Should not be called.
    }
    /**
     * Numbers parameters from one, so index 0 gives "parameter #1".
     */
    public String parameterName(Method method, int index) {
        return "parameter #" + (index + 1);
    }


    public void updateIndicatorBounds(final TabLayout tabLayout, final View prevTab, final View nextTab, final float positionOffset, final Drawable drawable) {
        RectF prev = tabBounds(tabLayout, prevTab);
        RectF next = tabBounds(tabLayout, nextTab);

        // Example: previous left 160, next left 360 and offset 0.5 give left 260; offset 0 keeps
        // the previous tab's edges and 1 the next tab's.
        final int left = AnimationUtils.lerp((int) prev.left, (int) next.left, positionOffset);
        final int right = AnimationUtils.lerp((int) prev.right, (int) next.right, positionOffset);

        // Only the horizontal edges move; the drawable keeps its current top and bottom.
        drawable.setBounds(left, drawable.getBounds().top, right, drawable.getBounds().bottom);
    }

    public Utils(byte[] bArr, Provider provider) {
        this.tag = (byte) 10;
        // If py4.c(1) is false, wl6.i receives the FIPS message and construction fails with an
        // exception.
        if (!py4.c(1)) {
            wl6.i("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
            throw null;
        } else {
            new SecretKeySpec(bArr, "AES");
        }
    }

    @Override
    public final void a(int[] values) {
    }

    public Utils(Object provider, byte tag) {
        this.tag = tag;
    }

    public Utils(byte tag) {
        this.tag = tag;
    }

    public Utils(rn2 model, n52 feedbackInterface) {
        this.tag = (byte) 14;
    }

    public Utils() {
        this.tag = (byte) 7;
    }

    @Override
    public final Object a(int i) {
        ads_mobile_sdk.ru ruVar = ads_mobile_sdk.ru.UNKNOWN;
        // Input 0, and any input other than 1, yields UNKNOWN through the null fallback; only 1
        // yields COLLECTED_BIDDING_SIGNAL. Example: 7 gives UNKNOWN.
        if (i == 0) {
            return ruVar;
        }
        ads_mobile_sdk.ru ruVar2 = null;
        if (i == 1) {
            ruVar2 = ads_mobile_sdk.ru.COLLECTED_BIDDING_SIGNAL;
        }
        return ruVar2 == null ? ruVar : ruVar2;
    }

    @Override
    public final int g(long j) {
        return 0;
    }

    @Override
    public final byte a(ads_mobile_sdk.se4 signals, int index) {
        return signals.a(index);
    }

    @Override
    public final ads_mobile_sdk.se4 a(ads_mobile_sdk.se4 signalArray, int start, int end) {
        int i = start;
        // Accepts a half-open range with 0 <= start <= end <= the byte array length and throws
        // IndexOutOfBoundsException otherwise.
        if (i < 0 || i > end || end > signalArray.a.length) {
            throw new IndexOutOfBoundsException();
        }
        byte[] bArr = signalArray.a;
        if (i > end || end > bArr.length) {
            throw new IndexOutOfBoundsException();
        }
        // se4.a receives the start, the count end - start and the bytes; start 2 and end 5 pass 2
        // and 3.
        return new ads_mobile_sdk.se4(ads_mobile_sdk.se4.a(i, end - i, bArr));
    }

    @Override
    public final void f() {

    }

    @Override
    public final s25 b(tb0 configuration) {
        // The untyped c, d and e slots must hold a Context, a String and a cc, or the casts throw
        // ClassCastException.
        Context context = (Context) configuration.c;
        String name = (String) configuration.d;
        cc callback = (cc) configuration.e;
        return new q42(context, name, callback, configuration.a, configuration.b);
    }

    @Override
    public final Object build() {
        // Style 1 is Typeface.BOLD, so each call builds a new bold span.
        return new StyleSpan(1);
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final Object d(String algorithmName, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup; an unsupported algorithm throws
        // NoSuchAlgorithmException either way.
        return provider == null ? MessageDigest.getInstance(algorithmName) : MessageDigest.getInstance(algorithmName, provider);
    }

    @Override
    public final long e() {
        return System.currentTimeMillis();
    }

    @Override
    public final int j(lv0 holder, e41 buffer, int readFlags) {
        // Every call sets buffer.b to 4 and returns -4, ignoring holder and readFlags.
        buffer.b = 4;
        return -4;
    }

    @Override
    public final byte[] k(int start, int count, byte[] sequence) {
        // Start 2 and count 3 copy indices 2 to 4; a range past the end is zero-padded and a
        // negative count throws IllegalArgumentException.
        return Arrays.copyOfRange(sequence, start, count + start);
    }

    @Override
    public final Iterator l(pl pattern, CharSequence input) {
        return new nv4(pattern, input);
    }

    @Override
    public final Object get() {
        SessionManager sessionManager = SessionManager.getInstance();
        // A null from getInstance fails here with NullPointerException instead of being returned.
        Objects.requireNonNull(sessionManager);
        return sessionManager;
    }

    @Override
    public final Object i(vu0 error) {
        // T is inferred as RuntimeException, so a checked error passes through without a throws
        // clause; the outer throw only marks the end as unreachable, since sneakyThrow never
        // returns.
        throw Utils.<RuntimeException>sneakyThrow(error);
    }

    // Rethrows the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final String toString() {
        // Only tag 13 has its own form: a hash of 255 gives "CreationExtras.Key@ff<" plus qh4's
        // qualified name and ">", and negative hashes keep a minus sign. Other tags use
        // Object.toString.
        switch (this.tag) {
            case 13: {
                int hashCode = hashCode();
                CharsKt.checkRadix(16);

                String hexString = Integer.toString(hashCode, 16);

                return StringFormatter.concat("CreationExtras.Key@", hexString, "<", Reflection.getOrCreateKotlinClass(qh4.class).getQualifiedName(), ">");
            }

            default:
                return super.toString();
        }
    }
}
