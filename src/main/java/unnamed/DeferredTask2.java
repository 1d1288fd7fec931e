/*
 * Runs one of eleven deferred actions, chosen by the kind byte. Each action reads its five
 * arguments from the generic fields and casts them to the types it needs. The actions are:
 * handling the registration request's outcome, releasing an audio track, fetching and caching an
 * entry's transfers before posting a view update, grouping store products by type and querying the
 * missing ones, and styling two filter buttons. The remaining branches pass their five arguments
 * unchanged to static helpers of event, mediation, ad and web-view classes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.ConditionVariable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivityRegister;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeferredTask2 implements Runnable {
  /**
   * Selects the branch in run(). Values 0 to 9 have their own cases, and any other value falls to
   * the default branch.
   */
  public final byte kind;
  /**
   * The argument slots are untyped. If the arguments do not match what the chosen kind expects,
   * the casts in run() fail with ClassCastException.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fifth;
  public final Object fourth;

  /**
   * Builds a kind-0 task holding the activity, the progress dialog to dismiss, the response and
   * throwable references set by the request, and the input layout that shows a server error
   * message.
   */
  public DeferredTask2(ActivityRegister activity, AppDialog progressDialog, AtomicReference response,
      TextInputLayout inputLayout, AtomicReference error) {
    this.kind = 0;
    this.first = activity;
    this.second = progressDialog;
    this.third = response;
    this.fourth = inputLayout;
    this.fifth = error;
  }

  /**
   * The fourth parameter is stored in fifth and the fifth in fourth. For example, a kind-1 caller
   * passes the TrackConfig as the fourth argument and the ConditionVariable as the fifth.
   */
  public DeferredTask2(Object first, Object second, Object third, Object fifth, Object fourth, byte kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fifth = fifth;
    this.fourth = fourth;
  }

  @Override
  public void run() {
    // Used only as the loop counter when filling the transfer cache in kind 3.
    int index = 0;
    switch (kind) {
      case 0 -> {
        ActivityRegister context = (ActivityRegister) first;
        AppDialog progressDlg = (AppDialog) second;
        AtomicReference<retrofit2.Response> ar = (AtomicReference<retrofit2.Response>) third;
        TextInputLayout editText = (TextInputLayout) fourth;
        AtomicReference<Throwable> at = (AtomicReference<Throwable>) fifth;

        // The progress dialog is dismissed before any branching, so it closes whatever the outcome
        // is.
        progressDlg.dismiss();
        // A null response means the request produced no response at all. The throwable reference
        // then holds the cause, which is recorded and followed by a snackbar.
        if ((ar.get()) != null) {
          if (ar.get().isSuccessful()) {
            AppDialogBuilder builder = new AppDialogBuilder(context);
            AppDialog dlg = builder.create();

            dlg.setTitle(context.getString(R.string.register_dialog_success_title));
            dlg.setMessage(context.getString(R.string.register_dialog_success_message));
            dlg.setButton(
                DialogInterface.BUTTON_POSITIVE,
                dlg.getContext().getString(R.string.common_button_ok),
                new DialogClickListener2(context, (byte) 0));

            AppDataStore.instance.showDialog(dlg);
          } else {
            // For a non-successful status, the JSON error body supplies the "message" shown as the
            // input layout's error.
            if (ar.get().errorBody() != null) {
              try {
                // The body text is read once into responseError. The same string is then both
                // recorded with the status code and parsed as JSON.
                var responseError = ar.get().errorBody().string();
                SpanFactory.recordHttpError(ar.get().code(), responseError);

                var errorJson = new JSONObject(responseError);
                String error = errorJson.optString("message");

                editText.setError(error);
              } catch (Exception ex) {
                ex.printStackTrace();
                SpanFactory.recordError("unreadable error body", ex);
                AppDataStore.instance.showSnackbarWithoutAction(
                    context, context.getString(R.string.common_error_generic), -1, true);
              }
            } else {
              SpanFactory.recordError(
                  "http " + ar.get().code() + " with no error body", null);
              AppDataStore.instance.showSnackbarWithoutAction(
                  context, context.getString(R.string.reset_error_response_error_null), -1, true);
            }
          }
        } else {
          SpanFactory.recordError("no response", at.get());
          AppDataStore.instance.showSnackbarWithoutAction(
              context, context.getString(R.string.reset_error_response_null), -1, true);
        }
      }
      case 1 -> {
        AudioTrack track = (AudioTrack) this.first;
        AudioSinkListener listener = (AudioSinkListener) this.second;
        Handler eventHandler = (Handler) this.third;
        TrackConfig eventDispatcher = (TrackConfig) this.fifth;
        ConditionVariable conditionVariable = (ConditionVariable) this.fourth;

        // The flush and release calls sit in try, so the finally block still notifies the
        // listener, opens the condition variable and updates the shared counter even if releasing
        // throws.
        try {
          track.flush();
          track.release();
        } finally {
          // The event is posted only while the handler's looper thread is alive, so the callback
          // goes to a thread that can still run it.
          if (listener != null && eventHandler.getLooper().getThread().isAlive()) {
            eventHandler.post(new AudioSinkTask(listener, eventDispatcher, (byte) 27));
          }
          // Opening the condition variable wakes any thread blocked on it while waiting for this
          // release.
          conditionVariable.open();
          // pendingReleaseCount is shared by the release tasks and guarded by releaseLock. The
          // task that brings it to 0 shuts down the shared executor and sets the field to null.
          synchronized (AudioOutput.releaseLock) {
            AudioOutput.pendingReleaseCount--;
            if (AudioOutput.pendingReleaseCount == 0) {
              AudioOutput.releaseExecutor.shutdown();
              AudioOutput.releaseExecutor = null;
            }
          }
        }
      }
      case 2 -> {
        EventServiceImpl eventService = (EventServiceImpl) this.first;
        String eventType = (String) this.second;
        Map<String, String> postbackParameters = (Map<String, String>) this.third;
        Map<String, String> secondParameters = (Map<String, String>) this.fifth;
        Map<String, String> thirdParameters = (Map<String, String>) this.fourth;

        // Forwards the five arguments unchanged to the event service's static helper.
        EventServiceImpl.g(eventService, eventType, postbackParameters, secondParameters, thirdParameters);
      }
      case 3 -> {
        PointsGridFragment pg = (PointsGridFragment) this.first;
        Handler mainHandler = (Handler) this.second;
        TableLayout tblTotalPoints = (TableLayout) this.third;
        TextView textView = (TextView) this.fifth;
        LinearLayout llTotalPointsProgress = (LinearLayout) this.fourth;

        // The entry's transfers are fetched only when the cache is empty. Otherwise the view update is
        // posted straight away.
        if (pg.cachedTransfers.isEmpty()) {
          try {
            // The entry id from GameweekPageView is used when it is non-empty; otherwise the
            // manager id from the data store is used.
            String managerId =
                TextUtils.isEmpty(GameweekPageView.entryId)
                    ? AppDataStore.instance.getManagerId()
                    : GameweekPageView.entryId;
            AppDataStore dataStore = AppDataStore.instance;
            // execute() is a blocking call, so this branch must run off the main thread. The view
            // change is therefore posted to mainHandler afterwards.
            retrofit2.Response<ResponseBody> resp =
                dataStore.getApiService().getEntryTransfers(dataStore.getAccessToken(), managerId)
                    .execute();
            JSONArray json = new JSONArray(resp.body().string());

            // optJSONObject adds null for any array element that is not a JSON object.
            for (index = 0; index < json.length(); index++) {
              pg.cachedTransfers.add(json.optJSONObject(index));
            }

            // The cache expires at the deadline (in epoch milliseconds) of the event picked by the
            // current index. Without such an event the expiry is set to the maximum so that the
            // cache is never refreshed again.
            var store = AppDataStore.instance;
            // If the events lookup fails, the transfers already added stay cached while
            // cacheExpiry keeps its previous value.
            JSONArray events = store.getStaticData().optJSONArray("events");
            // optJSONObject returns null for an out-of-range position, for example when
            // getNextEventId() is 0. A missing "events" array throws and is caught below.
            JSONObject event = events.optJSONObject(store.getNextEventId() - 1);
            // The deadline is stored in seconds and multiplied by 1000. For example, with
            // getNextEventId() of 5, element 4 is picked, and a deadline of 1,700,000,000 becomes
            // 1,700,000,000,000 ms.
            pg.cacheExpiry =
                event == null ? Long.MAX_VALUE : event.optLong("deadline_time_epoch") * 1000;
          } catch (Exception ex) {
            AppDataStore.instance.lastError = ex;
            ex.printStackTrace();
          }
        }

        // The update is posted even after a failed fetch, so the view shows whatever the cache
        // holds.
        mainHandler.post(
            new ViewUpdateTask(pg, tblTotalPoints, textView, llTotalPointsProgress, (byte) 3));
      }
      case 4 -> {
        MediationServiceImpl mediationService = (MediationServiceImpl) this.first;
        com.applovin.impl.g3 networkName = (com.applovin.impl.g3) this.second;
        Map<String, Object> parameters = (Map<String, Object>) this.third;
        Map<String, Object> listenerCallback =
            (Map<String, Object>) this.fifth;
        Activity activity = (Activity) this.fourth;

        MediationServiceImpl.e(mediationService, networkName, parameters, listenerCallback, activity);
      }
      case 5 -> {
        List<StoreProduct> purchases = (List<StoreProduct>) this.first;
        LinkedHashSet<String> ids = (LinkedHashSet<String>) this.second;
        Event2 billingClientLifecycle = (Event2) this.third;
        SkuDetailsCallback callback = (SkuDetailsCallback) this.fifth;
        DispatchingFunction onError = (DispatchingFunction) this.fourth;

        Iterable<StoreProduct> groupedSkuDetails = purchases;
        // Groups the products by product type in first-seen order. For example, a:inapp, b:subs,
        // c:inapp gives {inapp:[a,c], subs:[b]}.
        LinkedHashMap<String, List<StoreProduct>> groupedSkuDetails2 = new LinkedHashMap<>();
        for (Object element : groupedSkuDetails) {
          StoreProduct sku = (StoreProduct) element;
          String type = sku.getProductInfo().getType();
          List<StoreProduct> value = groupedSkuDetails2.get(type);
          if (value == null) {
            value = new ArrayList<>();
            groupedSkuDetails2.put(type, value);
          }
          value.add(sku);
        }
        LinkedHashMap<String, List<StoreProduct>> skuDetailsByType =
            new LinkedHashMap<>(groupedSkuDetails2);

        // Entries of ids that are not among the grouped keys are queried as in-app items.
        // PurchaseFlowAction then handles the result, and failures go to onError through
        // ActionInvoker2. When nothing is left, the callback gets the map at once.
        Set<String> unfetchedSkuList = CollectionUtils.subtract(ids, skuDetailsByType.keySet());
        if (!unfetchedSkuList.isEmpty()) {
          ((BillingClientBase) billingClientLifecycle.billingClient).querySkuDetails(PurchaseType.INAPP, unfetchedSkuList, new PurchaseFlowAction(
              billingClientLifecycle, skuDetailsByType, callback, (byte) 10),
              new ActionInvoker2(onError, (byte) 1));
        } else {
          callback.invoke(skuDetailsByType);
        }
      }
      case 6 -> {
        PriceChangesView pc = (PriceChangesView) this.first;
        MaterialButton btnAll = (MaterialButton) this.second;
        String strAll = (String) this.third;
        MaterialButton btnOwn = (MaterialButton) this.fifth;
        String strOwn = (String) this.fourth;

        ActivityMain activity = pc.activity;
        var filterNames = pc.filterNames;
        // Each button is styled as selected when its label is among the view's current filter
        // names.
        TransferListView.styleFilterButton(activity, btnAll, R.drawable.ic_filter_all, strAll, filterNames.contains(strAll));
        TransferListView.styleFilterButton(activity, btnOwn, R.drawable.ic_filter_team, strOwn, filterNames.contains(strOwn));
      }
      case 7 -> {
        com.applovin.impl.f1 interstitialAd = (com.applovin.impl.f1) this.first;
        View adView = (View) this.second;
        FrameLayout skipLabel = (FrameLayout) this.third;
        ViewTreeObserver viewTreeObserver = (ViewTreeObserver) this.fifth;
        LayoutChangeCallback onLayoutChangeListener = (LayoutChangeCallback) this.fourth;

        // Passes the ad, its view, the frame layout, the observer and the layout listener
        // unchanged to the static helper.
        com.applovin.impl.f1.o(interstitialAd, adView, skipLabel, viewTreeObserver, onLayoutChangeListener);
      }
      case 8 -> {
        com.applovin.impl.m6 nativeAd2 = (com.applovin.impl.m6) this.first;
        String mute = (String) this.second;
        com.applovin.impl.c3 listenerWithData2 = (com.applovin.impl.c3) this.third;
        Activity activity2 = (Activity) this.fifth;
        MaxAdFormat adFormat = (MaxAdFormat) this.fourth;

        // Passes the arguments unchanged to the static helper, together with the activity and ad
        // format.
        com.applovin.impl.m6.s(nativeAd2, mute, listenerWithData2, activity2, adFormat);
      }
      case 9 -> {
        com.applovin.impl.r2 interstitialAd2 = (com.applovin.impl.r2) this.first;
        ResultCallback fullscreenAdImpl = (ResultCallback) this.second;
        AppLovinAd parentView =
            (AppLovinAd) this.third;
        ViewGroup timeToWaitMs = (ViewGroup) this.fifth;
        Activity currentAdValue = (Activity) this.fourth;

        // Passes the arguments unchanged to the static helper, with the view group and activity
        // last.
        com.applovin.impl.r2.o(interstitialAd2, fullscreenAdImpl, parentView, timeToWaitMs, currentAdValue);
      }
      default -> {
        // Every kind outside 0 to 9 reaches this call, so its fields must hold these five types.
        com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n) this.first,
            (String) this.second, (com.vungle.ads.internal.ui.x) this.third, (WebView) this.fifth,
            (Uri) this.fourth);
      }
    }
  }
}
