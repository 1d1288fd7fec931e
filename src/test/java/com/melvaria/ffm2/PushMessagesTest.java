package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;

import server.GameData;
import server.StandIns;
import unnamed.AppDataStore;
import unnamed.CredentialCodec;
import unnamed.DatabaseRepo;
import unnamed.UserSettings;
import unnamed.ur1;

/** Push messages, their notifications and actions, deadline reminders and boot, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    /**
     * Used both to look the account up and as the prefix of its own preferences file, so setUp and
     * account() must use this same encoded form.
     */
    private static final String EMAIL = CredentialCodec.encode("test@example.com");

    @Rule
    public final NewProcess process = new NewProcess();
    private Application app;
    private ShadowNotificationManager notifications;
    /**
     * Built on the first delivery and reused, so every message of a test reaches one service
     * instance.
     */
    private ServiceController<ServiceFCM> service;
    /**
     * Incremented before each start so every startCommand gets a new id.
     */
    private int startId;
    /**
     * The first pick of the test entry's current gameweek: a player inside the account's team.
     */
    private int element;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Granted up front so that posting notifications is not held back by the runtime
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The signed-in account as the app keeps it: its settings, and its team and entry in its own prefs.
        JSONArray picks = new JSONArray();
        // Only the element ids of the picks are stored; that is all the team JSON written below
        // carries.
        for (GameData.Pick pick : process.standIns.data.entries.get(StandIns.TEST_ENTRY).history.get(GameData.CURRENT)) {
            picks.put(new JSONObject().put("element", pick.element));
        }
        element = picks.getJSONObject(0).getInt("element");
        UserSettings account = new UserSettings(EMAIL, CredentialCodec.encode(StandIns.TEST_PASSWORD));
        account.teamName = "Test XI";
        account.userName = "Tess";
        // commit() writes synchronously, so the data is in place before any service reads it.
        app.getSharedPreferences("prefs", 0).edit()
                .putStringSet("accounts", Collections.singleton(account.toJSON().toString())).commit();
        // The friend "sam" and the league "77_1" start with 0 unread; the chat tests count up from
        // these entries.
        app.getSharedPreferences(EMAIL + ".localPrefs", 0).edit()
                .putString("myTeam", new JSONObject().put("picks", picks).toString())
                .putString("entry", new JSONObject().put("id", StandIns.TEST_ENTRY).toString())
                .putString("accessToken", "token")
                .putString("chatFriendsData", "{\"sam\":{\"unread\":0}}")
                .putString("localLeagueData", "{\"77_1\":{\"name\":\"Office League\",\"unread\":0}}").commit();
    }

    /**
     * Polls every 50 ms for up to 10 seconds, running the main looper's pending work each round; a
     * condition that is already true returns at once without idling.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }

    /** Hands an intent to the messaging service as the messaging library delivers it. */
    private void deliver(Intent intent) {
        if (service == null) {
            service = Robolectric.buildService(ServiceFCM.class).create();
        }
        // Flags are 0; the service sees the intent exactly as a normal started-service command.
        service.withIntent(intent).startCommand(0, ++startId);
    }

    private void deliverData(String... keysAndValues) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        // Reads the arguments as key, value pairs; an odd count would index past the end and
        // throw.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        deliver(intent);
    }

    private Notification posted(int id) throws InterruptedException {
        waitFor(() -> notifications.getNotification(id) != null);
        return notifications.getNotification(id);
    }

    private static String text(Notification notification) {
        // String.valueOf turns missing text into "null", so an assertion fails on the value
        // instead of with a null pointer.
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private UserSettings account() {
        // Looked up again on each call, so a waitFor on it sees fields the service writes later.
        return AppDataStore.instance.findAccount(app, EMAIL);
    }

    @Test
    public void newTokenFollowsTheTeamAndPlayerPushesPost() throws Exception {
        // A new token should be stored, subscribe the team's player topics and "all-users", and
        // fill notification_team with the picked element ids.
        deliver(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "tok-42"));
        SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
        waitFor(() -> "tok-42".equals(prefs.getString("push_token", ""))
                && FirebaseMessaging.c().getTopics().contains("p-" + element)
                && FirebaseMessaging.c().getTopics().contains("all-users")
                && prefs.getStringSet("notification_team", Collections.emptySet()).contains("" + element));

        String id = "" + element;
        // Each kind of player push posts under its own id offset: with element 101 the price,
        // injury, points and expected price notices get ids 101, 2101, 4101 and 6101.
        deliverData("channel", "price_noti", "id", id, "title", "Price rise", "body", "Up to 5.6", "color", "#2E7D32");
        deliverData("channel", "expected_price_noti", "id", id, "title", "Expected rise", "body", "May rise", "color", "#2E7D32");
        deliverData("channel", "injury_noti", "id", id, "title", "Injury news", "body", "75% chance", "color", "#C62828");
        deliverData("channel", "pts_noti", "gw", "" + GameData.CURRENT, "id", id, "title", "Goal!", "body", "+4 pts", "color", "#2E7D32");
        assertEquals("Up to 5.6", text(posted(element)));
        assertEquals("price", posted(element).getChannelId());
        assertEquals("expected_price", posted(element + 6000).getChannelId());
        assertEquals("75% chance", text(posted(element + 2000)));
        assertEquals("+4 pts", text(posted(element + 4000)));
        // the points push also made the picks of that gameweek the account's points topics
        waitFor(() -> FirebaseMessaging.c().getTopics().contains("pt-" + element));
    }

    @Test
    public void pushForAPlayerOutsideTheTeamPostsNothingAndLeavesItsTopic() throws Exception {
        // Subscribed first, so that the service's unsubscribe from a player outside the team can
        // be observed.
        FirebaseMessaging.c().subscribeToTopic("p-999");
        deliverData("channel", "injury_noti", "id", "999", "title", "Injury news", "body", "Out", "color", "#C62828");
        waitFor(() -> !FirebaseMessaging.c().getTopics().contains("p-999"));
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void plainFriendRequestAndReportMessagesReachTheAccount() throws Exception {
        // The account's email with its dot written as a comma, the same form that appears in the
        // chat database path checked below.
        String rId = "test@example,com";
        // gcm.n.e set to 1 makes this a notification message; it is expected on the "others"
        // channel with its body as text.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "Gameweek 13").putExtra("gcm.n.body", "Deadline on Saturday"));
        deliverData("channel", "friend_request", "rId", rId, "senderName", "Sam", "senderTeamId", "2002",
                "senderTeamName", "Sam's XI", "senderId", "sam");
        deliverData("channel", "user_report", "rId", rId, "strikes", "2", "banTime", "123");

        // The friend request's notification id is the sender's team id, and tapping it opens the
        // login screen.
        Notification request = posted(2002);
        assertEquals("friend_request", request.getChannelId());
        Intent open = shadowOf(request.contentIntent).getSavedIntent();
        assertEquals(ActivityLogin.class.getName(), open.getComponent().getClassName());
        assertEquals("Sam's XI", new JSONObject(app.getSharedPreferences(EMAIL + ".localPrefs", 0)
                .getString("chatReceivedRequestsData", "{}")).getJSONObject("sam").getString("teamName"));
        // The report's strikes and ban time are written onto the stored account after delivery,
        // hence the wait.
        waitFor(() -> account().strikes == 2);
        assertEquals(123L, account().banTime);
        boolean plain = false;
        // The plain message's id is not fixed here, so every posted notification is scanned for
        // it.
        for (Notification n : notifications.getAllNotifications()) {
            plain |= "others".equals(n.getChannelId()) && "Deadline on Saturday".equals(text(n));
        }
        assertTrue(plain);
    }

    @Test
    public void chatMessagesPostAndTheirReplyAndMarkReadActionsWork() throws Exception {
        String rId = "test@example,com";
        deliverData("channel", "private_chats", "rId", rId, "title", "Sam", "body", "Hi there", "userId", "sam",
                "teamId", "3003", "teamName", "Sam's XI", "time", "1700000000000");
        deliverData("channel", "league_chats", "rId", rId, "senderName", "Ann", "msg", "Good luck",
                "leagueId", "77_1", "time", "1700000000000");

        // inline reply, as the notification shade fills in the reply action's intent
        Notification.Action reply = posted(3003).actions[0];
        // Fills in the reply action's intent the way the notification shade does, under the key
        // the app reads the typed text from.
        Intent fillIn = new Intent();
        Bundle typed = new Bundle();
        typed.putCharSequence("key_text_reply", "On my way");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), fillIn, typed);
        reply.actionIntent.send(app, 0, fillIn);
        DatabaseRepo db = ur1.a().repo;
        // The reply counts as sent once the private chat between sam and this account holds its
        // text.
        waitFor(() -> String.valueOf(db.read(DatabaseRepo.split("ffmData/privateChats/sam_test@example,com")))
                .contains("On my way"));

        // mark as read on the league chat dismisses it
        Notification league = posted(77);
        // Delivering the message raised the league's unread count from the 0 set in setUp.
        assertEquals(1, new JSONObject(app.getSharedPreferences(EMAIL + ".localPrefs", 0)
                .getString("localLeagueData", "{}")).getJSONObject("77_1").getInt("unread"));
        assertEquals("Mark As Read", league.actions[1].title.toString());
        league.actions[1].actionIntent.send();
        waitFor(() -> notifications.getNotification(77) == null);
    }

    @Test
    public void aLeagueChatMessageRefreshesTheBadgesOfTheOpenMainScreen() throws Exception {
        // the signed-in account's main screen is in front; a message comes in the league chat it holds
        MyTeamTest.logInToMain();
        deliverData("channel", "league_chats", "rId", "test@example,com", "senderName", "Ann", "msg", "Good luck",
                "leagueId", "601_h2h", "time", "1700000000000");
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getBooleanExtra("updateUnreadBadge", false);
        });
        MyTeamTest.closeOpened();
    }

    @Test
    public void bootReschedulesTheDeadlineWorkWhichSetsTheAlarmWhoseReceiverPostsTheReminder() throws Exception {
        // the phone is online, so the work's network constraint is met
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the network info and the validated internet capability are set, so the work's
        // network constraint reads as met.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one unfinished unique work named service_deadline shows that the boot receiver
        // rescheduled it.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("service_deadline")
                .get(10, TimeUnit.SECONDS);
        assertEquals(1, work.size());
        assertFalse(work.get(0).getState().isFinished());

        // WorkManager runs the deadline worker, which sets the alarm
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        waitFor(() -> alarms.peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // two hours (the default notification_time) and a minute before the next deadline
        assertEquals((process.standIns.data.deadlines[GameData.NEXT] / 1000 - 7200 - 60) * 1000, alarm.triggerAtTime);
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        // The reminder is posted under id 0 on the "deadline" channel.
        assertEquals("GW" + GameData.NEXT + " Transfer Deadline in 2 Hours", text(posted(0)));
        assertEquals("deadline", posted(0).getChannelId());
    }
}
