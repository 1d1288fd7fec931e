/*
 * Decides when to show an ad-consent dialog and runs tasks on a wrapped executor, with three
 * constructors that fill the shared host, handler and registered fields with different kinds of
 * object. onResult saves the subscription state and, for non-subscribers, compares the time since
 * the last check with a configured interval in hours. If a check is due, it builds a message from
 * the stored IAB TCF strings and shows it. submitWithDelay wraps tasks in DelayedViewTask and
 * either submits them at once or schedules them after a random delay. Methods cast host and
 * handler to the types one constructor stored, so each needs an instance built by the matching
 * constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.melvaria.ffm2.R;

import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public final class ConsentDialogController implements EventListener3 {

    /**
     * Holds the executor, the application context or the activity, depending on which constructor
     * ran; submitWithDelay also locks on it.
     */
    public final Object host;
    /**
     * Holds a main-looper Handler, a ConsentReceiver or an AdManager, depending on the
     * constructor.
     */
    public final Object handler;
    /**
     * When true, scheduled delays shrink to one hundredth, unregister removes the receiver, and
     * onResult runs the dialog check regardless of elapsed time.
     */
    public boolean registered;

    /**
     * The int argument is not read; getClass throws NullPointerException for a null executor
     * before it is stored, and registered starts false.
     */
    public ConsentDialogController(ExecutorService executor, int unused) {
        super();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.getClass();
        host = executor;
        this.handler = handler;
        this.registered = false;
    }

    /**
     * Passing DelayRange.NONE sends the task to the executor with no delay.
     */
    public static void post(ConsentDialogController controller, Runnable task) {
        DelayRange defaultRange = DelayRange.NONE;
        controller.submitWithDelay(task, defaultRange);
    }

    /**
     * The isShutdown test and the submission happen under the host lock, so they stay together
     * against other callers that lock host; a shut-down executor drops the task without any error.
     */
    public final void submitWithDelay(Runnable task, DelayRange range) {
        range.getClass();
        synchronized (host) {
            if (!((ExecutorService) host).isShutdown()) {
                DelayedViewTask delayedTask = new DelayedViewTask(task, this, (byte) 2);
                // An executor that is not a ScheduledExecutorService always gets an immediate
                // submit, even when a delay range is given.
                if (range == DelayRange.NONE || !(host instanceof ScheduledExecutorService)) {
                    ((ExecutorService) host).submit(delayedTask);
                    return;
                }
                // Both bounds are converted to milliseconds before a random delay is drawn between
                // them; an IllegalArgumentException from the draw reaches the caller as
                // NoSuchElementException.
                DurationRange durationRange = new DurationRange(
                        DurationConstants.toMillis(range.minDelay()),
                        DurationConstants.toMillis(range.maxDelay()));

                long delayMs;
                try {
                    RandomSource random = DefaultRandom.defaultSource;
                    delayMs = CoroutineUtil.randomInRange(durationRange);
                } catch (IllegalArgumentException ex) {
                    throw new NoSuchElementException(ex.getMessage());
                }

                if (registered) {
                    // For example, a drawn delay of 2000 ms becomes 20 ms.
                    delayMs = (long) (delayMs * 0.01);
                }

                ((ScheduledExecutorService) host).schedule(delayedTask, delayMs, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Unregisters only while registered is true and then clears it, so a second call does nothing;
     * host must be a Context and handler a ConsentReceiver.
     */
    public final void unregister() {
        ConsentReceiver dialog = (ConsentReceiver) handler;
        Context host = (Context) this.host;
        if (registered) {
            host.unregisterReceiver(dialog);
            registered = false;
        }
    }

    @Override
    public final void onEvent(ConsentEvent event) {
        // Only throws NullPointerException for a null event and reads AppUiUtils.formatCache;
        // nothing else happens.
        event.getClass();
        ThemeColors timeFormat = AppUiUtils.formatCache;
    }

    @Override
    public final void onResult(ConsentData result) {
        Activity activity = (Activity) host;
        // The subscription flag is saved first; subscribers return here and never see the dialog.
        boolean isSubscribed = AppDataStore.isSubscriptionActive(result.details.getState());
        AppDataStore dataStore = AppDataStore.instance;
        dataStore.setSubscribed(isSubscribed);
        if (isSubscribed) {
            return;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Zero means no check has been recorded, which forces the dialog check below.
        long lastCheckTime = prefs.getLong("last_consent_check", 0L);

        ConsentStore store = dataStore.getRemoteConfig().consentStore;
        RemoteConfigFetcher fetcher = store.activatedCache;

        // Re-check interval in hours, taken from the activated config or else the defaults
        Double consentCheckHours = null;
        ConsentResponse fetchedConsent = fetcher.readStorageFile();
        if (fetchedConsent != null) {
            try {
                consentCheckHours = fetchedConsent.configJson.getDouble("consentCheck");
            } catch (JSONException ignored) {
            }
        }

        // A value from the activated config is reported to the store; otherwise the defaults are
        // tried, and a missing value is logged and treated as zero hours.
        if (consentCheckHours != null) {
            store.onValueRead("consentCheck", fetcher.readStorageFile());
        } else {
            ConsentResponse cachedConsent = store.defaultsCache.readStorageFile();
            if (cachedConsent != null) {
                try {
                    consentCheckHours = cachedConsent.configJson.getDouble("consentCheck");
                } catch (JSONException ignored) {
                    consentCheckHours = null;
                }
            }
            if (consentCheckHours == null) {
                ConsentStore.logMissingValue("consentCheck", "Double");
                consentCheckHours = 0.0;
            }
        }

        // Hours become milliseconds by 3.6E6, so 24 hours is 86,400,000 ms; with zero hours the
        // elapsed time is never below the limit, so the check runs every time.
        if (registered || lastCheckTime == 0L ||
                !(System.currentTimeMillis() - lastCheckTime < consentCheckHours * 3.6E6)) {

            StyledTextBuilder sb = new StyledTextBuilder(activity.getString(R.string.ads_dialog_consent_message));
            boolean hasConsent = false;

            // Purposes and vendors not granted in the stored IAB TCF strings are listed in the dialog;
            // a failure while reading one string moves on to the next one
            for (int purposeGroup = 0; purposeGroup < 3; ++purposeGroup) {
                try {
                    int[] purposeIndexes = null;
                    String preferenceKey = "";
                    if (purposeGroup == 0) {
                        preferenceKey = "IABTCF_PurposeConsents";
                        purposeIndexes = new int[]{1};
                    } else if (purposeGroup == 1) {
                        preferenceKey = "IABTCF_PurposeLegitimateInterests";
                        purposeIndexes = new int[]{2, 7, 9, 10};
                    } else if (purposeGroup == 2) {
                        preferenceKey = "IABTCF_VendorConsents";
                        purposeIndexes = new int[]{755};
                    }

                    // A missing key yields an empty string, whose charAt throws; the catch below
                    // then skips the rest of that group.
                    String consentData = prefs.getString(preferenceKey, "");

                    for (int i = 0; i < purposeIndexes.length; ++i) {
                        // Index n reads character n-1, so purpose 1 reads the first character and
                        // vendor 755 the 755th; a '0' there, or a stored value equal to "0", adds
                        // that entry to the message.
                        if (!consentData.equalsIgnoreCase("0") && consentData.charAt(purposeIndexes[i] - 1) != '0') {
                            continue;
                        }

                        hasConsent = true;
                        if (purposeGroup == 0) {
                            sb.appendText(activity.getString(R.string.ads_dialog_consent_option_consent));
                            sb.appendStyled(activity.getString(R.string.ads_dialog_consent_option_store_access), SpanFactory.newStyleSpan());
                        } else if (purposeGroup == 1) {
                            // i picks the text for purposes 2, 7, 9 and 10 in the order of
                            // purposeIndexes.
                            if (i == 0) {
                                sb.appendText(activity.getString(R.string.ads_dialog_consent_option_legitimate));
                                sb.appendStyled(activity.getString(R.string.ads_dialog_consent_option_basic_ads), SpanFactory.newStyleSpan());
                            } else if (i == 1) {
                                sb.appendText(activity.getString(R.string.ads_dialog_consent_option_legitimate));
                                sb.appendStyled(activity.getString(R.string.ads_dialog_consent_option_measure_ad), SpanFactory.newStyleSpan());
                            } else if (i == 2) {
                                sb.appendText(activity.getString(R.string.ads_dialog_consent_option_legitimate));
                                sb.appendStyled(activity.getString(R.string.ads_dialog_consent_option_market_research), SpanFactory.newStyleSpan());
                            } else if (i == 3) {
                                sb.appendText(activity.getString(R.string.ads_dialog_consent_option_legitimate));
                                sb.appendStyled(activity.getString(R.string.ads_dialog_consent_option_develop), SpanFactory.newStyleSpan());
                            }
                        } else if (purposeGroup == 2) {
                            sb.appendText(activity.getString(R.string.ads_dialog_consent_option_vendor));
                            sb.appendStyled(activity.getString(R.string.ads_dialog_consent_option_google_ads), SpanFactory.newStyleSpan());
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            // The dialog is shown and the time recorded only when at least one entry was not
            // granted; otherwise last_consent_check stays unchanged and the check repeats on the
            // next result.
            if (hasConsent) {
                sb.appendText(activity.getString(R.string.ads_dialog_consent_message_purchase));

                AppDialog dialog = new AppDialogBuilder(activity).create();
                dialog.setTitle(activity.getString(R.string.ads_dialog_consent_title));
                dialog.setMessage(sb);
                dialog.setButton(-1, activity.getString(R.string.ads_dialog_consent_button_show_form),
                        new DialogClickHandler2(this, activity, (byte) 0));
                dialog.setButton(-2, activity.getString(R.string.ads_dialog_consent_button_purchase),
                        new PurchaseClickHandler(activity, (byte) 0));

                AppDataStore.instance.showDialog(dialog);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putLong("last_consent_check", System.currentTimeMillis());
                editor.apply();
            }
        }
    }

    /**
     * Keeps the application context rather than the passed context and wraps handler and callback
     * in a ConsentReceiver; registered starts false.
     */
    public ConsentDialogController(final Context context, final Handler handler, final ConsentCallback callback) {
        super();
        this.host = context.getApplicationContext();
        this.handler = new ConsentReceiver(this, handler, callback);
    }

    /**
     * Stores the activity as host and the AdManager as handler, with registered taken from the
     * caller.
     */
    public ConsentDialogController(AdManager adManager, Activity activity, boolean val) {
        super();
        this.host = activity;
        this.registered = val;
        this.handler = adManager;
    }
}
