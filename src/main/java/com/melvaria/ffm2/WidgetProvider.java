/*
 * Answers home-screen widget update broadcasts by handing the widget ids to a background
 * WidgetUpdateTask.
 */
package com.melvaria.ffm2;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.WidgetUpdateTask;

public class WidgetProvider extends AppWidgetProvider {

    /**
     * A single thread shared by every provider instance runs updates one at a time, in the order
     * they were submitted.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Runnables posted to this handler run on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // onUpdate runs on the main thread, so the work is queued and the broadcast returns at
        // once.
        executor.execute(new WidgetUpdateTask(context, appWidgetManager, appWidgetIds, (byte) 0));
    }
}
