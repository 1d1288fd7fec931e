package com.melvaria.ffm2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AppDataStore;
import unnamed.bd6;
import unnamed.cs3;
import unnamed.f36;
import unnamed.fs0;
import unnamed.hx2;
import unnamed.if3;
import unnamed.ix2;
import unnamed.jx2;
import unnamed.o36;
import unnamed.pm1;
import unnamed.qj3;
import unnamed.ve3;
import unnamed.w26;
import unnamed.xg0;
import unnamed.xw;

/**
 * Periodic worker that schedules or cancels the deadline alarm.
 */
public class ServiceDeadline extends Worker
{
	public ServiceDeadline(Context context, WorkerParameters workerParams)
	{
		super(context, workerParams);
	}
	
	@Override
	public final jx2 doWork()
	{
		Context context = this.a;
		try
		{
			SharedPreferences preferences        = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
			int               hoursBeforeString = preferences.getInt("notification_time", 2);
			// 0 hours turns deadline notifications off.
			if (hoursBeforeString == 0)
			{
				ServiceNotificationSpawn.cancelAlarm(context);
			}
			else
			{
				// Bootstrap is fetched only when not already loaded. A failed fetch returns the
				// same result as the exception path.
				boolean success = AppDataStore.instance.bootstrap != null || AppDataStore.instance.fetchBootstrap();
				if (success)
				{
					int       gw          = AppDataStore.instance.getViewHeight();
					int       events      = AppDataStore.instance.getEventCount();
					// gw is 1-based, so the event index is gw - 1. Outside 1..events the deadline
					// is 0 and nothing is scheduled or cancelled.
					long      deadlineEpoch = gw <= 0 || gw > events ? 0 : AppDataStore.instance.getStaticData().optJSONArray("events").optJSONObject(gw - 1).optLong("deadline_time_epoch");
					if (deadlineEpoch != 0)
					{
						long hoursBefore = TimeUnit.HOURS.toSeconds(hoursBeforeString);
						// The alarm fires the chosen hours plus one minute before the deadline, in
						// milliseconds. A deadline of 1000000 s with 2 hours gives (1000000 - 7200
						// - 60) * 1000 = 992740000 ms.
						long notificationTime = (deadlineEpoch - hoursBefore - 60) * 1000;
						if (notificationTime > System.currentTimeMillis())
						{
							ServiceNotificationSpawn.scheduleAlarm(context, gw, notificationTime);
						}
						else if (gw < events) //already passed, try for next
						{
							// This gameweek's time has passed, so the next event at index gw
							// (gameweek gw + 1) is tried. If that is past too, any existing alarm
							// stays as it is.
							deadlineEpoch = AppDataStore.instance.getStaticData().optJSONArray("events").optJSONObject(gw).optLong("deadline_time_epoch");
							notificationTime = (deadlineEpoch - hoursBefore - 60) * 1000;
							if (notificationTime > System.currentTimeMillis())
							{
								ServiceNotificationSpawn.scheduleAlarm(context, gw + 1, notificationTime);
							}
						}
						else
						{
							// This is the last gameweek and its time has passed, so there is no
							// later deadline and the alarm is cancelled.
							ServiceNotificationSpawn.cancelAlarm(context);
						}
					}
				}
				else
				{
					return new hx2();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			AppDataStore.instance.lastError = e;
			AppDataStore.instance.reportError();
			return new hx2();
		}
		return new ix2();
	}
	
	public static void scheduleWork(Context context)
	{
		LinkedHashSet         triggers    = new LinkedHashSet<>();
		ve3                   request     = new ve3(null);
		Set                   triggerSet  = xg0.W0(triggers);
		fs0                   constraint  = new fs0(request, if3.CONNECTED, false, false, false, false, -1L, -1L, triggerSet);
		qj3                   builder     = new qj3(ServiceDeadline.class, (byte)1);
		
		// repeat every 9 hours
		o36                   spec        = builder.c;
		spec.h = 32400000L;
		spec.i = bd6.m(32400000L, 300000L, 32400000L);
		builder.c.j = constraint;
		
		// linear backoff starting at 1 hour
		builder.a = true;
		o36                   backoffSpec = builder.c;
		backoffSpec.l = xw.LINEAR;
		backoffSpec.m = bd6.m(3600000L, 10000L, 18000000L);
		
		cs3                   workRequest = (cs3)builder.a();
		
		f36                   instance    = f36.b(context);
		List                  requests    = Collections.singletonList(workRequest);
		pm1                   policy      = pm1.REPLACE;
		// The unique name with REPLACE replaces any previously enqueued deadline work instead of
		// adding a second chain.
		w26                   chain       = new w26(instance, "service_deadline", policy, requests, 0);
		chain.a();
	}
}
