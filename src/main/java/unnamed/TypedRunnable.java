/*
 * Packs many unrelated small actions into one Runnable, chosen by the type byte given at
 * construction and applied to the stored target. run() casts the target to the class that branch
 * expects, so a target of the wrong class for its type fails with ClassCastException. The branches
 * restart or finish activities, start background loads, step spring animations frame by frame,
 * count down tasks and reference counters, log and perform a pending purchase action, refresh ad
 * banners and fixtures, deliver player messages, and load the emoji font. Apart from the fields of
 * each target, the branches share no state.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.TypefaceCompatUtil;
import androidx.emoji2.text.MetadataRepo;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.evrencoskun.tableview.layoutmanager.CellLayoutManager;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

public final class TypedRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and any other value,
     * including negative ones, runs the MatchFragment default branch.
     */
    public final byte type;
    /**
     * The object the chosen action works on. Its required class depends on type and is only
     * checked by the cast inside run().
     */
    public final Object target;

    public TypedRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }
    /**
     * Builds the external-message delivery action with the fixed type 24. Only the message is
     * stored; the player argument is not kept.
     */
    public TypedRunnable(PlayerInternal player, ExternalMessage message){
        this.type = 24;
        this.target = message;
    }

    /**
     * Fetches the emoji font, builds a Typeface from it, memory-maps the font file, and creates a
     * MetadataRepo from the two. The result goes to the loader's callback. It returns at once if
     * no callback is set. Every failure, including a non-OK fetch result, reaches onFailed through
     * the catch at the bottom. cleanUp runs after both outcomes. The callback is re-read under
     * loader.lock each time it is used, so a callback cleared in the meantime is not called.
     */
    private final void loadEmojiCompat() {
        FontEmojiLoader loader = (FontEmojiLoader) this.target;
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo requestResult = loader.fetchFont();
            int resultCode = requestResult.resultCode;
            if (resultCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any code other than 0, including 2, throws here, so the catch below reports it
            // through onFailed.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo metadata;
            try {
                // The outer trace section wraps both the typeface and the repo creation. Each
                // beginSection is paired with an endSection in a finally block, so a throw never
                // leaves a section open.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.context;
                FontInfo[] fonts = new FontInfo[]{requestResult};
                Trace.beginSection(TraceHelper.sectionName("TypefaceCompat.createFromFontInfo"));
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.createFromFontInfo(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                // MetadataRepo.create needs both the typeface and the mapped font buffer. A null
                // from either one throws, and the throw reaches onFailed.
                MappedByteBuffer buffer = (MappedByteBuffer) TypefaceCompatUtil.mmap(loader.context, null, requestResult.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = MetadataRepo.create(typeface, buffer);
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            synchronized (loader.lock) {
                TextEscaper textEscaper = loader.callback;
                if (textEscaper != null) {
                    textEscaper.onLoaded(metadata);
                }
            }
            loader.cleanUp();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                TextEscaper textEscaper = loader.callback;
                if (textEscaper != null) {
                    textEscaper.onFailed(th);
                }
            }
            loader.cleanUp();
        }
    }
    @Override
    public final void run() {
        switch (this.type) {
            // Starts the chat activity's periodic check, then runs the background task on the
            // shared thread-pool executor so it does not block the caller.
            case 0: {
                final ActivityChat activityChat = (ActivityChat) this.target;
                activityChat.startPeriodicCheck();
                new ActivityHolder(activityChat, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            // Runs the same background task as case 0 for the chat activity held by the holder,
            // without starting the periodic check.
            case 1: {
                Holder holder = (Holder) this.target;
                new ActivityHolder((ActivityChat) holder.target, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }

            // Recreates the activity unless it is already finishing. From API 28, plain recreate()
            // is used. Below that, it takes the reflective path when the needed members were
            // found. A null token, a null main thread, or any thrown error falls through to the
            // plain recreate() at the end.
            case 2: {
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    final Handler handler = ActivityRecreator.mainHandler;
                    Method method = ActivityRecreator.relaunchMethod;
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 28) {
                        activity.recreate();
                        return;
                    }
                    // On API 26 and 27 the reflected relaunch method must exist. On every level,
                    // at least one of the two stop methods must exist. For example, on SDK 25 with
                    // stopMethod found, the check passes even when method is null.
                    if ((i != 26 && i != 27 || method != null)
                            && (ActivityRecreator.stopMethod != null || ActivityRecreator.stopMethodLegacy != null)) {
                        try {
                            final Object token = ActivityRecreator.tokenField.get(activity);
                            if (token != null) {
                                Object mainThread = ActivityRecreator.mainThreadField.get(activity);
                                if (mainThread != null) {
                                    final Application application = activity.getApplication();
                                    final RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    // This is posted to the main handler rather than run inline,
                                    // so it runs later on that handler's thread, not during the
                                    // relaunch call.
                                    handler.post(new PairedRunnable(callbacks, token, (byte) 1));
                                    try {
                                        if (i == 26 || i == 27) {
                                            // On 26 and 27 the activity is relaunched by invoking
                                            // the reflected method on the main thread object with
                                            // the token and fixed arguments, instead of calling
                                            // recreate().
                                            method.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        // Posted in finally, so it is queued whether or not the
                                        // relaunch call throws. If the call does throw, the outer
                                        // catch then falls through to a plain recreate().
                                        handler.post(new TwoArgRunnable(application, callbacks, (byte) 2));
                                    }
                                    // A successful reflective pass returns here, so the fallback
                                    // recreate() below is skipped.
                                    return;
                                }
                            }
                        } catch (Throwable ignored) {
                            // Any reflection failure falls back to a plain recreate below.
                        }
                    }
                    activity.recreate();
                }
                return;
            }
            case 3:
                ((ActivityLogin) this.target).finish();
                return;
            // Same as case 1, but for the main activity held by the holder.
            case 4: {
                Holder holder = (Holder) this.target;
                new ActivityHolder((ActivityMain) holder.target, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            case 5:
                ((EventHandler) this.target).handle();
                return;
            // Runs one frame of the spring animation loop. It advances each animation that is due,
            // ends those that have settled, compacts the list, and posts the next frame callback
            // while any animations remain. The handler is taken from the target's ref.
            case 6: {
                AnimationFrameHandler frameHandler = (AnimationFrameHandler) ((AnimationFrameHandler) this.target).ref.value;
                // Two clock readings are taken: the first becomes each animation's frame time, and
                // the second is compared with delayed start times.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = frameHandler.animations;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    SpringMotion animation = (SpringMotion) arrayList.get(i2);
                    if (animation != null) {
                        LiteMap startTimes = frameHandler.delayedStartTimes;
                        Long l = (Long) startTimes.get(animation);
                        // An animation with a delayed start runs only once its start time is
                        // strictly before now. Its entry is removed the first time it runs.
                        if (l == null || l < uptimeMillis2) {
                            if (l != null) {
                                startTimes.remove(animation);
                            }
                            long lastFrame = animation.lastFrameTime;
                            // A zero lastFrameTime marks the first frame. That frame only records
                            // the time and applies the current value, without stepping the spring.
                            if (lastFrame == 0) {
                                animation.lastFrameTime = uptimeMillis;
                                animation.setPropertyValue(animation.value);
                            } else {
                                animation.lastFrameTime = uptimeMillis;
                                float durationScale = AnimationFrameHandler.getInstance().durationScale;
                                // Elapsed time is divided by the animator duration scale. For
                                // example, 16 ms elapsed at scale 0.5 gives a deltaTime of 32. A
                                // scale of 0 gives a deltaTime of 2147483647 instead of dividing
                                // by zero.
                                long deltaTime = durationScale == 0.0f ? 2147483647L : (long) ((uptimeMillis - lastFrame) / durationScale);
                                boolean skipToEnd = animation.skipToEndRequested;
                                float pendingPosition = animation.pendingFinalPosition;
                                boolean finished;
                                // Skip-to-end first applies any pending final position. It then
                                // sets the value to the final position and the velocity to zero,
                                // and finishes in this frame.
                                if (skipToEnd) {
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        animation.spring.finalPosition = pendingPosition;
                                        animation.pendingFinalPosition = Float.MAX_VALUE;
                                    }
                                    animation.value = (float) animation.spring.finalPosition;
                                    animation.velocity = 0.0f;
                                    animation.skipToEndRequested = false;
                                    finished = true;
                                } else {
                                    // A pending final position splits the step. The first half
                                    // runs toward the old target; then the new target is applied
                                    // and the second half runs from the halfway state. Integer
                                    // division drops any odd millisecond: a deltaTime of 33 gives
                                    // two steps of 16.
                                    if (pendingPosition != Float.MAX_VALUE) {
                                        MotionState halfStep = animation.spring.update(animation.value, animation.velocity, deltaTime / 2);
                                        SpringModel spring = animation.spring;
                                        spring.finalPosition = animation.pendingFinalPosition;
                                        animation.pendingFinalPosition = Float.MAX_VALUE;
                                        MotionState step = spring.update(halfStep.value, halfStep.velocity, deltaTime / 2);
                                        animation.value = step.value;
                                        animation.velocity = step.velocity;
                                    } else {
                                        MotionState step = animation.spring.update(animation.value, animation.velocity, deltaTime);
                                        animation.value = step.value;
                                        animation.velocity = step.velocity;
                                    }
                                    float max = Math.max(animation.value, -3.4028235E38f);
                                    animation.value = max;
                                    animation.value = Math.min(max, Float.MAX_VALUE);
                                    float velocity = animation.velocity;
                                    SpringModel spring2 = animation.spring;
                                    // The spring counts as settled only when the speed is below
                                    // velocityThreshold and the distance to the final position is
                                    // below valueThreshold. The value is then snapped exactly onto
                                    // the target.
                                    if (Math.abs(velocity) < spring2.velocityThreshold && Math.abs(animation.value - ((float) spring2.finalPosition)) < spring2.valueThreshold) {
                                        animation.value = (float) animation.spring.finalPosition;
                                        animation.velocity = 0.0f;
                                        finished = true;
                                    } else {
                                        finished = false;
                                    }
                                }
                                float min = Math.min(animation.value, Float.MAX_VALUE);
                                animation.value = min;
                                animation.value = Math.max(min, -3.4028235E38f);
                                animation.setPropertyValue(animation.value);
                                // A finished animation is stopped and reset, so it starts fresh
                                // next time. Its slot in the singleton handler's list is set to
                                // null rather than removed, which keeps the outer loop's index
                                // valid; listDirty marks the list for compaction below.
                                if (finished) {
                                    ArrayList endListeners = animation.endListeners;
                                    animation.running = false;
                                    AnimationFrameHandler instance = AnimationFrameHandler.getInstance();
                                    instance.delayedStartTimes.remove(animation);
                                    ArrayList instanceAnimations = instance.animations;
                                    int indexOf = instanceAnimations.indexOf(animation);
                                    if (indexOf >= 0) {
                                        instanceAnimations.set(indexOf, null);
                                        instance.listDirty = true;
                                    }
                                    animation.lastFrameTime = 0;
                                    animation.started = false;
                                    // For each listener's progress bar whose drawable level is
                                    // 10000: if hidden, its pending show is cancelled; if visible,
                                    // it is hidden now once minShowTime has passed, or else after
                                    // the rest. For example, minShowTime 500 and shown 200 ms ago
                                    // posts the hide 300 ms later.
                                    for (int i3 = 0; i3 < endListeners.size(); i3++) {
                                        if (endListeners.get(i3) != null) {
                                            ProgressBarView progressBar = ((ProgressEndListener) endListeners.get(i3)).view;
                                            if (progressBar.getProgressDrawable() != null && progressBar.getProgressDrawable().getLevel() == 10000) {
                                                HideTask hideTask = progressBar.hideRunnable;
                                                if (progressBar.getVisibility() != 0) {
                                                    progressBar.removeCallbacks(progressBar.showRunnable);
                                                } else {
                                                    progressBar.removeCallbacks(hideTask);
                                                    long shownFor = SystemClock.uptimeMillis() - progressBar.shownAt;
                                                    long minShowTime = progressBar.minShowTime;
                                                    if (shownFor >= minShowTime) {
                                                        hideTask.run();
                                                    } else {
                                                        progressBar.postDelayed(hideTask, minShowTime - shownFor);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Null listeners are removed from the back, so removing one
                                    // never shifts the entries still to be checked.
                                    for (int size = endListeners.size() - 1; size >= 0; size--) {
                                        if (endListeners.get(size) == null) {
                                            endListeners.remove(size);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Nulled slots are removed back to front. If the list ends up empty on API 33 or
                // later, the duration-scale listener is unregistered and its holder is cleared.
                if (frameHandler.listDirty) {
                    for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                        if (arrayList.get(size2) == null) {
                            arrayList.remove(size2);
                        }
                    }
                    if (arrayList.size() == 0) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            CardViewDelegate cardViewDelegate = frameHandler.scaleListenerHolder;
                            ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) cardViewDelegate.value);
                            cardViewDelegate.value = null;
                        }
                    }
                    frameHandler.listDirty = false;
                }
                // A new frame callback is posted only while animations remain; otherwise the loop
                // stops here.
                if (arrayList.size() > 0) {
                    ((Choreographer) frameHandler.choreographerHolder.value).postFrameCallback(new FrameCallbackAdapter(frameHandler.frameRunnable));
                    return;
                }
                return;
            }
            case 7:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) this.target);
                return;
            case 8:
                AppLovinNativeAdImpl.F1((AppLovinNativeAdImpl) this.target);
                return;
            // Under the task's lock, and only if the task is not cancelled, this decrements the
            // remaining count. Reaching exactly 0 completes the task. Going below 0 records an
            // IllegalStateException as the failure instead. For example, 1 becomes 0 and
            // completes, and a further run makes it -1 and fails.
            case 9: {
                CountdownTask task = (CountdownTask) this.target;
                synchronized (task.lock) {
                    if (!task.cancelled) {
                        task.remaining--;
                        if (task.remaining <= 0) {
                            if (task.remaining < 0) {
                                task.failure = new IllegalStateException();
                            } else {
                                task.complete();
                            }
                        }
                    }
                }
                return;
            }
            // Clears the active thumb, using -1 for none, and redraws the slider.
            case 10: {
                SliderView slider = (SliderView) this.target;
                slider.setActiveThumbIndex(-1);
                slider.invalidate();
                return;
            }
            // Under the dispatcher's monitor, this takes the pending action, logs it, performs it,
            // and clears the field. The field is cleared even when no action was set. If perform()
            // throws, the clearing line is not reached and the action stays set.
            case 11: {
                Dispatcher dispatcher = (Dispatcher) this.target;
                synchronized (dispatcher) {
                    PendingAction action = dispatcher.pendingAction;
                    if (action != null) {
                        LogEvent logEvent = LogEvent.DEBUG;
                        ErrorSupplier errorSupplier = new ErrorSupplier(logEvent, action, (byte) 2);
                        // logEvent is the constant DEBUG here, so only the first group of cases
                        // can run. Its message is built by the supplier only when the configured
                        // level allows DEBUG.
                        switch (logEvent) {
                            case DEBUG:
                            case PURCHASE:
                            case RC_SUCCESS:
                            case USER:
                                LogLevel logLevel = LogConfig.level;
                                if (logLevel.compareTo(LogLevel.DEBUG) <= 0) {
                                    // The tag becomes "[Purchases] - DEBUG". The warn and info
                                    // branches build their tags the same way.
                                    StringBuilder tag = new StringBuilder("[Purchases] - ");
                                    LogLevel logLevel2 = LogLevel.DEBUG;
                                    tag.append(logLevel2.name());
                                    Log.d(tag.toString(), (String) errorSupplier.invoke());
                                    break;
                                }
                                break;
                            case AMAZON_ERROR:
                            case GALAXY_ERROR:
                            case GOOGLE_ERROR:
                            case RC_ERROR:
                                Log.e("[Purchases] - ERROR", (String) errorSupplier.invoke());
                                break;
                            case WARNING:
                            case GALAXY_WARNING:
                            case AMAZON_WARNING:
                            case GOOGLE_WARNING:
                                LogLevel logLevel3 = LogConfig.level;
                                if (logLevel3.compareTo(LogLevel.WARN) <= 0) {
                                    StringBuilder tag2 = new StringBuilder("[Purchases] - ");
                                    LogLevel logLevel4 = LogLevel.WARN;
                                    tag2.append(logLevel4.name());
                                    Log.w(tag2.toString(), (String) errorSupplier.invoke());
                                    break;
                                }
                                break;
                            case INFO:
                            case RC_PURCHASE_SUCCESS:
                                LogLevel logLevel5 = LogConfig.level;
                                if (logLevel5.compareTo(LogLevel.INFO) <= 0) {
                                    StringBuilder tag3 = new StringBuilder("[Purchases] - ");
                                    LogLevel logLevel6 = LogLevel.INFO;
                                    tag3.append(logLevel6.name());
                                    Log.i(tag3.toString(), (String) errorSupplier.invoke());
                                    break;
                                }
                                break;
                            default:
                                throw new UnhandledLogTypeException();
                        }
                        action.perform();
                    }
                    dispatcher.pendingAction = null;
                }
                return;
            }
            case 12:
                ((CarouselLayoutManager) this.target).requestLayout();
                return;
            case 13:
                ((CellLayoutManager) this.target).t(true);
                return;
            case 14:
                ((LayoutRefresher) this.target).refresh(true);
                return;
            // If the container holds a handlebar view, this sends it accessibility event type 8,
            // AccessibilityEvent.TYPE_VIEW_FOCUSED. Otherwise it does nothing.
            case 15: {
                View findViewById = ((ViewGroup) this.target).findViewById(R.id.handlebar);
                if (findViewById != null) {
                    findViewById.sendAccessibilityEvent(8);
                    return;
                }
                return;
            }
            // Reloads the banner only when its host activity is alive, and, for the main activity,
            // only while it is resumed, and only once more than intervalSeconds have passed since
            // lastShownTime. For example, an interval of 30 needs over 30000 ms. The next refresh
            // is scheduled on every path, including when no activity is found.
            case 16: {
                AdManager adManager = (AdManager) this.target;
                System.currentTimeMillis();
                View view = adManager.bannerContainer;
                Activity findActivity = view != null ? AppUiUtils.findActivity(view.getContext()) : null;
                if (findActivity != null && !findActivity.isFinishing() && !findActivity.isDestroyed() && (!(findActivity instanceof ActivityMain) || ((ActivityMain) findActivity).resumed)) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - adManager.lastShownTime > adManager.bannerConfig.intervalSeconds * 1000L) {
                        adManager.bannerPending = false;
                        adManager.loadBanner();
                    }
                }
                adManager.scheduleBannerRefresh();
                return;
            }
            // Runs the pending runnable at most once. The field is cleared after the run, so if
            // the runnable throws it stays set.
            case 17: {
                PendingRunner runner = (PendingRunner) this.target;
                Runnable runnable = runner.pending;
                if (runnable != null) {
                    runnable.run();
                    runner.pending = null;
                    return;
                }
                return;
            }
            case 18:
                ScheduledAction.runNow((ScheduledAction) this.target);
                return;
            // Decrements the counter. At exactly 0 it notifies the listener. Below 0 it reports
            // the count text, for example "-1", through Checks.fail instead.
            case 19: {
                RefCounter counter = (RefCounter) this.target;
                int remaining = counter.count - 1;
                counter.count = remaining;
                if (remaining <= 0) {
                    if (remaining < 0) {
                        Checks.fail(String.valueOf(remaining));
                        return;
                    }
                    counter.listener.onReleased();
                    return;
                }
                return;
            }
            case 20:
                ((TaskInvoker) this.target).invoke();
                return;
            // Sends event 1028 with an empty payload, stamped with the current event time, then
            // flushes the listener set so the event is delivered.
            case 21: {
                EventListener2 eventListener2 = (EventListener2) this.target;
                Empty empty = new Empty((byte) 2);
                eventListener2.sendEvent(eventListener2.currentEventTime(), 1028, empty);
                eventListener2.listeners.flush();
                return;
            }
            // Once elapsedMillis reaches 300000 (five minutes), this flags the referenced target
            // for refresh and resets the counter. Below that it does nothing.
            case 22: {
                RefreshTimer timer = (RefreshTimer) this.target;
                if (timer.elapsedMillis >= 300000) {
                    ((RefreshTarget) timer.targetRef.value).refreshRequested = true;
                    timer.elapsedMillis = 0;
                    return;
                }
                return;
            }
            // Syncs the end icon with whether the dropdown popup is showing, and stores that state
            // for later comparison.
            case 23: {
                DropdownToggle toggle = (DropdownToggle) this.target;
                boolean isPopupShowing = toggle.autoCompleteView.isPopupShowing();
                toggle.updateEndIcon(isPopupShowing);
                toggle.popupShowing = isPopupShowing;
                return;
            }
            // Delivers the message to its handler. markAsProcessed(true) runs in finally, so the
            // message is marked even when the handler throws. A PlayerException is logged and
            // passed on to ExceptionHandler; any other exception propagates after the message is
            // marked.
            case 24: {
                ExternalMessage message = (ExternalMessage) this.target;
                try {
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        message.markAsProcessed(true);
                    }
                } catch (PlayerException e) {
                    LogUtil.warn("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    ExceptionHandler.handle(e);
                }
                return;
            }
            case 25:
                loadEmojiCompat();
                return;
            // Re-enables the chat input, restores the message hint, and shows the send button; 0
            // is View.VISIBLE.
            case 26: {
                ChatFragment chatFragment = (ChatFragment) this.target;
                chatFragment.editText.setEnabled(true);
                TextInputLayout textInputLayout = chatFragment.wrapper;
                textInputLayout.setHint(textInputLayout.getContext().getString(R.string.chat_hint_type_message));
                chatFragment.sendButton.setVisibility(0);
                return;
            }
            // Shows or hides the banner according to whether the main activity reports the chat as
            // visible.
            case 27: {
                FragmentCallback callback = (FragmentCallback) this.target;
                AdManager.getInstance().updateBannerVisibility(callback.fragment.mainActivity.isChatVisible());
                return;
            }
            case 28: {
                FavouritesFragment favouritesFragment = (FavouritesFragment) this.target;
                favouritesFragment.reloadLists();
                favouritesFragment.reloadLists();
                return;
            }
            // Every type not matched above lands here. The refresh is cancelled when the activity
            // is gone, the current page is not 2, or the current event no longer matches the
            // fragment's event. Otherwise the refresh time is recorded and a fixtures load is
            // started.
            default: {
                MatchFragment matchFragment = (MatchFragment) this.target;
                ActivityMain activityMain = matchFragment.activity;
                if (activityMain == null || activityMain.getCurrentPage() != 2 || matchFragment.eventId != AppDataStore.instance.getCurrentEventId()) {
                    matchFragment.cancelRefresh();
                    return;
                }
                matchFragment.lastRefreshTime = System.currentTimeMillis();
                FixturesView fixturesView = matchFragment.getFixturesView();
                AsyncTask loadTask = fixturesView.loadTask;
                // A load task that is still RUNNING is left alone. A missing, pending or finished
                // one is replaced by a new load, and the view is marked dirty first.
                if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
                    fixturesView.isDirty = true;
                    fixturesView.loadTask = new LoadTask(fixturesView, true, (byte) 7).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    return;
                }
                return;
            }
        }
    }
}
