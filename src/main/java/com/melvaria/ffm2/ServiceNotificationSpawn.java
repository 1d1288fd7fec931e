/*
 * Owns the single deadline alarm and the notification it raises. scheduleAlarm and cancelAlarm
 * build the same broadcast intent for this receiver with request code 0, so they address one
 * PendingIntent, and a new schedule overwrites the previous one. When the alarm fires, onReceive
 * builds a reminder that opens ActivityMain. The reminder text comes from the gw extra and the
 * current lead-time setting, and the builder is handed to AppDataStore.instance.shareNotification.
 */
package com.melvaria.ffm2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import unnamed.AppDataStore;
import unnamed.StringFormatter;

public class ServiceNotificationSpawn extends BroadcastReceiver
{
	public static void cancelAlarm(Context context)
	{
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, ServiceNotificationSpawn.class);
		// Extras are not part of PendingIntent matching, so this finds the alarm set by
		// scheduleAlarm whatever gw it carried. Cancelling both the PendingIntent and the alarm
		// leaves nothing to fire.
		PendingIntent previousIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		previousIntent.cancel();
		alarmManager.cancel(previousIntent);
	}
	
	public static void scheduleAlarm(Context context, int gw, long time)
	{
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, ServiceNotificationSpawn.class);
		intent.putExtra("gw", gw);
		// FLAG_UPDATE_CURRENT swaps the new gw extra into the existing PendingIntent, so only one
		// reminder is pending at a time.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		// Below API 31 exact alarms need no permission. On 31 and above without the permission,
		// the inexact variant is used, so the system may deliver the alarm later than requested.
		if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms())
		{
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
		}
		else
		{
			alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pendingIntent);
		}
	}
	
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		Intent resultIntent = new Intent(context, ActivityMain.class);
		// SINGLE_TOP reuses ActivityMain when it is already on top instead of stacking another
		// copy.
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent notificationIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		
		SharedPreferences preferences   = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		int               hoursBefore   = preferences.getInt("notification_time", 2);
		// Singular only for exactly 1, so 1 gives "1 Hour" and 2 gives "2 Hours". The setting is
		// read when the alarm fires, so it reflects its current value.
		String            timeString    = hoursBefore == 1 ? hoursBefore + " Hour" : hoursBefore + " Hours";
		// Without extras the gameweek prefix is empty. A missing "gw" key inside the extras reads
		// as 0.
		String            gameweekTxt   = intent == null || intent.getExtras() == null ? "" : "GW" + AppDataStore.getGameweekName(intent.getExtras().getInt("gw")) + " ";
		String            deadlineText  = StringFormatter.join(gameweekTxt, "Transfer Deadline in ", timeString);
		NotificationCompat.Builder nb = new NotificationCompat.Builder(context, "deadline");
		String            title         = "Fantasy Football Manager";
		nb.setContentText(deadlineText);
		nb.setContentTitle(title);
		nb.setSmallIcon(R.drawable.ic_noti);
		nb.setContentIntent(notificationIntent);
		AppDataStore.instance.shareNotification(context, nb, 0, title, deadlineText);
	}
}
