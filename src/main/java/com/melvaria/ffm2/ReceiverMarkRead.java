/*
 * Handles a mark-as-read broadcast from a chat notification. For a private chat, it zeroes the
 * friend's unread count in the cached chat JSON and asks ChatView to clear it for that friend. For
 * a league chat, it asks ChatView to clear the league's unread state. In both cases it may bring
 * ActivityMain forward to refresh a badge, and it then cancels the notification whose id was
 * worked out for the channel.
 */
package com.melvaria.ffm2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONObject;

import unnamed.AppDataStore;
import unnamed.CallbackListener;
import unnamed.ChatView;
import androidx.core.app.NotificationManagerCompat;

public class ReceiverMarkRead extends BroadcastReceiver
{
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		String channel    = intent.getStringExtra("channel");
		// Notification id to cancel. It stays 1 when the channel matches neither value, and the
		// league branch also falls back to 1 when "leagueIdInt" is absent.
		int    identifier = 1;
		if ("private_chats".equalsIgnoreCase(channel))
		{
			String leagueId = intent.getStringExtra("teamId");
			String friendId = intent.getStringExtra("userId");
			
			// Private chat notifications are cancelled by the numeric teamId, so teamId "4521"
			// cancels notification 4521.
			identifier = Integer.parseInt(leagueId);
			
			try
			{
				String             chatsJson = AppDataStore.getChatFriendsData(AppDataStore.instance.cachePreferences);
				JSONObject         object    = new JSONObject(chatsJson);
				JSONObject         friend    = object.optJSONObject(friendId);
				// Sets the friend's unread count to 0 inside the parsed object. An absent friendId
				// yields null here, and the resulting exception lands in the catch, so neither the
				// cache nor ChatView is touched.
				friend.put("unread", 0);
				chatsJson                    = object.toString();
				SharedPreferences.Editor editor = AppDataStore.instance.cachePreferences.edit();
				// Writes the whole re-serialised object back under "chatFriendsData". apply()
				// persists it asynchronously.
				editor.putString("chatFriendsData", chatsJson);
				editor.apply();
				if ("ActivityMain".equals(AppDataStore.instance.language))
				{
					// The badge refresh is requested only when AppDataStore.instance.language
					// equals "ActivityMain". NEW_TASK is needed because a receiver's context is
					// not an activity, and CLEAR_TOP brings the existing ActivityMain forward.
					Intent chatsIntent = new Intent(context, ActivityMain.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("updateUnreadBadgePrivate", true);
					context.startActivity(chatsIntent);
				}
				
				ChatView.clearUnreadFriend(context, leagueId, friendId).addOnSuccessListener(new CallbackListener((byte)13));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		else if ("league_chats".equalsIgnoreCase(channel))
		{
			String leagueId = intent.getStringExtra("leagueId");
			identifier = intent.getIntExtra("leagueIdInt", 1);
			
			ChatView.clearUnreadLeague(context, leagueId);
			
			if ("ActivityMain".equals(AppDataStore.instance.language))
			{
				Intent chatsIntent = new Intent(context, ActivityMain.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("updateUnreadBadge", true);
				context.startActivity(chatsIntent);
			}
		}
		
		// Runs for every channel, including unrecognised ones. The null tag matches notifications
		// posted without a tag.
		NotificationManagerCompat.from(context).cancel(null, identifier);
	}
	
	public static final int NONE = 0;
}
