/*
 * Bundles five captured objects and implements five callback interfaces, each method casting the
 * slots by position to its own types, so running a callback the instance was not built for can
 * throw ClassCastException. onPurchasesQueried either logs a duplicate billing reply, or tracks a
 * query-purchases diagnostic and forwards the purchases to callbackDispatcher. then chains a
 * backend fetch onto finished installation ID and token tasks. finishSubmit saves a custom news
 * feed and onValue shows or clears a code-check result in a dialog. onComplete settles a
 * TaskCompletionSource from a task result applied to a DatabaseRepo.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Holds five captured values and serves as one of several callbacks; each callback
 * reads the captured values as different types.
 */
public final class TaskCallbackHolder implements Continuation, PurchasesQueriedListener, SubmitListener, OnCompleteListener, SliderCallback {
    /**
     * Slot order is the contract: for example onPurchasesQueried reads an AtomicBoolean,
     * QueryPurchasesHandler, String, Date and CallbackDispatcher in that order, while then reads a
     * FetchHandler, two Tasks, a Date and a HashMap.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    public final Object fourthArg;

    public final Object fifthArg;

    public TaskCallbackHolder(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
    }

    /**
     * The hasCalled flag is shared by all replies to one query, so the diagnostic and the
     * dispatcher call happen at most once per flag.
     */
    @Override
    public final void onPurchasesQueried(BillingResult result, List purchases) {
        AtomicBoolean hasCalled = (AtomicBoolean) this.firstArg;
        QueryPurchasesHandler queryPurchasesListenerWrapper = (QueryPurchasesHandler) this.secondArg;
        String productType = (String) this.thirdArg;
        Date startTime = (Date) this.fourthArg;
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) this.fifthArg;
        // getAndSet(true) returns the old value: the first call sees false and falls through to
        // the processing below, and every later call sees true and enters this branch.
        if (hasCalled.getAndSet(true)) {
            // A repeated response for the same query is only logged.
            LogEvent event = LogEvent.GOOGLE_ERROR;
            DeferredMessage message = new DeferredMessage(event, result, (byte) 6);
            // The event is always GOOGLE_ERROR here, so only that branch runs, and it logs
            // whatever LogConfig.level is. The level-gated branches log only when
            // LogConfig.level is at or below their level.
            switch (event) {
                case DEBUG:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                case GOOGLE_ERROR:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                case GOOGLE_WARNING:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case INFO:
                    {
                        LogLevel level = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.i(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case PURCHASE:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case RC_ERROR:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                case RC_PURCHASE_SUCCESS:
                    {
                        LogLevel level = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.i(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case RC_SUCCESS:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case USER:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case WARNING:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case AMAZON_WARNING:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case AMAZON_ERROR:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                case GALAXY_WARNING:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(TextUtil.appendAndBuild(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case GALAXY_ERROR:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                // Reached only for a LogEvent constant that has no case above.
                default:
                    ExhaustiveWhen.fail();
                    return;
            }
            return;
        }
        // Every purchase's product ids are appended into one flat list for found_product_ids; with
        // no purchases the list is empty, but the event is still tracked.
        ArrayList productIds = new ArrayList<>();
        Iterator iterator = purchases.iterator();
        while (iterator.hasNext()) {
            CollectionUtils.addAllTo(((ReceiptRequest) iterator.next()).getProductIds(), productIds);
        }
        // The tracker may be null, in which case no diagnostic is sent but the purchases are still
        // forwarded below.
        DiagnosticsTracker diagnostics = ((BillingWrapper) queryPurchasesListenerWrapper.billingWrapper).diagnosticsTracker;
        if (diagnostics != null) {
            NamedValue[] values = new NamedValue[5];
            int responseCode = result.responseCode;
            String debugMessage = result.debugMessage;
            int durationUnit = Durations.unit;
            // Response time spans from the captured startTime to the current time when this reply
            // is handled.
            long elapsed = Kind.millisBetween(startTime, new Date());
            DiagnosticsEventName eventName = DiagnosticsEventName.GOOGLE_QUERY_PURCHASES_REQUEST;
            values[0] = new NamedValue("product_type_queried", productType);
            Integer boxedResponseCode = responseCode;
            values[1] = new NamedValue("billing_response_code", boxedResponseCode);
            values[2] = new NamedValue("billing_debug_message", debugMessage);
            Long responseTime = Durations.toMillis(elapsed);
            values[3] = new NamedValue("response_time_millis", responseTime);
            values[4] = new NamedValue("found_product_ids", productIds);
            diagnostics.trackEvent(eventName, Maps.fromEntries(values));
        }
        // Forwarded with the unmodified result and purchase list, after any diagnostic has been
        // tracked.
        callbackDispatcher.onRecordsReceived(result, purchases);
    }

    /**
     * The task argument is ignored and only the two captured tasks are inspected; an unfinished
     * task reports isSuccessful as false and is treated as a failure.
     */
    @Override
    public final Object then(Task task) {
        FetchHandler configFetchHandler = (FetchHandler) this.firstArg;
        Task installationIdTask = (Task) this.secondArg;
        Task installationAuthTokenTask = (Task) this.thirdArg;
        Date fetchTime = (Date) this.fourthArg;
        HashMap currentCustomVariables = (HashMap) this.fifthArg;
        // The ID task is checked first, so if both failed the returned error names the ID and
        // carries only that task's exception as its cause.
        if (!installationIdTask.isSuccessful()) {
            return Tasks.forException(new RemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.getException()));
        }
        if (!installationAuthTokenTask.isSuccessful()) {
            return Tasks.forException(new RemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.",
                    installationAuthTokenTask.getException()));
        }
        // Reached only when both tasks succeeded, so both getResult calls return values rather
        // than throwing.
        String installationId = (String) installationIdTask.getResult();
        String installationToken = ((InstallationToken) installationAuthTokenTask.getResult()).token;
        try {
            // fetchFromBackend runs directly on the thread executing this continuation, and a
            // RemoteConfigException it throws becomes a failed Task instead of escaping.
            FetchResponse fetchResponse = configFetchHandler.fetchFromBackend(installationId, installationToken, fetchTime, currentCustomVariables);
            // Any non-zero status returns the response unchanged and skips storing; only status 0
            // hands fetchedConfigs to processFetchedConfig and then, on
            // configFetchHandler.executor, continues with a SuccessStep that holds the response.
            if (fetchResponse.status != 0) {
                return Tasks.forResult(fetchResponse);
            }
            return ((RemoteConfigFetcher) configFetchHandler.configStore).processFetchedConfig(fetchResponse.fetchedConfigs)
                    .onSuccessTask((Executor) configFetchHandler.executor, new SuccessStep(fetchResponse, (byte) 10));
        } catch (RemoteConfigException exception) {
            return Tasks.forException(exception);
        }
    }

    /**
     * Passes 1 to saveCustomNewsFeed when no JSON was supplied and 3 when it was. Source selection is
     * shown only after the source is added.
     */
    @Override
    public final void finishSubmit() {
        NewsRssFragment newsRssFragment = (NewsRssFragment) this.firstArg;
        String siteUrl = (String) this.secondArg;
        String name = (String) this.thirdArg;
        String description = (String) this.fourthArg;
        JSONObject json = (JSONObject) this.fifthArg;
        // The JSON only chooses between 1 and 3; its contents are not passed to
        // saveCustomNewsFeed.
        AppDataStore.instance.saveCustomNewsFeed(json == null ? 1 : 3, siteUrl, name, description);
        newsRssFragment.showSourceSelection(true);
    }

    /**
     * Handles one Boolean verdict: true closes the dialog and reports TRUE to callback at most
     * once, while false sets the incorrect-code error on validationTextField and leaves the dialog
     * open.
     */
    @Override
    public final void onValue(Object result) {
        AtomicBoolean completed = (AtomicBoolean) this.firstArg;
        AppDialog dialog = (AppDialog) this.secondArg;
        SliderCallback callback = (SliderCallback) this.thirdArg;
        TextInputLayout validationTextField = (TextInputLayout) this.fourthArg;
        // The activity is used only to resolve the error string.
        Context activity = (Activity) this.fifthArg;
        try {
            if (((Boolean) result).booleanValue()) {
                // compareAndSet lets only the first true result dismiss and notify; repeated true
                // results return without doing anything.
                if (completed.compareAndSet(false, true)) {
                    dialog.dismiss();
                    Boolean bool = Boolean.TRUE;
                    callback.onValue(bool);
                }
                return;
            }
            validationTextField.setError(activity.getString(R.string.login_error_incorrect_code));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A successful task applies its value to the local database tree and completes the future with
     * a new snapshot. A failed task falls back to chatResult when it holds a value, or else fails the
     * future with the task's exception.
     */
    @Override
    public final void onComplete(Task task) {
        SnapshotHolder topSnapshot = (SnapshotHolder) this.firstArg;
        TaskCompletionSource settableFuture = (TaskCompletionSource) this.secondArg;
        SnapshotResult chatResult = (SnapshotResult) this.thirdArg;
        CallbackStore callbackStore = (CallbackStore) this.fourthArg;
        DatabaseRepo targetRepository = (DatabaseRepo) this.fifthArg;
        DatabaseRepo repository = (DatabaseRepo) topSnapshot.repository;
        // TaskCompletionSource.setResult throws IllegalStateException on a second completion, so
        // when the future is already settled this later outcome is dropped.
        if (settableFuture.getTask().isComplete()) {
            return;
        }
        if (task.isSuccessful()) {
            Object event = task.getResult();
            List<String> query = callbackStore.path;
            List<String> tag = query;
            // The query path is marked active before the result is applied and marked inactive
            // only after the future is set.
            repository.setQueryActive(query, true);
            // Unfiltered requires orderKey null and both limits 0; for example orderKey null,
            // limitFirst 0 and limitLast 5 counts as filtered and takes the merge branch.
            boolean unfiltered = callbackStore.orderKey == null && callbackStore.limitFirst == 0 && callbackStore.limitLast == 0;
            DatabaseRepo syncTree = repository;
            List events;
            // Unfiltered queries take the event as a user overwrite at the query's path. Filtered
            // ones hold only the query's children, which are merged into the node.
            if (unfiltered) {
                events = syncTree.applyUserOverwrite(tag, event);
            } else {
                ChatQuery existing = callbackStore.derive();
                events = syncTree.mergeQueryResult(existing, event);
            }
            // Events go to targetRepository, which need not be the repository that applied them.
            targetRepository.postEvents(events);
            ChatRef chatRef = new ChatRef(callbackStore.repo, callbackStore.path);
            String watch = callbackStore.orderKey;
            Object filter2 = event;
            // The snapshot pairs a ChatRef for the query's repo and path with the raw task result,
            // not the tree's merged node.
            SnapshotResult deferredResult = new SnapshotResult(chatRef, filter2);
            settableFuture.setResult(deferredResult);
            repository.setQueryActive(query, false);
        } else {
            boolean empty = chatResult.indexed.node.isEmpty();
            if (!empty) {
                settableFuture.setResult(chatResult);
            } else {
                Exception exceptionOrNull = task.getException();
                // If the failed task reports no exception, requireNonNull throws
                // NullPointerException and the future stays unset.
                Objects.requireNonNull(exceptionOrNull);
                settableFuture.setException(exceptionOrNull);
            }
        }
    }
}
