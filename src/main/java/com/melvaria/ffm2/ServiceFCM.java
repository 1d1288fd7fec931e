/*
 * Turns incoming push messages and refreshed push tokens into Android notifications and local
 * state updates. onMessageReceived first normalises the message. A message with a notification
 * part is shown directly, optionally with a downloaded picture. A data message is instead
 * dispatched on its "channel" value to handlers for user reports, points, price, injury, private
 * chat, league chat and friend requests. The chat handlers keep a per-account history through
 * addChatNotification and rebuild a MessagingStyle from it each time, while open screens are
 * nudged through openMainOrChat or by tasks run on their UI thread.
 */
package com.melvaria.ffm2;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ThemeColors;
import unnamed.AppUiUtils;
import unnamed.TimestampExtractor;
import androidx.core.app.RemoteInput;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.content.ContextCompat;
import androidx.core.app.NotificationCompat;
import unnamed.UpdateTimerTask;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat.BigPictureStyle;
import androidx.core.app.NotificationCompat.BigTextStyle;
import unnamed.ChatView;
import unnamed.UserSettings;
import java.util.List;
import unnamed.ChatFragment;
import unnamed.PointsCallback;
import unnamed.CredentialCodec;
import unnamed.TaggedDelegate;
import androidx.core.app.NotificationCompat.MessagingStyle.Message;
import unnamed.PointsResponseCallback;
import androidx.core.app.NotificationCompat.MessagingStyle;
import unnamed.AppDataStore;
import unnamed.CallbackListener;
import unnamed.TypedRunnable;
import unnamed.AdManager;
import androidx.core.app.Person;
import retrofit2.Call;
import com.google.firebase.messaging.RemoteMessage;

public class ServiceFCM extends FirebaseMessagingService {
    /**
     * Every tap PendingIntent to ActivityMain uses this request code, so they all resolve to one
     * PendingIntent and FLAG_UPDATE_CURRENT replaces its extras each time; it also indexes the
     * first part of a split league id.
     */
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onNewToken(String token) {
        final AppDataStore app = AppDataStore.instance;
        // initPrefs runs first so that app.prefs is ready before the new token is written under
        // "push_token".
        app.initPrefs(this);
        app.prefs.edit().putString("push_token", token).apply();
        // This path passes true to both startSync and syncNotificationPoints, whereas the topic
        // cleanup paths pass false to startSync and finishOneAccount passes false to the points
        // sync.
        app.startSync(this, true);
        app.syncNotificationPoints(this, null, true);
        app.subscribeAllUsersTopic();
    }

