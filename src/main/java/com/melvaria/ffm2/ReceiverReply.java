/*
 * Handles an inline reply typed into a chat notification. It reads the reply text from
 * RemoteInput, resolves the account named by the "rId" extra and derives the sender id from its
 * decoded email. It then writes a new message to either the private room or the league chat.
 * Follow-up work is left to the success listeners, which receive the notification extras with the
 * reply added under "msg".
 */
package com.melvaria.ffm2;

import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.melvaria.ffm2.models.ChatData;
import com.melvaria.ffm2.models.ChatDataPrivate;

import java.util.HashMap;

import unnamed.AppDataStore;
import unnamed.CallbackListener;
import unnamed.ChatFragment;
import unnamed.LeagueChatSentListener;
import unnamed.PrivateChatSentListener;
import unnamed.StringFormatter;
import unnamed.StringUtils;
import unnamed.UserSettings;
import unnamed.CredentialCodec;

public class ReceiverReply extends BroadcastReceiver
{
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// The notification's data travels as one serialized HashMap, and its "channel" entry picks
		// the branch below.
		HashMap<String, String> extras = (HashMap<String, String>)intent.getSerializableExtra("chatNotificationData");
		String                  channel          = extras.get("channel");
		BaseBundle              remoteInput      = RemoteInput.getResultsFromIntent(intent);
		
		// Without RemoteInput results there is no typed text, so nothing is sent.
		if (remoteInput != null)
		{
			UserSettings profile = AppDataStore.instance.findAccount(context, extras.get("rId"));
			String reply = remoteInput.getString("key_text_reply");
			String friendKey = extras.get("userId");
			// Stored before sending so the success listener sees the reply text in extras.
			extras.put("msg", reply);
			String key    = CredentialCodec.decode(profile.email);
			// Dots in the decoded email become commas to form the user id, so a decoded "a.b"
			// becomes "a,b".
			String uid    = key.replace('.', ',');
			if ("private_chats".equalsIgnoreCase(channel))
			{
				// Puts the lexicographically smaller id first so both participants derive the same
				// room key whoever sends. With uid "a" and friendKey "b", uid leads; with
				// friendKey "0", friendKey leads.
				String            roomKey = uid.compareTo(friendKey) < 0 ? StringFormatter.join(uid, "_", friendKey) : StringUtils.concat(friendKey, "_", uid);
				ChatDataPrivate   push    = new ChatDataPrivate(uid, reply);
				ChatFragment.getDatabase().p("privateChats").p(roomKey).r().s(push).addOnSuccessListener(new PrivateChatSentListener(context, extras, profile, (byte)10)).addOnFailureListener(new CallbackListener((byte)14));
			}
			else if ("league_chats".equalsIgnoreCase(channel))
			{
				// League messages also carry the profile's user name, unlike private ones.
				ChatData chatData = new ChatData(uid, profile.userName, reply);
				String   leagueId = extras.get("leagueId");
				ChatFragment.getDatabase().p("leagueChats").p(leagueId).r().s(chatData).addOnSuccessListener(new LeagueChatSentListener(context, extras, uid, profile)).addOnFailureListener(new CallbackListener((byte)15));
			}
		}
	}
	
	public static final int NONE = 0;
}
