/*
 * Runs as periodic background work that keeps one deadline-reminder alarm in line with the user's
 * lead-time setting. doWork reads the hours-before value, loads bootstrap data if needed and finds
 * the next event's deadline. It then hands a trigger time to ServiceNotificationSpawn, or cancels
 * the alarm when reminders are off or the last event's reminder time has passed. scheduleWork
 * enqueues this worker as unique periodic work, so repeated calls replace the earlier request, and
 * a failed run asks WorkManager to retry under the linear backoff set there.
 */
package com.melvaria.ffm2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import unnamed.AppDataStore;

public class ServiceDeadline extends Worker
{
	public ServiceDeadline(Context context, WorkerParameters workerParams)
	{
		super(context, workerParams);
	}
	
	@Override
	public final ListenableWorker.Result doWork()
	{
		Context context = getApplicationContext();
		try
		{
			SharedPreferences preferences        = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
			// Lead time in hours, defaulting to 2. A value of 0 turns reminders off.
			int               hoursBeforeString = preferences.getInt("notification_time", 2);
			if (hoursBeforeString == 0)
			{
				ServiceNotificationSpawn.cancelAlarm(context);
			}
			else
			{
				// Bootstrap data is fetched only when not already held. A failed fetch returns
				// retry, so WorkManager runs the worker again after backoff.
				boolean success = AppDataStore.instance.bootstrap != null || AppDataStore.instance.fetchBootstrap();
				if (success)
				{
					int       gw          = AppDataStore.instance.getNextEventId();
					int       events      = AppDataStore.instance.getEventCount();
					// Event ids are 1-based, so event gw sits at index gw - 1. An id outside
					// 1..events gives 0, and then nothing is scheduled or cancelled.
					long      deadlineEpoch = gw <= 0 || gw > events ? 0 : AppDataStore.instance.getStaticData().optJSONArray("events").optJSONObject(gw - 1).optLong("deadline_time_epoch");
					if (deadlineEpoch != 0)
					{
						long hoursBefore = TimeUnit.HOURS.toSeconds(hoursBeforeString);
						// The trigger time in milliseconds is the deadline minus the lead time
						// minus one extra minute. A deadline of 1,000,000 s with 2 hours gives
						// (1,000,000 - 7,200 - 60) * 1000 = 992,740,000 ms.
						long notificationTime = (deadlineEpoch - hoursBefore - 60) * 1000;
						if (notificationTime > System.currentTimeMillis())
						{
							ServiceNotificationSpawn.scheduleAlarm(context, gw, notificationTime);
						}
						else if (gw < events) //already passed, try for next
						{
							// Index gw holds the following event, so its alarm carries id gw + 1.
							// If that time has also passed, nothing changes.
							deadlineEpoch = AppDataStore.instance.getStaticData().optJSONArray("events").optJSONObject(gw).optLong("deadline_time_epoch");
							notificationTime = (deadlineEpoch - hoursBefore - 60) * 1000;
							if (notificationTime > System.currentTimeMillis())
							{
								ServiceNotificationSpawn.scheduleAlarm(context, gw + 1, notificationTime);
							}
						}
						else
						{
							// Reached when the last event's reminder time has passed, so no alarm
							// is left pending.
							ServiceNotificationSpawn.cancelAlarm(context);
						}
					}
				}
				else
				{
					return ListenableWorker.Result.retry();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Any exception is recorded on AppDataStore before it is reported and the work is
			// retried.
			AppDataStore.instance.lastError = e;
			AppDataStore.instance.reportError();
			return ListenableWorker.Result.retry();
		}
		return ListenableWorker.Result.success();
	}
	
	public static void scheduleWork(Context context)
	{
		// With an empty trigger set, the only constraint is a connected network. The charging,
		// idle, battery and storage flags are false, and both content-trigger delays are -1.
		LinkedHashSet         triggers    = new LinkedHashSet<>();
		NetworkType           request     = NetworkType.CONNECTED;
		Set                   triggerSet  = CollectionsKt.toSet(triggers);
		Constraints           constraint  = new Constraints(request, false, false, false, false, -1L, -1L, triggerSet);
		PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(ServiceDeadline.class, 32400000L, TimeUnit.MILLISECONDS);
		
		// repeat every 9 hours
		WorkSpec              spec        = builder.getWorkSpec$work_runtime_release();
		spec.intervalDuration = 32400000L;
		// Clamping 9 hours into the range 5 minutes to 9 hours leaves it at 9 hours, so the flex
		// window spans the full interval.
		spec.flexDuration = RangesKt.coerceIn(32400000L, 300000L, 32400000L);
		builder.getWorkSpec$work_runtime_release().constraints = constraint;
		
		// linear backoff starting at 1 hour
		builder.setBackoffCriteriaSet$work_runtime_release(true);
		WorkSpec              backoffSpec = builder.getWorkSpec$work_runtime_release();
		backoffSpec.backoffPolicy = BackoffPolicy.LINEAR;
		// One hour lies inside the allowed 10 s to 5 h range, so the clamp keeps 3,600,000 ms.
		// Linear backoff then waits about 1 h, 2 h and 3 h on successive retries.
		backoffSpec.backoffDelayDuration = RangesKt.coerceIn(3600000L, 10000L, 18000000L);
		
		PeriodicWorkRequest   workRequest = builder.build();
		
		WorkManagerImpl       instance    = WorkManagerImpl.getInstance(context);
		List                  requests    = Collections.singletonList(workRequest);
		ExistingWorkPolicy    policy      = ExistingWorkPolicy.REPLACE;
		// The unique name "service_deadline" with REPLACE means each call cancels and replaces any
		// earlier request under that name.
		WorkContinuationImpl  chain       = new WorkContinuationImpl(instance, "service_deadline", policy, requests);
		chain.enqueue();
	}
}
