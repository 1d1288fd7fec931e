// Stand-in for the billing library's client implementation as the merged build names it (BillingClientWrapper). The store's billing service is never reachable here: the client is not ready, an async call gets no result, and the default result says billing is unavailable.
package unnamed;

import android.os.Handler;
import android.os.Looper;


import com.google.android.gms.internal.play_billing.zzjs;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BillingClientWrapper implements BillingClient {
    public final Object stateLock = new Object();
    public byte connectionState;
    public boolean productDetailsSupported;
    public final ArrayList reportedErrors = new ArrayList();
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Executor getExecutor() {
        return this.executor;
    }

    public Handler getHandler() {
        return this.handler;
    }

    public BillingResult getDefaultResult() {
        return new BillingResult(3, "Billing service unavailable on device.");
    }

    public boolean isEnding() {
        return this.connectionState == 3;
    }

    public boolean isReady() {
        return false;
    }

    // Runs an async store call; with no billing service there is nothing to run, so no future.
    public static Object executeWithTimeout(AsyncOperation operation, long timeoutMillis, TimeoutHandler onTimeout, Object executor, Object handler) {
        return null;
    }

    public void reportError(zzjs reason, int code, BillingResult result) {
        this.reportedErrors.add(reason + " " + code + " " + result.debugMessage);
    }

    // Logged store-call outcomes (failed calls with their result, successful ones), kept in order.
    public final ArrayList loggedResults = new ArrayList();

    public void logFailure(zzjs reason, int type, BillingResult result) {
        reportError(reason, type, result);
    }

    public void logResult(com.google.android.gms.internal.play_billing.zzjl entry) {
        this.loggedResults.add(entry);
    }

    public void logSuccess(com.google.android.gms.internal.play_billing.zzjp entry) {
        this.loggedResults.add(entry);
    }

    @Override
    public void queryPurchaseHistory(Logger2 params, Object listener) {
    }
}
