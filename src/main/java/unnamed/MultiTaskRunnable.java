/*
 * Packs many unrelated deferred jobs into one Runnable. A byte kind picks the branch in run, and
 * every branch reads the same three slots, an int index, a target and an argument, cast to the
 * types that branch expects. The jobs include completing a result future, delivering activity
 * results, sizing a table row header, centering a scrolled child, running an executor over an
 * asset descriptor, notifying listeners and fetching gameweek points. Kind 9 performs the network
 * fetch and hands its result to a new kind 10 instance on the UI thread.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.evrencoskun.tableview.TableView;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class MultiTaskRunnable implements Runnable {
    public final byte kind;
    public final int index;
    public final Object target;
    public final Object argument;

    /**
     * Always yields kind 4; the other two constructors differ only in argument order and take the
     * kind explicitly.
     */
    public MultiTaskRunnable(int targetId, View indefiniteProgressView, TableView mergeableBlockView) {
        this.kind = 4;
        this.index = targetId;
        this.target = indefiniteProgressView;
        this.argument = mergeableBlockView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ResultFuture ordersListCollectorInvoked = (ResultFuture) target;
                Future cartEmptyError = (Card) argument;
                try {
                    // A cancelled source cancels the result without interrupting. Otherwise the
                    // finished value is set at index, or the failure is recorded, with an
                    // ExecutionException unwrapped to its cause.
                    if (cartEmptyError.isCancelled()) {
                        ordersListCollectorInvoked.task = null;
                        ordersListCollectorInvoked.cancel(false);
                    } else {
                        try {
                            ordersListCollectorInvoked.set(index, Futures.getDone(cartEmptyError));
                        } catch (ExecutionException e) {
                            ordersListCollectorInvoked.setException(e.getCause());
                        } catch (Throwable throwable) {
                            ordersListCollectorInvoked.setException(throwable);
                        }
                    }
                    return;
                } finally {
                    // clearTask runs on every path: after cancellation, after success and after a
                    // recorded failure.
                    ordersListCollectorInvoked.clearTask(null);
                }
            case 1:
                ResultRegistry callback = (ResultRegistry) target;
                Object purchaseError = ((ActivityResult) argument).value;
                // An index with no registered key drops the result.
                String key = (String) callback.requestKeys.get(index);
                if (key != null) {
                    CallbackHolder errorListCollector = (CallbackHolder) callback.callbacks.get(key);
                    // Without a live callback, the result is parked in pendingResults under its
                    // key and the key is removed from pendingKeys.
                    if ((errorListCollector != null ? errorListCollector.callback : null) == null) {
                        callback.pendingKeys.remove(key);
                        callback.pendingResults.put(key, purchaseError);
                        return;
                    }
                    ActivityResultCallback purchaseSuccessful = (ActivityResultCallback) errorListCollector.callback;
                    // The callback fires only if the key was launched; remove returns true only
                    // once, so one launch gives at most one delivery.
                    if (callback.launchedKeys.remove(key)) {
                        purchaseSuccessful.onResult(purchaseError);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ResultRegistry promoSubExpiredPhaseResponded = (ResultRegistry) target;
                IntentSender.SendIntentException upgradeSuccessful = (IntentSender.SendIntentException) argument;
                // Reports a failed IntentSender launch as result code 0, Activity.RESULT_CANCELED,
                // with the exception carried as an intent extra.
                promoSubExpiredPhaseResponded.dispatch(index, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", upgradeSuccessful));
                return;
            case 3:
                ((com.inmobi.media.h80) target).onGreatestScrollPercentageIncreased(index, (Bundle) argument);
                return;
            case 4:
                View indefiniteProgressView = (View) target;
                TableView footerWidth = (TableView) argument;
                // The width comes from clampHeight applied to index and the progress view's width,
                // and it is applied only when it differs from the current row header width.
                int measuredFooterWidth = AppUiUtils.clampHeight(index, indefiniteProgressView.getWidth());
                if (measuredFooterWidth != footerWidth.getRowHeaderWidth()) {
                    footerWidth.setRowHeaderWidth(measuredFooterWidth);
                    return;
                }
                return;
            case 5:
                LinearLayout mergeableBlockView = (LinearLayout) target;
                NestedScrollView indefiniteProgressView2 = (NestedScrollView) argument;
                View view = mergeableBlockView.getChildAt(index);
                int i = mergeableBlockView.getTop();
                // Scrolls so the child sits vertically centered: the target y is the child's top
                // within the content minus half the spare viewport height, using integer division.
                // Example: layout top 100, child top 400, viewport 600 and child height 200 give
                // 500 minus 200, so y is 300. index must be a valid child position, since
                // getChildAt returns null otherwise.
                indefiniteProgressView2.scrollTo(0, (view.getTop() + i) - (indefiniteProgressView2.getHeight() - view.getHeight()) / 2);
                return;
            case 6:
                ExecutorHolder saveOperation = (ExecutorHolder) target;
                AssetFileDescriptor assetsErrorHandler = (AssetFileDescriptor) argument;
                ExecutorConfig blurShader = saveOperation.executorConfig;
                ErrorCallback blurRunnable = saveOperation.callback;
                // Registers the callback before reading; a read failure is reported to it with
                // code 0, and execute is skipped.
                blurShader.register(blurRunnable);
                String gl;
                try {
                    gl = TypeUtil.readDescriptor(assetsErrorHandler, true);
                } catch (IOException | UnsupportedOperationException e) {
                    blurRunnable.onError(new BaseException("Retrieving error failed: " + e.getMessage(), 0));
                    return;
                } catch (CheckedException unexpected) {
                    Assertions2.fail("unreachable");
                    return;
                }
                blurShader.execute(blurRunnable, index, gl);
                return;
            case 7:
                CopyOnWriteArraySet listSnapshot = (CopyOnWriteArraySet) target;
                ValueConsumer event = (ValueConsumer) argument;
                // A CopyOnWriteArraySet iterates over a snapshot, so entries added or removed
                // during dispatch do not disturb the loop; released entries are skipped.
                for (ListenerEntry flags : (CopyOnWriteArraySet<ListenerEntry>) listSnapshot) {
                    if (!flags.released) {
                        // An index of -1 means there is no value for the sink, but the entry is
                        // still marked dispatched and its listener is invoked.
                        if (index != -1) {
                            flags.sink.onChanged(index);
                        }
                        flags.dispatched = true;
                        event.invoke(flags.listener);
                    }
                }
                return;
            case 8:
                MaxAdPlacer.d((MaxAdPlacer) target, index, (Collection) argument);
                return;
            case 9:
                TransferHistoryView recyclerView = (TransferHistoryView) target;
                HashSet<Integer> periodIdsSet = (HashSet) argument;
                HashMap availablePoints = null;
                try {
                    AppDataStore appDataStore = AppDataStore.instance;
                    FantasyApi service = appDataStore.getApiService();
                    String token = appDataStore.getAccessToken();
                    // execute is the blocking Retrofit call, so this kind has to run off the main
                    // thread.
                    retrofit2.Response res = service.getLiveGameweek(token, index).execute();
                    // Any failure here, including a null response body, is only printed and leaves
                    // the map null.
                    availablePoints = TransferHistoryView.buildPointsMap(new JSONObject(((ResponseBody)res.body()).string()).optJSONArray("elements"), periodIdsSet);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The kind 10 follow-up is posted even after a failure, so the UI side can still
                // count the request as finished.
                recyclerView.activity.runOnUiThread(new MultiTaskRunnable(recyclerView, availablePoints, index, (byte) 10));
                return;
            case 10:
                TransferHistoryView historyView = (TransferHistoryView) target;
                HashMap pointsByParameter = (HashMap) argument;
                // Once unusedFlag is set, the result is ignored and pendingRequests is not
                // decremented.
                if (!historyView.unusedFlag) {
                    // A null map stores nothing and refreshes nothing, yet still counts toward
                    // completion; page 1 is always refreshed, and page 0 only while showPoints is
                    // set.
                    if (pointsByParameter != null) {
                        historyView.playerPointsByEvent.put(index, pointsByParameter);
                        if (historyView.showPoints) {
                            historyView.refreshPage(0);
                        }
                        historyView.refreshPage(1);
                    }
                    historyView.pendingRequests--;
                    // The progress view hides when the last outstanding request returns; with
                    // three requests, it hides on the third.
                    if (historyView.pendingRequests == 0) {
                        historyView.backgroundProgress.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                com.vungle.ads.internal.util.i.a((com.vungle.ads.internal.util.j) target, (Bitmap) argument, index);
                return;
            case 12:
                com.inmobi.media.lo.a((com.inmobi.media.d70) target, (com.inmobi.media.lo) argument, index);
                return;
            case 13:
                com.inmobi.media.p6.a((com.inmobi.media.p6) target, (com.inmobi.media.d70) argument, index);
                return;
            case 14:
                com.applovin.impl.x2.p((AppLovinPostbackListener) target, (String) argument, index);
                return;
            // Any kind not matched above, including negative bytes, lands here.
            default:
                com.applovin.impl.x2.P((AppLovinAdRewardListener) target, (AppLovinAd) argument, index);
        }
    }

    public MultiTaskRunnable(Object obj, int i, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.index = i;
        this.argument = obj2;
    }

    public MultiTaskRunnable(Object obj, Object obj2, int i, byte b) {
        this.kind = b;
        this.target = obj;
        this.argument = obj2;
        this.index = i;
    }
}
