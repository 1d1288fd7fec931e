package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.recyclerview.widget.RecyclerView;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.melvaria.ffm2.models.ChatData;

import com.sun.net.httpserver.HttpServer;

import server.StandIns;
import unnamed.ChatFragment;
import unnamed.CredentialCodec;
import unnamed.DatabaseRepo;
import unnamed.r31;
import unnamed.ur1;

/**
 * The chat screen, signed in with the test account, against the in-process database stand-in. A
 * second chat user (Priya, entry 1003) acts from her own device: the test writes what her client
 * would write into the database stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    static final String ME = "test@example,com";
    static final String FRIEND = "priya@example,com";
    @Rule
    public final NewProcess process = new NewProcess();

    /** Waits with the clock running, so that layout passes (the message list's rows) happen. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The app's chat tree in the database stand-in. */
    static r31 database() {
        return ChatFragment.getDatabase();
    }

    static Object stored(String path) {
        return ur1.a().repo.read(DatabaseRepo.split(ChatFragment.databaseRoot + "/" + path));
    }

    static Map<String, Object> profile(String teamId, String userName, String teamName) {
        Map<String, Object> data = new HashMap<>();
        data.put("teamId", teamId);
        data.put("userName", userName);
        data.put("teamName", teamName);
        return data;
    }

    /** Priya's profile, and her message in the english room when one is given. */
    static void friendWrites(String message) {
        database().p("users").p(FRIEND).s(profile("1003", "Priya Shah", "Shah Stars"));
        if (message != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("userId", FRIEND);
            data.put("userName", "Priya Shah");
            data.put("msg", message);
            data.put("t", -System.currentTimeMillis());
            database().p("chatRooms").p("english").r().s(data);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in from the launcher; the chat screen is opened by openChat. The database stand-in
     * outlives a test (one process): each test starts from an empty chat tree.
     */
    static void logIn() throws InterruptedException {
        LoginTest.assertOpensMain(LoginTest.logIn(LoginTest.start(), StandIns.TEST_EMAIL, StandIns.TEST_PASSWORD));
        database().s(null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the chat screen as the app does (the chat notification's activity). */
    static ActivityChat openChat() throws InterruptedException {
        ActivityChat chat = Robolectric.buildActivity(ActivityChat.class, new Intent()).setup().get();
        // the rooms are offered once the chat sign-in and the user data are done
        LoginTest.waitFor(() -> chat.findViewById(R.id.englishChat) != null && chat.findViewById(R.id.englishChat).isShown());
        assertTrue(chat.findViewById(R.id.englishChat).isShown());
        return chat;
    }

    /** Waits until a view under root shows the text. */
    static View shown(View root, String text) throws InterruptedException {
        waitFor(() -> LoginTest.findText(root, text) != null);
        View found = LoginTest.findText(root, text);
        assertNotNull("not shown: " + text, found);
        return found;
    }

    /** The message list's row that shows the text. */
    static View row(View root, String text) throws InterruptedException {
        View view = shown(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the toolbar item with that title; it must be offered (visible). */
    static void tapMenuItem(ActivityChat chat, int title) {
        chat.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = shadowOf(chat).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (chat.getString(title).contentEquals(menu.getItem(i).getTitle()) && menu.getItem(i).isVisible()) {
                ((MenuItemImpl) menu.getItem(i)).invoke();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + chat.getString(title));
    }

    /** Presses the positive button of the dialog on screen, if one is shown. */
    static void confirmDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the input row under root and presses send (the first message asks to accept the terms). */
    static void send(View root, String text) {
        ((TextView) root.findViewById(R.id.editText1)).setText(text);
        root.findViewById(R.id.button6).performClick();
        confirmDialog();
    }

    @Test
    public void aMessageSentInARoomShowsInIt() throws Exception {
        logIn();
        ActivityChat chat = openChat();
        chat.findViewById(R.id.englishChat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String text = "Hello from the loopback " + System.nanoTime();
        send(chat.getWindow().getDecorView(), text);
        shown(chat.getWindow().getDecorView(), text);
    }

    @Test
    public void aReportedMessageIsRecordedForTheModerators() throws Exception {
        logIn();
        String text = "Cheap coins here " + System.nanoTime();
        friendWrites(text);
        ActivityChat chat = openChat();
        chat.findViewById(R.id.englishChat).performClick();
        // a long press selects the message, the toolbar then offers to report it
        row(chat.getWindow().getDecorView(), text).performLongClick();
        tapMenuItem(chat, R.string.chat_menu_report);
        confirmDialog();
        Map<?, ?> reports = (Map<?, ?>) stored("reportedMessages");
        assertNotNull(reports);
        Map<?, ?> report = (Map<?, ?>) reports.values().iterator().next();
        assertEquals(text, report.get("msg"));
        assertEquals(FRIEND, report.get("userId"));
        assertEquals(ME, report.get("reportedBy"));
    }

    @Test
    public void aMessageRemovedFromTheRoomLeavesItsList() throws Exception {
        logIn();
        friendWrites(null);
        // fifteen of Priya's messages; the oldest is the last row of the room's list
        long now = System.currentTimeMillis();
        r31 oldest = null;
        for (int i = 0; i < 15; i++) {
            Map<String, Object> data = new HashMap<>();
            data.put("userId", FRIEND);
            data.put("userName", "Priya Shah");
            data.put("msg", "Message " + i);
            data.put("t", -(now + i));
            r31 message = database().p("chatRooms").p("english").r();
            message.s(data);
            oldest = oldest == null ? message : oldest;
        }
        ActivityChat chat = openChat();
        chat.findViewById(R.id.englishChat).performClick();
        shown(chat.getWindow().getDecorView(), "Message 14");
        assertTrue(messages(chat).contains("Message 0"));
        // a moderator's client deletes the oldest one
        oldest.s(null);
        waitFor(() -> !messages(chat).contains("Message 0"));
        assertFalse(messages(chat).contains("Message 0"));
        assertTrue(messages(chat).contains("Message 1"));
    }

    /** The texts of the messages in the list the open room shows. */
    static List<String> messages(ActivityChat chat) {
        List<String> texts = new ArrayList<>();
        for (Object item : chat.mainFragment.listItems) {
            if (item instanceof ChatData) {
                texts.add(((ChatData) item).getMsg());
            }
        }
        return texts;
    }

    @Test
    public void aLeagueInviteInTheRoomOffersItsJoinLink() throws Exception {
        logIn();
        friendWrites("I'm playing Fantasy Football Manager in a league called 'Sunday Club': ABC123\n");
        ActivityChat chat = openChat();
        chat.findViewById(R.id.englishChat).performClick();
        TextView invite = (TextView) shown(chat.getWindow().getDecorView(), "Sunday Club (ABC123)");
        assertTrue(invite.getText().toString().endsWith("Join"));
        assertTrue(invite.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void aLinkInTheRoomShowsItsPagesTitle() throws Exception {
        // a page with a title tag and no title meta tag, on a server of its own
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", exchange -> {
            byte[] body = "<html><head><title>Loopback page</title></head><body><p>Hello</p></body></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        logIn();
        friendWrites("Look: http://127.0.0.1:" + page.getAddress().getPort() + "/");
        ActivityChat chat = openChat();
        chat.findViewById(R.id.englishChat).performClick();
        shown(chat.getWindow().getDecorView(), "Loopback page");
        page.stop(0);
    }

    @Test
    public void theChatDatabaseKeepsNoCopyOfThePassword() throws Exception {
        logIn();
        openChat();
        waitFor(() -> stored("token/" + ME) != null);
        String token = (String) stored("token/" + ME);
        assertFalse(token.isEmpty());
        assertFalse(CredentialCodec.decode(token).contains(StandIns.TEST_PASSWORD));
    }

    /** Priya and the test user became friends earlier; opens their private chat from the friends list. */
    static ActivityChat openFriendsChat() throws InterruptedException {
        logIn();
        friendWrites(null);
        database().p("friends").p(ME).p(FRIEND).s(profile("1003", "Priya Shah", "Shah Stars"));
        database().p("friends").p(FRIEND).p(ME).s(profile("1001", "Test Manager", "Loopback Eleven"));
        ActivityChat chat = openChat();
        tapMenuItem(chat, R.string.common_label_friends_list);
        ((View) shown(chat.chatListFragment, "Priya Shah").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(chat.chatFragment);
        return chat;
    }

    @Test
    public void aFriendIsRemovedAfterTypingTheConfirmation() throws Exception {
        ActivityChat chat = openFriendsChat();
        tapMenuItem(chat, R.string.chat_dialog_remove_friend_title);
        assertNotNull(stored("friends/" + ME + "/" + FRIEND));
        LeaguesTest.confirmWith("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, stored("friends/" + ME + "/" + FRIEND + "/userName"));
        assertEquals(null, stored("friends/" + FRIEND + "/" + ME));
        assertEquals(null, chat.chatFragment);
    }

    @Test
    public void aPrivateChatWithAFriendCarriesMessagesBothWays() throws Exception {
        ActivityChat chat = openFriendsChat();

        String text = "Fancy a head to head? " + System.nanoTime();
        send(chat.chatFragment, text);
        shown(chat.chatFragment, text);
        // both users' clients use the same chat: the smaller user id first
        String key = FRIEND + "_" + ME;
        assertTrue(String.valueOf(stored("privateChats/" + key)).contains(text));

        Map<String, Object> reply = new HashMap<>();
        reply.put("userId", FRIEND);
        reply.put("msg", "Yes, code lp6h01");
        reply.put("t", -System.currentTimeMillis());
        database().p("privateChats").p(key).r().s(reply);
        shown(chat.chatFragment, "Yes, code lp6h01");
    }

    @Test
    public void aReceivedFriendRequestIsAcceptedOnBothSides() throws Exception {
        logIn();
        friendWrites(null);
        // Priya's client sends the request (both paths in one update)
        Map<String, Object> request = new HashMap<>();
        request.put("/sentRequests/" + FRIEND + "/" + ME, profile("1001", "Test Manager", "Loopback Eleven"));
        request.put("/receivedRequests/" + ME + "/" + FRIEND, profile("1003", "Priya Shah", "Shah Stars"));
        database().t(request);
        shadowOf(Looper.getMainLooper()).idle();

        ActivityChat chat = openChat();
        tapMenuItem(chat, R.string.common_label_friends_list);
        tapMenuItem(chat, R.string.alerts_label_friend_requests);
        View requestRow = row(chat.friendRequestsFragment, "Priya Shah");
        requestRow.findViewById(R.id.approve).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(stored("friends/" + ME + "/" + FRIEND));
        assertNotNull(stored("friends/" + FRIEND + "/" + ME));
        assertEquals(null, stored("receivedRequests/" + ME + "/" + FRIEND));
        // with no request left the list closes itself: back on the friends list, Priya is listed
        waitFor(() -> chat.friendRequestsFragment == null);
        shown(chat.chatListFragment, "Priya Shah");
    }

    @Test
    public void threeStrikesLockTheInputForADay() throws Exception {
        logIn();
        // a moderator struck the test user's third reported message just now
        Map<String, Object> report = new HashMap<>();
        report.put("strikes", 3);
        report.put("banTime", System.currentTimeMillis());
        database().p("userReport").p(ME).s(report);
        ActivityChat chat = openChat();
        chat.findViewById(R.id.englishChat).performClick();
        waitFor(() -> chat.findViewById(R.id.progressBar1).getVisibility() != View.VISIBLE);
        assertFalse(chat.findViewById(R.id.editText1).isEnabled());
        assertEquals(View.GONE, chat.findViewById(R.id.button6).getVisibility());
        // a day later writing comes back
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
        assertTrue(chat.findViewById(R.id.editText1).isEnabled());
    }
}