    /**
     * Runs for each incoming message. A message with a notification part and no "channel" data key
     * is shown as a plain notification; otherwise a non-empty data map is routed by its "channel"
     * value, matched case-insensitively; a message with neither produces nothing.
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        final AppDataStore app = AppDataStore.instance;
        ThemeColors colors = AppUiUtils.formatCache;
        Bundle bundle = message.d;
        // The copy into e happens only while e is null, so a second pass over the same message
        // reuses the map built the first time.
        if (message.e == null) {
            // Collects the string values that are not reserved by the messaging library
            HashMap<String, String> data = new HashMap<>(0);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    // Keys starting with "google." or "gcm." and the keys from, message_type and
                    // collapse_key are dropped, as are non-String values; a bundle holding
                    // "channel"="price_noti" and "gcm.x"="1" yields only the channel entry.
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, stringValue);
                    }
                }
            }
            message.e = data;
        }
        // The handlers below receive this copy rather than e itself.
        HashMap<String, String> map = new HashMap<>(message.e);
        // f is built from the bundle only when it is still null and
        // TaggedDelegate.isNotificationFlagSet reports the bundle as flagged.
        if (message.f == null && TaggedDelegate.isNotificationFlagSet(bundle)) {
            message.f = new RemoteMessage.Notification(new TaggedDelegate(bundle));
        }

        RemoteMessage.Notification notification = message.f;
        // A notification part is shown here only when the data has no "channel" value; a message
        // carrying both goes to the channel dispatch instead.
        if (notification != null && TextUtils.isEmpty(getMapValue("channel", map))) {

            // Notification message parsing
            String channelId = (String) notification.channelId;
            // An empty channel id falls back to "others"; a non-empty one is kept only if the
            // device already has a channel with that id.
            if (TextUtils.isEmpty(channelId)) {
                channelId = "others";
            } else {
                NotificationManagerCompat np = NotificationManagerCompat.from(this);
                int sdkInt = Build.VERSION.SDK_INT;
                NotificationChannelCompat channel;
                if (sdkInt >= 26) {
                    NotificationChannel systemChannel;
                    if (sdkInt >= 26) {
                        systemChannel = np.getNotificationChannel(channelId);
                    } else {
                        systemChannel = null;
                    }
                    if (systemChannel != null) {
                        // Reads the settings of the existing channel
                        systemChannel.getId();
                        systemChannel.getImportance();
                        channel = np.getNotificationChannelCompat(channelId);
                        Uri defaultSound = Settings.System.DEFAULT_NOTIFICATION_URI;
                        AudioAttributes defaultAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
                        systemChannel.getName();
                        systemChannel.getDescription();
                        systemChannel.getGroup();
                        systemChannel.canShowBadge();
                        systemChannel.getSound();
                        systemChannel.getAudioAttributes();
                        systemChannel.shouldShowLights();
                        systemChannel.getLightColor();
                        systemChannel.shouldVibrate();
                        systemChannel.getVibrationPattern();
                        if (sdkInt >= 30) {
                            systemChannel.getParentChannelId();
                            systemChannel.getConversationId();
                        }
                        systemChannel.canBypassDnd();
                        systemChannel.getLockscreenVisibility();
                        if (sdkInt >= 29) {
                            systemChannel.canBubble();
                        }
                        if (sdkInt >= 30) {
                            systemChannel.isImportantConversation();
                        }
                    } else {
                        channel = null;
                    }
                } else {
                    channel = null;
                }
                // Below API 26 channel stays null, so on those devices every non-empty id also
                // becomes "others".
                if (channel == null) {
                    channelId = "others";
                }
            }
            
            // Returns without notifying when the chosen channel is reported blocked, so no image
            // is fetched for a blocked channel.
            if (AppUiUtils.isNotificationChannelBlocked(this, channelId)) return;

            String title = (String) notification.title;
            String body = (String) notification.body;
            String imageUrl = (String) notification.imageUrl;
            
            // Opens the main activity when the notification is tapped
            Intent intent = new Intent(this, ActivityMain.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_IMMUTABLE gives the explicit mutability flag newer Android versions require,
            // and FLAG_UPDATE_CURRENT refreshes the shared PendingIntent's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, ZERO_VALUE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder nb = new NotificationCompat.Builder(this, channelId);
            nb.setSmallIcon(R.drawable.ic_noti);
            nb.setColor(getColor(R.color.noti_positive));
            nb.setContentTitle(title);
            nb.setContentText(body);

            nb.setContentIntent(pendingIntent);
            nb.setAutoCancel(true);

            // A null imageUrl leaves imageUri null and skips the download entirely.
            Uri imageUri = null;
            if (imageUrl != null) {
                imageUri = Uri.parse(imageUrl);
            }

            Bitmap bitmap = null;

            if (imageUri != null) {
                // The download is synchronous, which is possible because onMessageReceived runs
                // off the main thread; callTimeout caps the whole network call, including reading
                // the body, at 8 seconds.
                OkHttpClient client = new OkHttpClient.Builder().callTimeout(8, TimeUnit.SECONDS).build();
                try {
                    // Create a new GET request
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(imageUri.toString());
                    // Perform the request and retrieve the response
                    try (Response response = client.newCall(requestBuilder.build()).execute()) {
                        // Check if the response is successful
                        ResponseBody body2 = response.body();
                        // A non-2xx status or a missing body leaves bitmap null;
                        // try-with-resources closes the response and its stream after decoding.
                        if (response.isSuccessful() && body2 != null) {
                            // Parse the response body as a Bitmap
                            bitmap = BitmapFactory.decodeStream(body2.byteStream());
                        }
                    }
                } catch (Exception exception) {
                    // Any failure, such as a malformed URL, a timeout or an I/O error, is
                    // swallowed and treated as no image, so the notification is still shown
                    // without a picture.
                    exception.getMessage();
                    colors = AppUiUtils.formatCache;
                    bitmap = null;
                }
            }

            // With a picture, the bitmap is both the collapsed large icon and the expanded big
            // picture. Without one, a non-empty body becomes expandable big text, and an empty
            // body gets no style.
            if (bitmap != null) {
                nb.setLargeIcon(bitmap);

                // Updating entire notification with the big picture
                BigPictureStyle bps = new BigPictureStyle();
                bps.bigPicture(bitmap);
                Bitmap noLargeIcon = null;

                // Hiding large icon when big picture is visible
                bps.bigLargeIcon(noLargeIcon);

                nb.setStyle(bps);
            } else {
                if (!TextUtils.isEmpty(body)) {
                    BigTextStyle bts = new BigTextStyle();
                    bts.bigText(body);
                    nb.setStyle(bts);
                }
            }

            try {
                // The current time in milliseconds modulo Integer.MAX_VALUE always fits a
                // non-negative int; for example 2147483650 ms gives 3. Messages arriving at
                // different milliseconds therefore get different ids and do not replace each
                // other.
                int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
                NotificationManagerCompat np = NotificationManagerCompat.from(this);
                np.notify(id, nb.build());
            } catch (SecurityException exception) {
                // A SecurityException from notify is caught so the handler still returns normally.
                exception.getMessage();
            }

        } else if (!map.isEmpty()) {
            // A missing "channel" key gives null, which matches none of the names below and ends
            // in the final rId branch.
            String channel = getMapValue("channel", map);

            if ("user_report".equalsIgnoreCase(channel)) {
                // Validating user report data
                String rId = getMapValue("rId", map);
                if (!TextUtils.isEmpty(rId)) {
                    // Each ',' in rId becomes '.' before CredentialCodec.encode, so "a,b" is
                    // looked up as the encoding of "a.b". A report for an account findAccount does
                    // not return is ignored.
                    UserSettings settings = app.findAccount(this, CredentialCodec.encode(rId.replace(',', '.')));
                    if (settings != null) {
                        JSONObject userReport = new JSONObject(map);
                        // optInt and optLong coerce string values such as "3". A missing or
                        // non-numeric value gives 0, so a report without these keys sets strikes
                        // and banTime to 0.
                        settings.strikes = userReport.optInt("strikes");
                        settings.banTime = userReport.optLong("banTime");
                        app.initPrefs(this);
                        app.saveAccount(settings);

                        // Tells the open screen about the updated strikes and ban time
                        openMainOrChat(this, settings, "updateUserReport");
                    }
                }
            } else if ("pts_update".equalsIgnoreCase(channel)) {
                // Points notifications need POST_NOTIFICATIONS, but the open screens below are
                // refreshed whether or not it is granted.
                int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    // gw comes from the "gw" value and is 0 when missing. No callback is passed,
                    // so finishing all accounts only runs the points sync.
                    sendPointsNotifications(this, new JSONObject(map).optInt("gw"), null);
                }

                // Refresh the open main or chat screen
                if (app.playerInfo != null) {
                    // A null or cleared reference gives a null activity, which matches neither
                    // screen type, so nothing is refreshed.
                    Reference activityRef = AppDataStore.instance.activityRef;
                    Activity activityForeground;
                    if (activityRef != null) {
                        activityForeground = (Activity) activityRef.get();
                    } else {
                        activityForeground = null;
                    }

                    if (activityForeground instanceof ActivityMain) {
                        ActivityMain main = (ActivityMain) activityForeground;
                        if (!main.isFinishing() && !main.isDestroyed()) {
                            // A resumed main screen runs UpdateTimerTask on its UI thread at once;
                            // a paused one only has createdTime set to 0L.
                            if (main.resumed) {
                                main.runOnUiThread(new UpdateTimerTask(main, (byte) 1));
                            } else {
                                main.createdTime = 0L;
                            }
                        }
                    } else if (activityForeground instanceof ActivityChat) {
                        ActivityChat chat = (ActivityChat) activityForeground;
                        if (!chat.isFinishing() && !chat.isDestroyed()) {
                            // The chat screen follows the same rule: if resumed, TypedRunnable
                            // runs on its UI thread; otherwise lastResumeTime is set to 0L.
                            if (chat.resumed) {
                                chat.runOnUiThread(new TypedRunnable(chat, (byte) 0));
                            } else {
                                chat.lastResumeTime = 0L;
                            }
                        }
                    }
                }
            } else {
                // Everything from here needs POST_NOTIFICATIONS. Without it the message is dropped
                // entirely, including the chat unread and friend-request storage updates.
                int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    if ("pts_noti".equalsIgnoreCase(channel)) {
                        JSONObject obj = new JSONObject(map);
                        // The "points" channel is checked before any request is sent.
                        // PointsCallback gets the message JSON and this service, and its
                        // complete() runs from finishOneAccount after the last account is done.
                        if (!AppUiUtils.isNotificationChannelBlocked(this, "points")) sendPointsNotifications(this, obj.optInt("gw"), new PointsCallback(this, obj, this, (byte) 15));
                    } else if ("price_noti".equalsIgnoreCase(channel)) {
                        JSONObject json = new JSONObject(map);
                        // A price_noti message goes to the expected-price channel only when
                        // "predicted" is the string "true" in any letter case; expected_price_noti
                        // always goes there.
                        boolean expectedPrice = "true".equalsIgnoreCase(json.optString("predicted"));
                        showPriceNotification(this, json, expectedPrice);
                    } else if ("expected_price_noti".equalsIgnoreCase(channel)) {
                        JSONObject json = new JSONObject(map);
                        showPriceNotification(this, json, true);
                    } else if ("injury_noti".equalsIgnoreCase(channel)) {
                        JSONObject data = new JSONObject(map);
                        if (!AppUiUtils.isNotificationChannelBlocked(this, "injury")) {

                            // id and teamId read the same "id" key: once as an int for the topic
                            // name and notification id, and once as a string for matching teams. A
                            // non-numeric id gives 0 for the int.
                            int id = data.optInt("id");
                            String teamId = data.optString("id");
                            String title = data.optString("title");
                            String body = data.optString("body");
                            String color = data.optString("color");

                            SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
                            Set<String> set = prefs.getStringSet("notification_team", new HashSet<>());
                            // Two checks must pass. The id must be in the shared
                            // "notification_team" set, and at least one account must have injury
                            // notifications on with the id in its own notificationTeam. If either
                            // fails, the app unsubscribes from topic "p-<id>" (p-14 for id 14) and
                            // restarts the sync.
                            if (!set.contains(teamId)) {
                                // If app tries to send notification for teams that user not selected then remove that topic
                                FirebaseMessaging.getInstance().unsubscribeFromTopic("p-" + id).addOnCompleteListener(new CallbackListener((byte) 11));

                                // Re-sync data to re-subscribe or un-subscribe topics as per team selection
                                app.startSync(this, false);
                                return;
                            }

                            // Getting all user accounts and its settings
                            Set<String> globalAccounts = prefs.getStringSet("accounts", new HashSet<>());
                            ArrayList<String> notificationTeams = new ArrayList<>();

                            Intent intent = new Intent(this, ActivityMain.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            PendingIntent pendingIntent = PendingIntent.getActivity(this, ZERO_VALUE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                            NotificationCompat.Builder nb = new NotificationCompat.Builder(this, "injury");
                            nb.setContentIntent(pendingIntent);
                            nb.setSmallIcon(R.drawable.ic_noti);
                            // color must be a string Color.parseColor accepts, such as #RRGGBB; an
                            // empty or malformed value throws here.
                            nb.setColor(Color.parseColor(color));
                            nb.setContentTitle(title);

                            // Only if user has allowed notifications and selected related team then it should see this
                            for (String json : globalAccounts) {
                                // Each account's stored JSON is parsed on its own. An account that
                                // fails is reported through reportError and skipped, and the break
                                // stops at the first matching team, so each account adds its
                                // teamName at most once.
                                try {
                                    UserSettings settings = UserSettings.fromJson(json);
                                    if (settings.injuryNotification) {
                                        JSONArray currentTeamsSet = settings.notificationTeam;
                                        for (int index = 0; currentTeamsSet != null && index < currentTeamsSet.length(); index++) {
                                            if (teamId.equals(currentTeamsSet.optString(index))) {
                                                String userTeamName = settings.teamName;
                                                notificationTeams.add(userTeamName);
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                    app.lastError = exception;
                                    app.reportError();
                                }
                            }

                            // An empty list means no account qualified even though the team passed
                            // the shared set check.
                            if (notificationTeams.isEmpty()) {
                                // If app tries to send notification for teams that user not selected then remove that topic
                                FirebaseMessaging.getInstance().unsubscribeFromTopic("p-" + id).addOnCompleteListener(new CallbackListener((byte) 12));

                                // Re-sync data to re-subscribe or un-subscribe topics as per team selection
                                app.startSync(this, false);
                                return;
                            }

                            // The team suffix is appended only when more than one account is
                            // stored, using the plural string when two or more accounts matched.
                            // For example, with accounts X and Y both matching, the text is body +
                            // plural text + "X, Y"; with a single stored account it is the body
                            // alone.
                            StringBuilder builder = new StringBuilder(body);
                            if (globalAccounts.size() > 1) {
                                builder.append(getString(notificationTeams.size() > 1 ? R.string.notification_in_teams_plural : R.string.notification_in_teams_singular));
                                for (int index = 0; index < notificationTeams.size(); index++) {
                                    if (index != 0) {
                                        builder.append(", ");
                                    }
                                    builder.append(notificationTeams.get(index));
                                }
                            }

                            nb.setContentText(builder.toString());

                            // Updating entire notification with the big text
                            BigTextStyle bts = new BigTextStyle();
                            bts.bigText(builder);
                            nb.setStyle(bts);

                            // The notification id is id + 2000, which keeps it apart from the
                            // price (id) and expected-price (id + 6000) notifications for the same
                            // id; id 14 gives 2014.
                            AppDataStore.shareNotification(this, nb, (id += 2000), title, builder.toString());
                        }
                    } else {
                        // For chat and friend-request messages, rId is normalised and encoded as
                        // in user_report to find the receiving account.
                        String rId = getMapValue("rId", map);
                        if (!TextUtils.isEmpty(rId)) {
                            UserSettings settings = app.findAccount(this, CredentialCodec.encode(rId.replace(',', '.')));

                            // checkAdCounts runs for every such message that has an rId, before
                            // the chat gating below, even when no notification follows.
                            AdManager.getInstance();
                            AdManager.checkAdCounts(this);

                            // Chat notifications appear only when ChatFragment.isStatusActive()
                            // holds and the account exists with chatEnabled set. League messages
                            // are also suppressed while ChatFragment.chatStatus is 2.
                            if (ChatFragment.isStatusActive() && settings != null && settings.chatEnabled) {
                                if ("private_chats".equalsIgnoreCase(channel)) {
                                    showPrivateChatNotification(this, map, null, settings);
                                } else if ("league_chats".equalsIgnoreCase(channel)) {
                                    if (ChatFragment.chatStatus != 2) {
                                        showLeagueChatNotification(this, map, null, rId, settings);
                                    }
                                } else if ("friend_request".equalsIgnoreCase(channel)) {
                                    channel = getMapValue("channel", map);
                                    String name = getMapValue("senderName", map);
                                    String teamId = getMapValue("senderTeamId", map);
                                    String teamName = getMapValue("senderTeamName", map);
                                    String id = getMapValue("senderId", map);

                                    // All four sender fields must be non-empty; otherwise the
                                    // request is neither stored nor shown.
                                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(teamId) && !TextUtils.isEmpty(teamName) && !TextUtils.isEmpty(id)) {
                                        try {
                                            SharedPreferences chatData = getSharedPreferences(settings.email + ".localPrefs", Context.MODE_PRIVATE);
                                            String json = chatData.getString("chatReceivedRequestsData", "{}");
                                            JSONObject data = new JSONObject(json);
                                            JSONObject obj = new JSONObject();
                                            obj.put("teamId", teamId);
                                            obj.put("teamName", teamName);
                                            obj.put("userName", name);
                                            // Requests are keyed by senderId inside
                                            // chatReceivedRequestsData, so a repeat request from
                                            // the same sender overwrites the earlier entry. If the
                                            // stored JSON is malformed, the store and the badge
                                            // update are skipped, but the notification is still
                                            // posted.
                                            data.put(id, obj);
                                            json = data.toString();
                                            SharedPreferences.Editor editor = chatData.edit();
                                            editor.putString("chatReceivedRequestsData", json);
                                            editor.apply();
                                            // When user get updates for updating friend request badge count
                                            openMainOrChat(this, settings, "updateFriendRequestBadge");
                                        } catch (Exception exception) {
                                            exception.printStackTrace();
                                        }

                                        Intent intent = new Intent(this, ActivityLogin.class);
                                        HashMap chatNotificationData = new HashMap<>(Collections.singletonMap("channel", channel));
                                        chatNotificationData.put("rId", settings.email);
                                        intent.putExtra("chatNotificationData", chatNotificationData);
                                        // senderTeamId must parse as an int, or
                                        // NumberFormatException is thrown here. It is both the
                                        // request code and the notification id, so a later request
                                        // from the same team replaces the earlier notification.
                                        PendingIntent pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(teamId), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                                        String title = getString(R.string.notification_friend_request_title, settings.userName);
                                        String text = getString(R.string.notification_friend_request_text, name, teamName);

                                        NotificationCompat.Builder nb = new NotificationCompat.Builder(this, channel);
                                        nb.setContentTitle(title);
                                        nb.setContentText(text);
                                        nb.setColor(getColor(R.color.noti_positive));
                                        nb.setSmallIcon(R.drawable.ic_noti);
                                        nb.setContentIntent(pendingIntent);
                                        nb.setAutoCancel(true);
                                        nb.setOnlyAlertOnce(true);

                                        Notification notification2 = nb.build();
                                        NotificationManagerCompat np = NotificationManagerCompat.from(this);
                                        int id2 = Integer.parseInt(teamId);
                                        np.notify(id2, notification2);
                                        colors = AppUiUtils.formatCache;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one getEntryPicks request for each stored account with pointsNotification on, using
     * that account's stored entry id and accessToken. counter starts at the number of accounts and
     * counts each account down once. Accounts that are skipped, have no entry or fail here call
     * finishOneAccount directly; enqueued requests pass the counter on to PointsResponseCallback.
     * With no stored accounts the loop never runs and finishOneAccount is never reached.
     */
    public final void sendPointsNotifications(ServiceFCM context, int gw, PointsCallback callback) {
        final AppDataStore app = AppDataStore.instance;

        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        Set<String> accounts = prefs.getStringSet("accounts", new HashSet<>());
        
        AtomicInteger counter = new AtomicInteger(accounts.size());

        for (String obj : accounts) {
            try {
                UserSettings settings = UserSettings.fromJson(obj);
                if (settings.pointsNotification) {
                    String rId = settings.email;
                    SharedPreferences localPrefs = context.getSharedPreferences(rId + ".localPrefs", Context.MODE_PRIVATE);
                    String entryJson = localPrefs.getString("entry", "");
                    if (TextUtils.isEmpty(entryJson)) {
                        finishOneAccount(context, counter, callback);
                        continue;
                    }
                    // The stored entry JSON is replaced by its trimmed "id" field, so {"id":" 42
                    // "} gives "42", the entry id sent with the request.
                    entryJson = new JSONObject(entryJson).optString("id").trim();
                    String accessToken = localPrefs.getString("accessToken", "");
                    Call<ResponseBody> call = app.getApiService().getEntryPicks(accessToken, entryJson, gw);
                    // enqueue runs the request asynchronously, so this method returns before any
                    // pick data arrives.
                    call.enqueue(new PointsResponseCallback(this, settings, gw, context, counter, callback));
                } else {
                    finishOneAccount(context, counter, callback);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                app.lastError = exception;
                app.reportError();
                finishOneAccount(context, counter, callback);
            }
        }
    }

    /**
     * Marks one account as done. decrementAndGet keeps the count exact whichever thread calls it.
     * Only the call that brings it to zero runs the points sync with false and completes the
     * callback; a null callback skips completion. With 3 accounts the count goes 2, 1, then 0,
     * which triggers both.
     */
    public static void finishOneAccount(ServiceFCM context, AtomicInteger counter, PointsCallback callback) {
        int processed = counter.decrementAndGet();
        if (processed == 0) {
            AppDataStore.instance.syncNotificationPoints(context, null, false);
            if (callback != null) callback.complete();
        }
    }

    /**
     * Builds or refreshes the grouped notification for one league chat. When msgData is null, the
     * message comes from a push map that supplies sender and time, and the unread count rises by
     * one. Otherwise msgData supplies the message, the time is now, and the unread count is reset
     * to 0. The league must already be in localLeagueData, or no notification is shown. Errors
     * reaching the outer catch are printed and reported.
     */
    public static void showLeagueChatNotification(Context context, HashMap<String, String> map, HashMap<String, String> msgData, String rId, UserSettings settings) {
        AppDataStore app = AppDataStore.instance;
        try {
            String leagueName = "League Name", senderName = "", channel, leagueId, msg;
            long time;

            // Preparing data
            if (msgData == null) {
                msg = getMapValue("msg", map);
                String temp = getMapValue("time", map);
                // An empty "time" value uses the current time; a non-numeric one throws and is
                // reported by the outer catch.
                time = TextUtils.isEmpty(temp) ? new Date().getTime() : Long.parseLong(temp);
                channel = getMapValue("channel", map);
                senderName = getMapValue("senderName", map);
                leagueId = getMapValue("leagueId", map);
            } else {
                msg = getMapValue("msg", msgData);
                time = new Date().getTime();
                channel = getMapValue("channel", msgData);
                leagueId = getMapValue("leagueId", msgData);
            }

            // The numeric prefix of leagueId before the first '_' serves as notification id and
            // request code; "123_5" gives 123.
            int id = Integer.parseInt(leagueId.split("_")[ZERO_VALUE]);

            // Updating the stored league data and marking the message as pending read
            try {
                SharedPreferences localPrefs = context.getSharedPreferences(settings.email + ".localPrefs", MODE_PRIVATE);
                JSONObject obj = AppDataStore.loadLocalLeagueData(localPrefs);
                if (obj.has(leagueId)) {
                    leagueName = obj.optJSONObject(leagueId).optString("name");
                    int unread = obj.optJSONObject(leagueId).optInt("unread");
                    // For example, an unread count of 3 becomes 4 for a pushed message, while any
                    // msgData call sets it to 0.
                    obj.optJSONObject(leagueId).put("unread", msgData == null ? unread + 1 : 0);
                    SharedPreferences.Editor editor = localPrefs.edit();
                    editor.putString("localLeagueData", obj.toString());
                    editor.apply();

                    // The main screen is restarted with updateUnreadBadge only when this is the
                    // stored account and app.language equals "ActivityMain".
                    if (settings.email.equals(app.getStoredEmail(context)) && "ActivityMain".equals(app.language)) {
                        context.startActivity(new Intent(context, ActivityMain.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("updateUnreadBadge", true));
                    }
                } else {
                    // For a league missing from localLeagueData, the chained p/s call is issued on
                    // ChatFragment.getDatabase() with leagueId and rId. Its outcome goes to
                    // CallbackListener 9 or 10, and the method returns without a notification.
                    ChatFragment.getDatabase().p("leagueData").p(leagueId).p("members").p(rId).s(null)
                            .addOnSuccessListener(new CallbackListener((byte) 9)).addOnFailureListener(new CallbackListener((byte) 10));
                    return;
                }
            } catch (Exception exception) {
                // Storage errors here are only printed, and the notification is still built, with
                // leagueName left as "League Name" if it was never read.
                exception.printStackTrace();
            }

            // If user is already on this chat screen then should not show notification
            if (ChatView.activeTeamId == id) {
                // This check comes after the unread update, so a message for the open league chat
                // still changes localLeagueData but shows nothing.
                return;
            }

            // Only pushed messages carry a "name"; msgData entries lack it. The time is stored as
            // its absolute value.
            JSONObject obj = new JSONObject();
            try {
                if (msgData == null) {
                    obj.put("name", senderName);
                }
                obj.put("msg", msg).put("time", Math.abs(time));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            // history holds every stored entry for this league, including the one just added, in
            // ascending time order.
            ArrayList<JSONObject> history = addChatNotification(context, leagueId, obj.toString(), settings);
            Intent intent = new Intent(context, ActivityLogin.class);
            HashMap<String, String> chatNotificationData = new HashMap<>();
            chatNotificationData.put("channel", channel);
            chatNotificationData.put("leagueName", leagueName);
            chatNotificationData.put("leagueId", leagueId);
            chatNotificationData.put("rId", settings.email);
            intent.putExtra("chatNotificationData", chatNotificationData);
            // Using the league id as request code keeps one PendingIntent to ActivityLogin per
            // league, so each notification opens with its own chatNotificationData.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            Person.Builder meSender = new Person.Builder();

            meSender.setName("You");
            // Entries without a name get a null Person, which MessagingStyle shows as sent by the
            // user, here named "You".
            MessagingStyle style = new MessagingStyle(meSender.build());
            style.setGroupConversation(true);
            style.setConversationTitle(leagueName + " (" + settings.userName + ")");

            boolean hasSender = false;
            // Because history is sorted oldest first, removing index 0 whenever the list passes 25
            // keeps the newest 25; with 30 entries, the first 5 are dropped.
            for (JSONObject oldChat : history) {
                Person.Builder sender = null;
                if (oldChat.has("name")) {
                    sender = new Person.Builder();
                    sender.setName(oldChat.optString("name"));
                } else {
                    // hasSender turns true as soon as any stored entry lacks a name, that is, once
                    // msgData-built entries are in the history; it decides whether a delete intent
                    // is set.
                    hasSender = true;
                }
                Message cm = new Message(oldChat.optString("msg"), oldChat.optLong("time"), sender == null ? null : sender.build());
                // Keeps only the latest 25 messages
                List messages = style.getMessages();
                messages.add(cm);
                if (messages.size() > 25) {
                    messages.remove(0);
                }
            }

            // The notification posts on the channel named by the message's channel value.
            NotificationCompat.Builder nb = new NotificationCompat.Builder(context, channel);
            nb.setColor(context.getColor(R.color.noti_positive));
            nb.setSmallIcon(R.drawable.ic_noti);
            nb.setContentIntent(pendingIntent);
            nb.setAutoCancel(true);
            nb.setOnlyAlertOnce(true);
            nb.setStyle(style);
            
            // The inline reply action and Mark As Read are added only for the signed-in account.
            if (settings.email.equals(app.getStoredEmail(context))) {
                // The reply PendingIntent must be FLAG_MUTABLE because the RemoteInput result
                // under key_text_reply is written into its intent. The reply and mark-read
                // broadcasts share request code id but target different receivers, so they stay
                // separate PendingIntents.
                NotificationCompat.Action action1 = new NotificationCompat.Action.Builder(R.drawable.ic_action_send, "Reply", PendingIntent.getBroadcast(context.getApplicationContext(), id, new Intent(context, ReceiverReply.class).putExtra("chatNotificationData", chatNotificationData), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)).addRemoteInput(new RemoteInput.Builder("key_text_reply").setLabel("Reply").build()).build();
                nb.addAction(action1);

                intent = new Intent(context, ReceiverMarkRead.class);
                intent.putExtra("channel", channel).putExtra("leagueId", leagueId).putExtra("leagueIdInt", id);
                // The mark-read broadcast also becomes the delete intent when hasSender is true,
                // so swiping such a notification away sends it to ReceiverMarkRead.
                pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                if (hasSender) {
                    nb.setDeleteIntent(pendingIntent);
                }

                nb.addAction(R.drawable.ic_action_read, "Mark As Read", pendingIntent);
            }

            Notification notification = nb.build();
            NotificationManagerCompat np = NotificationManagerCompat.from(context);
            // Posting under the league id replaces this league's earlier notification instead of
            // stacking a new one, and setOnlyAlertOnce keeps those updates from alerting again.
            np.notify(id, notification);
            ThemeColors colors = AppUiUtils.formatCache;
        } catch (Exception e) {
            e.printStackTrace();
            app.lastError = e;
            app.reportError();
        }
    }

    /**
     * Adds one JSON message string to the set stored under id in the account's
     * chat_notification_data file, then returns all stored entries parsed and sorted. The set is
     * copied before the add because the set returned by getStringSet must not be modified.
     * Identical strings collapse, so the same message with the same time is kept once. Unparsable
     * entries are left out of the result but stay stored.
     */
    public static ArrayList<JSONObject> addChatNotification(Context context, String id, String value, UserSettings settings) {
        SharedPreferences sharedPref = context.getSharedPreferences(settings.email + ".chat_notification_data", Context.MODE_PRIVATE);
        HashSet<String> oldMessagesSet = new HashSet<>(sharedPref.getStringSet(id, new HashSet<>()));
        oldMessagesSet.add(value);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putStringSet(id, oldMessagesSet);
        editor.apply();

        ArrayList<JSONObject> notificationList = new ArrayList<>();
        JSONObject innerData;
        for (String data : oldMessagesSet) {
            try {
                innerData = new JSONObject(data);
                notificationList.add(innerData);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }

        // Sorting the stored messages by their time
        Collections.sort(notificationList, Comparator.comparingLong(new TimestampExtractor((byte) 1)));
        // The list is in ascending order, which the 25-message trims in both chat builders rely on
        // to drop the oldest entries.
        return notificationList;
    }

    /**
     * Builds or refreshes the notification for one private chat, keyed by teamId. A push map
     * (msgData null) supplies title, body and time. msgData supplies userName and the message,
     * with the current time. The unread counter for userId in chatFriendsData rises by one, and
     * the open screen is told through openMainOrChat. Errors outside the inner try blocks are
     * printed and reported.
     */
    public static void showPrivateChatNotification(Context context, HashMap<String, String> map, HashMap<String, String> msgData, UserSettings settings) {
        AppDataStore app = AppDataStore.instance;
        try {
            String userName, channel, userId, teamId, teamName, msg;
            long time;

            // Preparing data
            if (msgData == null) {
                // The display name becomes "<title> (<account userName>)", so the notification
                // shows which local account received it.
                userName =  getMapValue("title", map) + " (" + settings.userName + ")";
                msg = getMapValue("body", map);
                String temp = getMapValue("time", map);
                time = TextUtils.isEmpty(temp) ? new Date().getTime() : Long.parseLong(temp);
                channel = getMapValue("channel", map);
                userId = getMapValue("userId", map);
                teamId = getMapValue("teamId", map);
                teamName = getMapValue("teamName", map);
            } else {
                userName =  getMapValue("userName", msgData);
                msg = getMapValue("msg", msgData);
                time = new Date().getTime();
                channel = getMapValue("channel", msgData);
                userId = getMapValue("userId", msgData);
                teamId = getMapValue("teamId", msgData);
                teamName = getMapValue("teamName", msgData);
            }

            // teamId must parse as an int; it becomes the notification id and request code, and a
            // non-numeric value ends the method through the outer catch.
            int id = Integer.parseInt(teamId);

            // If user is already on this chat screen then should not show notification
            if (ChatView.activeTeamId == id) {
                // Unlike the league path, this check comes before any storage, so a message for
                // the open chat leaves the unread count untouched.
                return;
            }

            // Updating models in background if user is not on chat screen and also marking it as pending read
            try {
                SharedPreferences localPrefs = context.getSharedPreferences(settings.email + ".localPrefs", MODE_PRIVATE);
                String data = AppDataStore.getChatFriendsData(localPrefs);
                JSONObject obj = new JSONObject(data);
                // If chatFriendsData has no entry for userId, optJSONObject returns null and the
                // exception is caught, skipping the count and badge update while the notification
                // still follows. Here msgData calls also add one, unlike the league reset.
                int unread = obj.optJSONObject(userId).optInt("unread");
                obj.optJSONObject(userId).put("unread", unread + 1);

                data = obj.toString();
                SharedPreferences.Editor editor = localPrefs.edit();
                editor.putString("chatFriendsData", data);
                editor.apply();

                openMainOrChat(context, settings, "updateUnreadBadgePrivate");
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            JSONObject obj = new JSONObject();
            try {
                if (msgData == null) {
                    obj.put("name", userName);
                }
                obj.put("msg", msg).put("time", Math.abs(time));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }

            // Entries are stored under teamId, so history covers every message notified for this
            // team.
            ArrayList<JSONObject> history = addChatNotification(context, teamId, obj.toString(), settings);
            Intent intent = new Intent(context, ActivityLogin.class);
            HashMap<String, String> chatNotificationData = new HashMap<>();
            chatNotificationData.put("channel", channel);
            chatNotificationData.put("userId", userId);
            chatNotificationData.put("userName", userName);
            chatNotificationData.put("teamId", teamId);
            chatNotificationData.put("teamName", teamName);
            chatNotificationData.put("rId", settings.email);
            intent.putExtra("chatNotificationData", chatNotificationData);
            // Using the team id as request code keeps one PendingIntent per private chat, so each
            // notification opens with its own chatNotificationData.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            Person.Builder meSender = new Person.Builder();

            meSender.setName("You");
            MessagingStyle style = new MessagingStyle(meSender.build());

            boolean hasSender = false;
            for (JSONObject oldChat : history) {
                Person.Builder sender = null;
                if (oldChat.has("name")) {
                    sender = new Person.Builder();
                    sender.setName(oldChat.optString("name"));
                } else {
                    hasSender = true;
                }
                Message cm = new Message(oldChat.optString("msg"), oldChat.optLong("time"), sender == null ? null : sender.build());
                // Keeps only the latest 25 messages
                List messages = style.getMessages();
                messages.add(cm);
                if (messages.size() > 25) {
                    messages.remove(0);
                }
            }

            NotificationCompat.Builder nb = new NotificationCompat.Builder(context, channel);
            nb.setColor(context.getColor(R.color.noti_positive));
            nb.setSmallIcon(R.drawable.ic_noti);
            nb.setContentIntent(pendingIntent);
            nb.setAutoCancel(true);
            nb.setOnlyAlertOnce(true);
            nb.setStyle(style);

            if (settings.email.equals(app.getStoredEmail(context))) {
                // These are the same reply and mark-read actions as in the league path, with
                // userId and teamId as the mark-read extras.
                NotificationCompat.Action action1 = new NotificationCompat.Action.Builder(R.drawable.ic_action_send, "Reply", PendingIntent.getBroadcast(context.getApplicationContext(), id, new Intent(context, ReceiverReply.class).putExtra("chatNotificationData", chatNotificationData), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)).addRemoteInput(new RemoteInput.Builder("key_text_reply").setLabel("Reply").build()).build();
                nb.addAction(action1);

                intent = new Intent(context, ReceiverMarkRead.class);
                intent.putExtra("channel", channel).putExtra("userId", userId).putExtra("teamId", teamId);
                pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), id, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                // Swiping the notification away sends the mark-read broadcast only when the
                // history holds a nameless entry.
                if (hasSender) {
                    nb.setDeleteIntent(pendingIntent);
                }

                nb.addAction(R.drawable.ic_action_read, "Mark As Read", pendingIntent);
            }

            Notification notification = nb.build();
            NotificationManagerCompat np = NotificationManagerCompat.from(context);
            // Notification id teamId gives each private chat one notification that updates in
            // place.
            np.notify(id, notification);
            ThemeColors colors = AppUiUtils.formatCache;
        } catch (Exception e) {
            e.printStackTrace();
            app.lastError = e;
            app.reportError();
        }
    }

    /**
     * Shows a price notification on "price", or on "expected_price" when expectedPrice is set. It
     * applies the same two checks as the injury branch, but tests each account's
     * expectedPriceNotification or priceNotification. If either check fails, it unsubscribes from
     * "p-<id>" and restarts the sync instead of notifying. The blocked-channel check comes first,
     * so a blocked channel causes no topic cleanup.
     */
    public static void showPriceNotification(ServiceFCM context, JSONObject data, boolean expectedPrice) {
        String channelId = expectedPrice ? "expected_price" : "price";
        if (AppUiUtils.isNotificationChannelBlocked(context, channelId)) return;

        int id = data.optInt("id");
        String teamId = data.optString("id");
        String title = data.optString("title");
        String body = data.optString("body");
        // color must be accepted by Color.parseColor, such as #RRGGBB, or the builder call below
        // throws.
        String color = data.optString("color");

        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        Set<String> set = prefs.getStringSet("notification_team", new HashSet<>());
        // The whole id string must be present in the shared set; a missing "id" gives "" and a
        // topic of "p-0".
        if (!set.contains(teamId)) {
            // If app tries to send notification for teams that user not selected then remove that topic
            FirebaseMessaging.getInstance().unsubscribeFromTopic("p-" + id).addOnCompleteListener(new CallbackListener((byte) 13));

            // Re-sync data to re-subscribe or un-subscribe topics as per team selection
            AppDataStore.instance.startSync(context, false);
            return;
        }

        // Getting all user accounts and its settings
        Set<String> globalAccounts =  prefs.getStringSet("accounts", new HashSet<>());
        // Collects the teamName of every account that has the matching flag on and lists the id
        // among its notification teams.
        ArrayList<String> notificationTeams = new ArrayList<>();

        Intent intent = new Intent(context, ActivityMain.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, ZERO_VALUE, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder nb = new NotificationCompat.Builder(context, channelId);
        nb.setContentIntent(pendingIntent);
        nb.setSmallIcon(R.drawable.ic_noti);
        nb.setColor(Color.parseColor(color));
        nb.setContentTitle(title);

        // Only if user has allowed notifications and selected related team then it should see this
        for (String json : globalAccounts) {
            try {
                UserSettings settings = UserSettings.fromJson(json);
                boolean flag = expectedPrice ? settings.expectedPriceNotification : settings.priceNotification;
                if (flag) {
                    JSONArray currentTeamsSet = settings.notificationTeam;
                    for (int index = 0; currentTeamsSet != null && index < currentTeamsSet.length(); index++) {
                        if (teamId.equals(currentTeamsSet.optString(index))) {
                            String userTeamName = settings.teamName;
                            notificationTeams.add(userTeamName);
                            break;
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                AppDataStore app = AppDataStore.instance;
                app.lastError = exception;
                app.reportError();
            }
        }

        if (notificationTeams.isEmpty()) {
            // If app tries to send notification for teams that user not selected then remove that topic
            FirebaseMessaging.getInstance().unsubscribeFromTopic("p-" + id).addOnCompleteListener(new CallbackListener((byte) 14));

            // Re-sync data to re-subscribe or un-subscribe topics as per team selection
            AppDataStore.instance.startSync(context, false);
            return;
        }

        StringBuilder builder = new StringBuilder(body);
        // The suffix follows the injury rule: it is added only with more than one stored account,
        // and uses the plural string for two or more matches.
        if (globalAccounts.size() > 1) {
            builder.append(context.getString(notificationTeams.size() > 1 ? R.string.notification_in_teams_plural : R.string.notification_in_teams_singular));
            for (int index = 0; index < notificationTeams.size(); index++) {
                if (index != 0) {
                    builder.append(", ");
                }
                builder.append(notificationTeams.get(index));
            }
        }

        nb.setContentText(builder.toString());

        // Price uses id and expected price uses id + 6000, so for id 14 the two kinds post as 14
        // and 6014 and do not replace each other.
        int shareId = expectedPrice ? id + 6000 : id;
        AppDataStore.shareNotification(context, nb, shareId, title, builder.toString());
    }

    /**
     * Starts the main or chat screen with a true boolean extra named by extra. This happens only
     * when settings is the stored account and app.language is "ActivityMain" or "ActivityChat";
     * otherwise nothing happens.
     */
    public static void openMainOrChat(Context context, UserSettings settings, String extra) {
        AppDataStore app = AppDataStore.instance;
        // Only the open main or chat screen of the signed-in account is notified
        boolean isMainActivity = "ActivityMain".equals(app.language);
        boolean isCurrentAccount = settings.email.equals(app.getStoredEmail(context));
        if (isCurrentAccount && (isMainActivity || "ActivityChat".equals(app.language))) {
            Class<?> activityClazz = isMainActivity ? ActivityMain.class : ActivityChat.class;
            // The chat intent adds FLAG_ACTIVITY_SINGLE_TOP, so together with CLEAR_TOP an
            // existing chat instance receives the intent instead of being recreated.
            int flag = isMainActivity ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP : Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            Intent intent = new Intent(context, activityClazz).setFlags(flag).putExtra(extra, true);
            context.startActivity(intent);
        }
    }

    /**
     * A key that is not in the map returns null, not an empty string. Only a null map ends in the
     * caught exception, which returns "".
     */
    public static String getMapValue(String key, HashMap<String, String> map) {
        try {
            return map.get(key);
        } catch (Exception ignored) {
            return "";
        }
    }
}
