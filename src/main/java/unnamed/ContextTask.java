/*
 * Runs one context-bound job, picked by a one-byte action code, as a Runnable. Action 0 moves
 * saved app languages into the system locale manager on API 33 and up. Actions 1 to 4 drive the
 * main activity back to its content and then open a screen or switch the chat room. Actions 5 to 8
 * start background work or refresh the home-screen widgets, and any other code calls a library
 * entry point. Action 5 hands action 6 to a fresh single-thread executor, so the follow-up step
 * reuses this class.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.WidgetProvider;
import com.melvaria.ffm2.WidgetProviderDeadline;
import com.melvaria.ffm2.WidgetProviderLong;
import com.tiktok.appevents.TTIdentifierFactory;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Each instance keeps its context and action code for its whole life, and each run() executes
 * exactly one switch branch and returns.
 */
public final class ContextTask implements Runnable {
    /**
     * Codes 0 to 8 each select a case in run(); any other byte falls through to the default
     * branch.
     */
    public final byte action;
    /**
     * Actions 1 to 4 do nothing unless this is an ActivityMain instance; action 7 only uses its
     * application context.
     */
    public final Context context;

    public ContextTask(Context context, byte action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void run() {
        LocaleListWrapper wrapper;
        // Bound counter for the goBack loops in actions 1 and 3; only one case runs per call, so
        // it always starts at 0.
        int i = 0;
        switch (this.action) {
            case (byte) 0: {
                int i2 = Build.VERSION.SDK_INT;
                // Below API 33 the whole migration is skipped and only the synced flag further
                // down is set.
                if (i2 >= 33) {
                    ComponentName name = new ComponentName(this.context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The value 1 is PackageManager.COMPONENT_ENABLED_STATE_ENABLED. Once the
                    // holder service is enabled at the end of this block, later runs skip the
                    // migration.
                    if (this.context.getPackageManager().getComponentEnabledSetting(name) != 1) {
                        Object localeManager;
                        if (i2 >= 33) {
                            WeakReferenceSet storeRefs = AppLocaleStore.stores;
                            localeManager = null;
                            WeakReferenceIterator it = new WeakReferenceIterator(storeRefs);
                            // Uses the locale service of the first store that still has a context
                            while (it.hasNext()) {
                                AppLocaleStore store = (AppLocaleStore) ((WeakReference) it.next()).get();
                                if (store == null) {
                                    continue;
                                }
                                Context ctx = ((AppLocaleStoreImpl) store).context;
                                if (ctx == null) {
                                    continue;
                                }
                                // The "locale" service is the platform LocaleManager; stores whose
                                // reference was cleared or whose context is null are passed over.
                                localeManager = ctx.getSystemService("locale");
                                break;
                            }
                            // If no store yields a locale service, the empty wrapper sends control
                            // into the migration below.
                            if (localeManager != null) {
                                LocaleList list = LocaleManagerHelper.getSystemLocales(localeManager);
                                wrapper = new LocaleListWrapper(new PlatformLocaleList(list));
                            } else {
                                wrapper = LocaleListWrapper.EMPTY;
                            }
                        } else {
                            wrapper = AppLocaleStore.defaultLocales;
                            if (wrapper == null) {
                                wrapper = LocaleListWrapper.EMPTY;
                            }
                        }
                        // Moves the saved app languages to the system locale manager if it has none
                        if (wrapper.delegate.localeList.isEmpty()) {
                            // The saved tags are read and written through this task's own context,
                            // not the store context found above.
                            String appLocales = DurationKt.getSavedLanguageTags(this.context);
                            localeManager = this.context.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleManagerHelper.setSystemLocales(localeManager, LocaleList.forLanguageTags(appLocales));
                            }
                        }
                        // Arguments are the enabled state and PackageManager.DONT_KILL_APP. This
                        // runs after the locale write, so the service is enabled even when the
                        // locale service lookup returned null.
                        this.context.getPackageManager().setComponentEnabledSetting(name, 1, 1);
                    }
                }
                // Set on every path through action 0, including devices below API 33 and runs that
                // skipped the migration.
                AppLocaleStore.localesSynced = true;
                return;
            }
            case (byte) 1: {
                int chatCounter = ChatFragment.slowModeMillis;
                if (this.context instanceof ActivityMain) {
                    ActivityMain act = (ActivityMain) this.context;
                    // showContent alone may not reveal the content, so goBack is called up to 50
                    // times until it is visible. For example, if content appears after the third
                    // call, the loop stops with i at 3.
                    if (!act.isContentVisible()) {
                        act.showContent();
                        while (i < 50 && !act.isContentVisible()) {
                            act.goBack();
                            i++;
                        }
                    }
                    // Checked again because the loop can use all 50 attempts without reaching the
                    // content; the settings screen then stays closed.
                    if (act.isContentVisible()) {
                        act.openSettings();
                    }
                }
                return;
            }
            case (byte) 2: {
                int chatCounter = ChatFragment.slowModeMillis;
                if (this.context instanceof ActivityMain) {
                    ActivityMain act2 = (ActivityMain) this.context;
                    if (!act2.isContentVisible()) {
                        act2.showContent();
                        // Same 50-attempt bound as action 1, with its own counter.
                        for (int attempt = 0; attempt < 50 && !act2.isContentVisible(); attempt++) {
                            act2.goBack();
                        }
                    }
                    if (act2.isContentVisible()) {
                        act2.openRules(false);
                    }
                }
                return;
            }
            case (byte) 3: {
                int chatCounter = ChatFragment.slowModeMillis;
                if (this.context instanceof ActivityMain) {
                    ActivityMain act3 = (ActivityMain) this.context;
                    if (!act3.isContentVisible()) {
                        act3.showContent();
                        while (i < 50 && !act3.isContentVisible()) {
                            act3.goBack();
                            i++;
                        }
                    }
                    if (act3.isContentVisible()) {
                        act3.openOnboarding();
                    }
                }
                return;
            }
            case (byte) 4: {
                int chatCounter = ChatFragment.slowModeMillis;
                if (this.context instanceof ActivityMain) {
                    // Either the news page or its chat fragment can be null; in that case the room
                    // is left unchanged.
                    HomeFragment2 newsPage = ((ActivityMain) this.context).newsPage;
                    if (newsPage != null) {
                        ChatFragment tabChat = newsPage.chatFragment;
                        if (tabChat != null) {
                            tabChat.setRoom(ChatChannel.INVITES);
                        }
                    }
                }
                return;
            }
            case (byte) 5:
                // Core size 0, at most one thread, and an unbounded queue, so one worker runs the
                // action-6 task. The executor is not kept, so nothing else is queued on it.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>()).execute(new ContextTask(this.context, (byte) 6));
                return;
            case (byte) 6:
                TaskLauncher.launch(this.context, new ActionTask((byte) 2), TaskLauncher.executor, false);
                return;
            case (byte) 7: {
                ExecutorService widgetExecutor = WidgetProvider.executor;
                // Each widget family gets its own AppWidgetManager lookup with the application
                // context.
                Context appContext = this.context.getApplicationContext();
                AppWidgetManager manager = AppWidgetManager.getInstance(appContext);
                int[] widgetIds = manager.getAppWidgetIds(new ComponentName(appContext, WidgetProvider.class));
                // An update is queued only when at least one widget of this provider is placed; an
                // empty or null id array queues nothing.
                if (widgetIds != null && widgetIds.length > 0) {
                    WidgetProvider.executor.execute(new WidgetUpdateTask(appContext, manager, widgetIds, (byte) 0));
                }
                ExecutorService longWidgetExecutor = WidgetProviderLong.executor;
                Context longAppContext = this.context.getApplicationContext();
                AppWidgetManager longManager = AppWidgetManager.getInstance(longAppContext);
                int[] longWidgetIds = longManager.getAppWidgetIds(new ComponentName(longAppContext, WidgetProviderLong.class));
                // Same guard for the long widget; its update task is queued on that provider's own
                // executor.
                if (longWidgetIds != null && longWidgetIds.length > 0) {
                    WidgetProviderLong.executor.execute(new LongWidgetUpdateTask(longAppContext, false, longWidgetIds, longManager));
                }
                // Deadline widgets are refreshed through a static helper, with no id check here.
                WidgetProviderDeadline.refreshAllWidgets(this.context);
                return;
            }
            case (byte) 8:
                TTIdentifierFactory.a(this.context);
                return;
            default:
                // Reached for every action byte other than 0 to 8.
                com.applovin.impl.i1.c(this.context);
                return;
        }
    }
}
