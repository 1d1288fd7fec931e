/*
 * Wraps one of many small deferred actions as a Kotlin no-argument function: kind selects the
 * action and payload is cast to whatever that action needs. invoke runs the chosen case and
 * returns its value, or Unit for actions with no result. Any throwable from a case, checked ones
 * included, passes through rethrow unchanged, so Function0 need not declare them. The second
 * constructor fixes kind 2 for a callback holder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.EnqueueRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchTask implements Function0 {
    /**
     * Selects the case in invoke; every value above 28 reaches the default case.
     */
    public final byte kind;
    public final Object payload;

    // Runs the action selected by kind on the payload.
    @Override
    public final Object invoke() {
        try {
            Object obj = null;
            switch (kind) {
                case 0:
                    // Key name is the storage's key prefix plus a fixed suffix, e.g. prefix p
                    // gives p.amazon.tokens.
                    return ((AttributesStore) payload).storage.keyPrefix() + ".amazon.tokens";
                case 1:
                    return kotlin.collections.ArraysKt.asList((Object[]) payload);
                case 2:
                    ((Function0) ((CallbackHolder) payload).callback).invoke();
                    throw null;
                case 3:
                    return LazyTask.run((LazyTask) payload);
                case 4: {
                    CustomerInfoListener listener = (CustomerInfoListener) payload;
                    // Hands the listener a customer info with no entitlements, empty maps, the
                    // current time for both dates, the preview-mode user id, and a subscriber JSON
                    // holding empty subscriptions and non_subscriptions objects.
                    Date date = new Date();
                    EmptyMap emptyMap = EmptyMap.INSTANCE;
                    Entitlements entitlements = new Entitlements(emptyMap, VerificationStatus.NOT_REQUESTED);
                    JSONObject json = new JSONObject();
                    JSONObject subscriber = new JSONObject();
                    subscriber.put("subscriptions", new JSONObject());
                    subscriber.put("non_subscriptions", new JSONObject());
                    json.put("subscriber", subscriber);
                    CustomerInfoSource source = CustomerInfoSource.get();
                    listener.onReceived(new CustomerInfo(entitlements, emptyMap, emptyMap, date, 3, date, "$RC_PREVIEW_MODE_USER", null, null, json, source, true, EmptySet.INSTANCE));
                    return Unit.INSTANCE;
                }
                case 5: {
                    ValuePair pair = (ValuePair) payload;
                    // Returns the named subdirectory of the app cache, creating it and any missing
                    // parents first.
                    File cacheDir = ((Application) pair.first).getCacheDir();
                    String name = (String) pair.second;
                    File file = new File(cacheDir, name);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    return file;
                }
                case 6: {
                    DiagnosticsHelper helper = (DiagnosticsHelper) payload;
                    LogLevel level = LogLevel.VERBOSE;
                    // Logs only when the configured level is VERBOSE or earlier in enum order; the
                    // file is deleted either way.
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.v("[Purchases] - " + level.name(), "Diagnostics collection disabled. Deleting the diagnostics file.");
                    }
                    helper.fileHelper.deleteFile();
                    return Unit.INSTANCE;
                }
                // Blocks the calling thread until the latch opens; an InterruptedException leaves
                // through rethrow.
                case 7:
                    ((LatchHolder) payload).latch.await();
                    return Unit.INSTANCE;
                case 8: {
                    File cacheDir = ((Context) ((ContextHolder) payload).context).getCacheDir();
                    // Yields null when the context reports no cache directory; the fonts directory
                    // is only named here, not created.
                    return cacheDir != null ? new File(cacheDir, "rc_paywall_fonts") : obj;
                }
                case 9: {
                    OpenHelperConfig config = (OpenHelperConfig) payload;
                    Context context = config.context;
                    String name = config.name;
                    SQLiteOpenHelper helper;
                    // With a name and no-backup requested, the database goes under the no-backup
                    // files directory by absolute path; otherwise the configured name, null
                    // included, goes to OpenHelper as is.
                    if (name != null && config.useNoBackupDirectory) {
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        String absolutePath = new File(Objects.requireNonNull(noBackupFilesDir), name).getAbsolutePath();
                        helper = new OpenHelper(context, absolutePath, new TaggedDelegate((byte) 13), config.callback, config.allowDataLossOnRecovery);
                    } else {
                        helper = new OpenHelper(context, config.name, new TaggedDelegate((byte) 13), config.callback, config.allowDataLossOnRecovery);
                    }
                    helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                    return helper;
                }
                case 10: {
                    String text = ((PurchaseRecord) payload).payloadString;
                    // Blank text gives an empty object, and text that fails to parse is logged and
                    // also gives one, so this case returns a JSONObject in every path.
                    if ((StringChecks.isBlank(text) ? null : text) == null) {
                        return new JSONObject();
                    }
                    try {
                        obj = new JSONObject(text);
                    } catch (JSONException e) {
                        Log.e("[Purchases] - ERROR", "Failed to parse payload as JSON: ".concat(text), e);
                    }
                    return obj == null ? new JSONObject() : obj;
                }
                case 11: {
                    PreferenceStore store = ((PreferencesOwner) payload).store;
                    // Removes every key that starts with the store's prefix, compared
                    // case-sensitively, through one editor applied at the end, while holding the
                    // store's lock.
                    synchronized (store) {
                        SharedPreferences.Editor edit = ((SharedPreferences) store.preferences).edit();
                        Iterator<String> it = ((SharedPreferences) store.preferences).getAll().keySet().iterator();
                        while (it.hasNext()) {
                            String next = it.next();
                            if (next != null && kotlin.text.StringsKt.startsWith(next, (String) store.keyPrefix(), false)) {
                                edit.remove(next);
                            }
                        }
                        edit.apply();
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    TaskState task = ((TaskHolder) payload).task;
                    // True once the task is no longer active or has completed.
                    return !task.isActive() || task.isCompleted();
                }
                case 13:
                    return new FlowWrapper(((StateHolder) payload).state);
                case 14: {
                    PolymorphicHandler handler = (PolymorphicHandler) payload;
                    // Builds an open polymorphic descriptor with no element descriptors, whose
                    // builder is a DispatchingFunction over the handler, then pairs it with the
                    // handler's base class.
                    Descriptor descriptor = DescriptorBuilders.build("kotlinx.serialization.Polymorphic", PolymorphicKinds.OPEN, new ClassDescriptor[0], new DispatchingFunction(handler, (byte) 13));
                    return new TypeContextDescriptor(descriptor, handler.baseClass);
                }
                case 15: {
                    ResultCallback4 resultCallback4 = (ResultCallback4) payload;
                    // A null callback is skipped; Unit is returned either way.
                    if (resultCallback4 != null) {
                        resultCallback4.invoke(NoResult.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    UUID randomUUID = UUID.randomUUID();
                    // A new random UUID string on every call.
                    return randomUUID.toString();
                }
                case 17:
                    return InputReader.readFrom((InputHolder) payload);
                case 18:
                    ((ObservedTask) payload).getSource().register(new SourceObserver((ObservedTask) payload, (byte) 0));
                    return Unit.INSTANCE;
                case 19:
                    // The payload is returned as a value, not thrown.
                    return (Throwable) payload;
                case 20: {
                    Descriptor descriptor = (Descriptor) payload;
                    return DescriptorUtils.derive(descriptor, descriptor.parameters);
                }
                case 21:
                    // An empty list throws IndexOutOfBoundsException, which leaves through
                    // rethrow.
                    return ((ListEntry) ((ArrayList) payload).get(0)).value();
                case 22:
                    return new ResultWrapper((byte[]) payload);
                case 23: {
                    Object store = payload;
                    // Same prefix rule as case 0, with the subscriber attributes suffix.
                    return ((AttributesStore) store).storage.keyPrefix() + ".subscriberAttributes";
                }
                case 24: {
                    WorkContinuationImpl continuation = (WorkContinuationImpl) payload;
                    String tag = androidx.work.Logger.tagWithPrefix("EnqueueRunnable");
                    WorkManagerImpl workManagerImpl = continuation.getWorkManagerImpl();
                    // Refuses the continuation when any of its own ids is among its prerequisites;
                    // otherwise writes it in one database transaction and schedules only when the
                    // write asks for it.
                    boolean hasCycle = false;
                    HashSet hashSet = new HashSet();
                    hashSet.addAll(continuation.getIds());
                    java.util.Set prerequisites = WorkContinuationImpl.prerequisitesFor(continuation);
                    Iterator iterator = hashSet.iterator();
                    // Stops at the first own id found among the prerequisites; with none found,
                    // the own ids are removed again, which empties the set.
                    while (true) {
                        if (!iterator.hasNext()) {
                            hashSet.removeAll(continuation.getIds());
                            break;
                        } else if (prerequisites.contains((String) iterator.next())) {
                            hasCycle = true;
                            break;
                        }
                    }
                    if (hasCycle) {
                        // The cycle is reported with the continuation and the case returns null
                        // rather than Unit.
                        Failures.report(continuation, ")", "WorkContinuation has cycles (");
                        return obj;
                    }
                    androidx.work.Configuration configuration = workManagerImpl.getConfiguration();
                    WorkDatabase workDatabase = workManagerImpl.getWorkDatabase();
                    // The limit check and the insert share one transaction; endTransaction in
                    // finally rolls back unless setTransactionSuccessful was reached, e.g. when
                    // the limit check throws.
                    workDatabase.beginTransaction();
                    boolean needsScheduling;
                    try {
                        WorkLimits.checkContentUriTriggerWorkerLimits(workDatabase, configuration, continuation);
                        needsScheduling = new EnqueueRunnable(continuation).addToDatabase();
                        workDatabase.setTransactionSuccessful();
                    } finally {
                        workDatabase.endTransaction();
                    }
                    // Schedulers run only after the transaction has ended and only when
                    // addToDatabase returned true.
                    if (needsScheduling) {
                        androidx.work.impl.Schedulers.schedule(configuration, workDatabase, workManagerImpl.getSchedulers());
                    }
                    return Unit.INSTANCE;
                }
                case 25:
                    // Runs the worker's doWork synchronously on the calling thread.
                    return ((Worker) payload).doWork();
                case 26:
                    // Cases 26 to 28 and the default hand the payload to inmobi helpers and return
                    // their result unchanged.
                    return com.inmobi.media.a50.b((com.inmobi.media.z40) payload);
                case 27:
                    return com.inmobi.media.e9.b((com.inmobi.media.n8) payload);
                case 28:
                    return com.inmobi.media.fm0.a((com.inmobi.media.fm0) payload);
                default:
                    return com.inmobi.media.g2.b((com.inmobi.media.g2) payload);
            }
        } catch (Throwable thrown) {
            // rethrow always throws first, so this throw statement never completes; the caught
            // throwable leaves invoke unwrapped.
            throw rethrow(thrown);
        }
    }

    public SwitchTask(Object obj, byte b) {
        this.kind = b;
        this.payload = obj;
    }

    /**
     * Kind is fixed at 2 and the predicate argument is not stored.
     */
    public SwitchTask(CallbackHolder holder, ExceptionPredicate exceptionPredicate) {
        this.kind = (byte) 2;
        this.payload = holder;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable propagates as is
        // without a throws clause; the RuntimeException return type lets callers write throw
        // rethrow(x).
        throw (T) thrown;
    }
}
