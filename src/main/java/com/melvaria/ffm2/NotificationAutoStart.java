/*
 * On boot completion, schedules work through ServiceDeadline and refreshes home-screen widgets.
 * Update tasks for already placed widget ids are queued on the executors of WidgetProvider and
 * WidgetProviderLong, and WidgetProviderDeadline refreshes its own widgets.
 */
package com.melvaria.ffm2;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

import unnamed.LongWidgetUpdateTask;
import unnamed.WidgetUpdateTask;

/**
 * Reschedules work and refreshes all widgets after the device has booted.
 */
public class NotificationAutoStart extends BroadcastReceiver {

    @Override
    public final void onReceive( Context context, Intent intent ) {
        // A null intent or any other broadcast is ignored.
        if (intent == null || !"android.intent.action.BOOT_COMPLETED".equals(intent.getAction()))
            return;
        ServiceDeadline.scheduleWork(context.getApplicationContext());

        ExecutorService executor = WidgetProvider.executor;
        Context appContext = context.getApplicationContext();
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(appContext);
        int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(appContext, WidgetProvider.class));
        // With no placed widgets, nothing is queued.
        if (widgetIds != null && widgetIds.length > 0)
            WidgetProvider.executor.execute(new WidgetUpdateTask(appContext, widgetManager, widgetIds, (byte) 0));

        ExecutorService longExecutor = WidgetProviderLong.executor;
        Context longAppContext = context.getApplicationContext();
        AppWidgetManager longWidgetManager = AppWidgetManager.getInstance(longAppContext);
        // Same lookup and queueing for the long widget provider.
        int[] longWidgetIds = longWidgetManager.getAppWidgetIds(new ComponentName(longAppContext,
                WidgetProviderLong.class));
        if (longWidgetIds != null && longWidgetIds.length > 0)
            WidgetProviderLong.executor.execute(new LongWidgetUpdateTask(longAppContext, false, longWidgetIds,
                    longWidgetManager));

        // Receives the context as delivered, while the calls above use the application context.
        WidgetProviderDeadline.refreshAllWidgets(context);
    }
}
