/*
 * Seven untyped Object fields take a different meaning in each method, which casts them to the
 * types it needs; a method whose casts don't fit what was stored throws ClassCastException, so
 * callers must fill the fields for the path they use. The five-argument constructor sets five of
 * them plus a fresh LinkedHashMap of queued calculations, while the no-argument one leaves all
 * null for direct assignment. Paths cover checking RSA private-key parts against a public key,
 * queuing offline customer-info calculations per app user, Crashlytics directory handling,
 * building an fs from providers, and passing a user-lookup response on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.firebase_auth_api.zzahz;
import com.google.android.gms.internal.firebase_auth_api.zzain;
import com.google.android.gms.internal.firebase_auth_api.zzajh;
import com.google.android.gms.internal.firebase_auth_api.zzakx;
import com.google.android.gms.internal.firebase_auth_api.zzaky;
import com.google.android.gms.internal.firebase_auth_api.zzalh;
import com.google.android.gms.internal.firebase_auth_api.zzaln;
import com.google.android.gms.internal.firebase_auth_api.zzalo;

import java.io.File;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineInfoManager implements r04, zzajh {

    public OfflineInfoManager(zt privateKeySource, v92 cacheDirectory, ea1 filesDirectory, ji storeConfig, bb1 executor) {
        this.privateKeySource = privateKeySource;
        this.cacheDirectory = cacheDirectory;
        this.filesDirectory = filesDirectory;
        this.storeConfig = storeConfig;
        this.executor = executor;
        this.pendingRequests = new LinkedHashMap<>();
    }

    /**
     * Static and synchronized on the class, so concurrent callers can't interleave the delete and
     * mkdirs. A regular file at the path is replaced by a directory; a failed mkdirs is only
     * logged, so the directory may still be absent afterwards.
     */
    public static synchronized void ensureDirectory(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                return;
            }
            String str = "Unexpected non-directory file: " + file + "; deleting file and creating new directory.";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            file.delete();
        }
        if (!file.mkdirs()) {
            Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + file, null);
        }
    }

    public static boolean deleteRecursively(File file) {
        // listFiles returns null for a plain file or on I/O error, which ends the recursion.
        // Children go first because File.delete fails on a non-empty directory; only the top-level
        // result is returned.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    public static List asList(Object[] items) {
        // A null array yields the shared empty list; otherwise the list is a fixed-size view
        // backed by the array.
        return items == null ? Collections.EMPTY_LIST : Arrays.asList(items);
    }

    /**
     * Returns null, after passing a reason to wl6.i, at the first missing part or failed check,
     * each part null-checked before its .b is read; only when every check passes is a ve4 built
     * from the same field values.
     */
    public final ve4 buildRsaPrivateKey() {
        ze4 base = (ze4) this.privateKeySource;
        if (base == null) {
            wl6.i("Cannot build without a RSA SSA PKCS1 public key");
            return null;
        }
        bz3 valuePFactor = (bz3) this.filesDirectory;
        if (valuePFactor == null) {
            wl6.i("Cannot build without prime factors");
            return null;
        }
        bz3 valueQFactor = (bz3) this.storeConfig;
        if (valueQFactor == null) {
            wl6.i("Cannot build without prime factors");
            return null;
        }
        bz3 valueDFactor = (bz3) this.cacheDirectory;
        if (valueDFactor == null) {
            wl6.i("Cannot build without private exponent");
            return null;
        }
        bz3 valueDpFactor = (bz3) this.executor;
        if (valueDpFactor == null) {
            wl6.i("Cannot build without prime exponents");
            return null;
        }
        bz3 valueDqFactor = (bz3) this.userStore;
        if (valueDqFactor == null) {
            wl6.i("Cannot build without prime exponents");
            return null;
        }
        bz3 valueQInvFactor = (bz3) this.pendingRequests;
        if (valueQInvFactor == null) {
            wl6.i("Cannot build without CRT coefficient");
            return null;
        }
        BigInteger e = base.f.b;
        BigInteger n = base.g;
        BigInteger p = (BigInteger) valuePFactor.b;
        BigInteger q = (BigInteger) valueQFactor.b;
        BigInteger d = (BigInteger) valueDFactor.b;
        BigInteger dp = (BigInteger) valueDpFactor.b;
        BigInteger dq = (BigInteger) valueDqFactor.b;
        BigInteger qInv = (BigInteger) valueQInvFactor.b;
        if (!p.isProbablePrime(10)) {
            wl6.i("p is not a prime");
            return null;
        }
        if (!q.isProbablePrime(10)) {
            wl6.i("q is not a prime");
            return null;
        }
        if (!p.multiply(q).equals(n)) {
            wl6.i("Prime p times prime q is not equal to the public key's modulus");
            return null;
        }
        BigInteger one = BigInteger.ONE;
        BigInteger pMinus1 = p.subtract(one);
        BigInteger qMinus1 = q.subtract(one);
        // d must invert e modulo lcm(p - 1, q - 1)
        if (!e.multiply(d).mod(pMinus1.divide(pMinus1.gcd(qMinus1)).multiply(qMinus1)).equals(one)) {
            wl6.i("D is invalid.");
            return null;
        }
        // Continuing the example, dP = 3 gives 9 mod 4 = 1 and dQ = 7 gives 21 mod 10 = 1.
        if (!e.multiply(dp).mod(pMinus1).equals(one)) {
            wl6.i("dP is invalid.");
            return null;
        }
        if (!e.multiply(dq).mod(qMinus1).equals(one)) {
            wl6.i("dQ is invalid.");
            return null;
        }
        // qInv must invert q modulo p: 11 mod 5 = 1, so qInv = 1 passes.
        if (q.multiply(qInv).mod(p).equals(one)) {
            return new ve4((ze4) this.privateKeySource, (bz3) this.filesDirectory, (bz3) this.storeConfig, (bz3) this.cacheDirectory, (bz3) this.executor, (bz3) this.userStore, (bz3) this.pendingRequests);
        }
        wl6.i("qInv is invalid.");
        return null;
    }

    /**
     * A repeat request for an id already in pendingRequests only adds its callbacks and returns; a
     * new one reads the cached product entitlement mapping and hands it to yz.n, or reports
     * CustomerInfoError when there is none.
     */
    public final void queueOfflineInfoCalculation(x42 additionalCustomerInfoUpdateCallback, x42 onError, String appUserId) {
        vy3 obj;
        // A null id throws NullPointerException before any state changes.
        appUserId.getClass();
        // The contains check and the put happen under one lock, so two callers for the same id
        // can't both start a calculation.
        synchronized (this) {
            boolean currentlyProcessing = ((LinkedHashMap) this.pendingRequests).containsKey(appUserId);
            List callBacks = (List) ((LinkedHashMap) this.pendingRequests).get(appUserId);
            // With no earlier entry, ui1.a is used as the existing list, which xg0.J0 combines
            // with the new success and error pair.
            if (callBacks == null) {
                callBacks = ui1.a;
            }
            ((LinkedHashMap) this.pendingRequests).put(appUserId, xg0.J0((Iterable) lg7.y(new gl3(additionalCustomerInfoUpdateCallback, onError)), (Collection) callBacks));
            // The id was already pending, so after the merge this caller returns without starting
            // a second calculation.
            if (currentlyProcessing) {
                if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                    String name = LogLevel.DEBUG.name();
                    String format = String.format("Already calculating offline customer info for %s.", Arrays.copyOf(new Object[]{appUserId}, 1));
                    Log.d("[Purchases] - " + name, format);
                }
                return;
            }
        }
        v92 mCache = (v92) this.cacheDirectory;
        // Both li3 objects carry this manager and the id, tagged 0 and 1; errorCallback goes only
        // into the success wrapper, onEntitlementError into both wrappers.
        li3 errorCallback = new li3(this, appUserId, (byte) 0);
        li3 onEntitlementError = new li3(this, appUserId, (byte) 1);
        v92 currentProductEntitlementMapping = (v92) mCache.c;
        sc successCallback = new sc(mCache, onEntitlementError, appUserId, errorCallback, (byte) 4);
        hc errorCallbackKt = new hc(mCache, onEntitlementError, (byte) 16);
        ea1 store = (ea1) currentProductEntitlementMapping.b;
        synchronized (store) {
            String dataString = ((SharedPreferences) store.b).getString((String) ((g45) store.l).getValue(), null);
            if (dataString != null) {
                try {
                    obj = bt0.y(new JSONObject(dataString), true);
                } catch (JSONException error) {
                    // An unparsable cached mapping is logged and its key removed, so later calls
                    // see no mapping instead of failing on the same bad JSON.
                    Log.e("[Purchases] - ERROR", String.format("Error parsing cached product entitlement mapping: %s", Arrays.copyOf(new Object[]{dataString}, 1)), error);
                    ((SharedPreferences) store.b).edit().remove((String) ((g45) store.l).getValue()).apply();
                    obj = null;
                }
            } else {
                obj = null;
            }
        }
        // With no usable mapping the error wrapper gets a CustomerInfoError and no calculation
        // starts.
        if (obj == null) {
            errorCallbackKt.invoke(new s24(t24.CustomerInfoError, "Product entitlement mapping is required for offline entitlements. Skipping offline customer info calculation."));
        } else {
            ((yz) currentProductEntitlementMapping.c).n(new oc(currentProductEntitlementMapping, successCallback, obj, (byte) 12), errorCallbackKt, appUserId);
        }
    }

    /**
     * Resolves the name under cacheDirectory, which must hold a File here; the log line appears
     * only when the file existed and its recursive delete succeeded at the top level.
     */
    public final void deleteCrashlyticsFile(String filename) {
        File file = new File((File) this.cacheDirectory, filename);
        if (file.exists() && deleteRecursively(file)) {
            String str = "Deleted previous Crashlytics file system: " + file.getPath();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
        }
    }

    public final File getCrashlyticsFile(String filename) {
        return new File((File) this.filesDirectory, filename);
    }

    /**
     * The mkdirs result is ignored, so the parent may still be missing; the returned file itself
     * is never created.
     */
    public final File getNestedFile(String subDir, String filename) {
        File secondLevel = new File((File) this.storeConfig, subDir);
        secondLevel.mkdirs();
        return new File(secondLevel, filename);
    }

    public final boolean shouldCalculateOffline() {
        ji config = (ji) this.storeConfig;
        // True only when config.k is set, config.f.b is false and the store type isn't TEST_STORE.
        return config.k && !config.f.b && config.c != wy4.TEST_STORE;
    }

    /**
     * Each call asks the r04 providers for fresh values and builds a new fs; privateKeySource must
     * be a q51 whose a is the Context.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((q51) this.privateKeySource).a;
        m93 backgroundExecutor = (m93) ((r04) this.cacheDirectory).get();
        qg4 screenSizeProvider = (qg4) ((r04) this.filesDirectory).get();
        v92 loginRequestsPerformedUseCase = (v92) ((v92) this.storeConfig).get();
        Executor ioExecutor = (Executor) ((r04) this.executor).get();
        qg4 context3 = (qg4) ((r04) this.userStore).get();
        yi1 exceptionReporter = new yi1((byte) 22);
        hi1 resourceProvider = new hi1((byte) 20);
        qg4 passOverrides = (qg4) ((r04) this.pendingRequests).get();
        return new fs(context, backgroundExecutor, screenSizeProvider, loginRequestsPerformedUseCase, ioExecutor, context3, exceptionReporter, resourceProvider, passOverrides);
    }

    /**
     * Uses the same lock as the pendingRequests update; the log and reset happen only when
     * userStore is set.
     */
    public final synchronized void clearOfflineCache() {
        if (((i01) this.userStore) != null) {
            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                String name = LogLevel.DEBUG.name();
                Log.d("[Purchases] - " + name, "Resetting offline customer info cache.");
            }
            this.userStore = null;
        }
    }

    /**
     * Only the first user is updated, then passed with pendingRequests to userStore's f; an empty
     * or null list reports No users to the cacheDirectory callback instead.
     */
    @Override
    public final void m(zzain response) {
        String userValue = (String) this.filesDirectory;
        List users = ((zzakx) response).a_3.a;
        if (users != null && !users.isEmpty()) {
            zzaky userInfo = (zzaky) users.get(0);
            zzalo providerInfo = userInfo.f;
            List providerList = providerInfo != null ? providerInfo.a : null;
            if (providerList != null && !providerList.isEmpty()) {
                String provider = (String) this.privateKeySource;
                // With a provider id set, only the first entry whose d matches gets the value,
                // none if nothing matches; with no provider id the first entry gets it.
                if (!TextUtils.isEmpty(provider)) {
                    for (int i = 0; i < providerList.size(); i++) {
                        if (((zzaln) providerList.get(i)).d.equals(provider)) {
                            ((zzaln) providerList.get(i)).e = userValue;
                            break;
                        }
                    }
                } else {
                    ((zzaln) providerList.get(0)).e = userValue;
                }
            }
            userInfo.j = (Boolean) this.storeConfig;
            userInfo.k = (yc7) this.executor;
            ((zzahz) this.userStore).f((zzalh) this.pendingRequests, userInfo);
        } else {
            ((zzajh) this.cacheDirectory).zza("No users.");
        }
    }

    /**
     * Errors are forwarded unchanged to the same callback the no-users case uses.
     */
    @Override
    public final void zza(String str) {
        ((zzajh) this.cacheDirectory).zza(str);
    }

    public OfflineInfoManager() {}

    public Object userStore;
    public Object privateKeySource;
    public Object cacheDirectory;
    public Object filesDirectory;
    public Object storeConfig;
    public Object executor;
    public Object pendingRequests;
}
