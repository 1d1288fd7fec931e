package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.HideViewOnScrollBehavior;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatData;
import com.melvaria.ffm2.models.ChatDataPrivate;
import com.melvaria.ffm2.models.ChatFriends;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * A chat screen bound to either one friend's private chat or one league chat. chatType decides
 * which fields apply: friend for PRIVATE, and leagueId, leagueType and leagueTitle for LEAGUE.
 */
public final class ChatView extends FrameLayout {

    public String leagueId, leagueTitle, leagueType;
    public ChatFriends friend;
    public ArrayList messages;
    public Object pendingMessage;
    public ChatChannel chatType;
    public long lastTimestamp;
    public MultiTypeAdapter adapter;
    public boolean loaded = false, initialized = false;
    public List items;
    public Handler handler;
    public HashMap loaderTasks;
    public BottomSheetActivity activity;
    public View cardView, fab;
    public ChatRef chatRef;
    public ChatListener chatListener;

    public ProgressBar progressBar;
    public TextView emptyText, fabText;
    public ImageButton sendButton;
    public TextInputEditText messageInput;
    public TextInputLayout inputLayout;
    public RecyclerView messageList;
    public LinearLayoutManager layoutManager;

    /**
     * This is static, so it is shared by all instances. bindChat sets it to the friend's team id
     * or the league id, and cleanup resets it to -1.
     */
    public static int activeTeamId = -1;

    public MenuItem teamMenuItem, addFriendMenuItem, directMessageMenuItem, copyMenuItem, reportMenuItem, removeFriendMenuItem, muteMenuItem;

    public HashMap userMap;

    /**
     * Removes the locally stored unread marker and sets this user's remote unread count for the
     * friend to 0. The task is returned so callers can chain listeners on it.
     */
    public static Task clearUnreadFriend(Context context, String teamId, String userId) {
        context.getSharedPreferences(FormatUtil.get(1), 0).edit().remove(teamId).apply();
        // currentUserId is filled in lazily from the stored email, with every '.' replaced by ','
        // so the key holds no dots.
        if (TextUtils.isEmpty(ChatFragment.currentUserId)) {
            String userKey = CredentialCodec.decode(AppDataStore.instance.getStoredEmail(context)).replace('.', ',');
            ChatFragment.currentUserId = userKey;
        }
        return ChatFragment.getDatabase().child("friends").child(ChatFragment.currentUserId).child(userId).child("unread").setValue(0)
                .addOnFailureListener(new Dispatcher2((byte) 19));
    }

    /**
     * leagueKey has the form "<leagueId>_<leagueType>", the same key the league chat itself uses.
     * The preference entry is removed first.
     */
    public static void clearUnreadLeague(Context context, String leagueKey) {
        context.getSharedPreferences(FormatUtil.get(1), 0).edit().remove(leagueKey).apply();
        try {
            AppDataStore appDataStore = AppDataStore.instance;
            JSONObject jsonObject = AppDataStore.loadLocalLeagueData(appDataStore.cachePreferences);
            // A league missing from the cached JSON makes optJSONObject return null. The catch
            // swallows the resulting exception, so the cache stays untouched while the preference
            // removal already happened.
            jsonObject.optJSONObject(leagueKey).put("unread", 0);
            SharedPreferences.Editor editor = appDataStore.cachePreferences.edit();
            editor.putString("localLeagueData", jsonObject.toString());
            editor.apply();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Every item is hidden first, so a false argument leaves all of them hidden. Items stay null
     * until populateMenu runs, hence the null checks.
     */
    private void setActionBarItems(boolean hasMessages) {
        if (teamMenuItem != null)
            teamMenuItem.setVisible(false);
        if (addFriendMenuItem != null)
            addFriendMenuItem.setVisible(false);
        if (directMessageMenuItem != null)
            directMessageMenuItem.setVisible(false);
        if (copyMenuItem != null)
            copyMenuItem.setVisible(false);
        if (reportMenuItem != null)
            reportMenuItem.setVisible(false);
        if (removeFriendMenuItem != null)
            removeFriendMenuItem.setVisible(false);
        if (muteMenuItem != null)
            muteMenuItem.setVisible(false);
        if (hasMessages) {
            // With nothing in messages, the bar shows the chat's own title and its chat-level
            // actions. Otherwise the title is cleared and ChatFragment.updateMenuItems chooses the
            // actions for the entries in messages.
            if (!hasMessages()) {
                if (chatType == ChatChannel.PRIVATE) {
                    activity.setTitleAndSubtitle(friend.userName, friend.teamName);
                    if (removeFriendMenuItem != null)
                        removeFriendMenuItem.setVisible(true);
                    if (teamMenuItem != null && activity instanceof ActivityMain)
                        teamMenuItem.setVisible(true);
                } else {
                    activity.setTitleAndSubtitle(leagueTitle, activity.getString(R.string.chat_subtitle_league));
                    if (muteMenuItem != null)
                        muteMenuItem.setVisible(true);
                }
            } else {
                activity.setTitleAndSubtitle(null, null);
                ChatFragment.updateMenuItems(activity, messages, teamMenuItem, addFriendMenuItem, directMessageMenuItem,
                        copyMenuItem, reportMenuItem, null, chatType);
            }
        }
    }

    /**
     * Does nothing when messages is already empty, so no needless adapter refresh or deferUpdate
     * call happens.
     */
    public void clearChat() {
        if (hasMessages()) {
            messages.clear();
            adapter.notifyDataSetChanged();
            activity.deferUpdate();
        }
    }

    /**
     * Private entries carry no display name, so one is derived here. Own messages get the player's
     * name and all others get the friend's name. currentUserId must be non-null here.
     */
    public ChatData getItem(int position) {
        if (chatType == ChatChannel.PRIVATE) {
            ChatDataPrivate priv = (ChatDataPrivate) items.get(position);
            String userName = ChatFragment.currentUserId.equals(priv.getUserId()) ? AppDataStore.instance.getPlayerName() : friend.userName;
            ChatData data = new ChatData(priv.getUserId(), userName, priv.getMsg());
            data.setTime(priv.getTime());
            data._setChatId(priv._getChatId());
            return data;
        } else
            return (ChatData) items.get(position);
    }

    /**
     * Listeners and loader tasks are stopped before the unread counts are zeroed. Pending handler
     * callbacks are dropped last.
     */
    public void cleanup() {
        activeTeamId = -1;

        if (chatRef != null && chatListener != null)
            chatRef.removeListener(chatListener);
        for (LoaderTask task : (Collection<LoaderTask>) loaderTasks.values()) {
            if (task.task != null)
                task.task.cancel(true);
        }

        // Unread counts are cleared only while the other user is still a friend.
        if (chatType == ChatChannel.PRIVATE && ChatFragment.isFriend(friend._getUserId())) {
            clearUnreadFriend(activity, friend.teamId, friend._getUserId())
                    .addOnSuccessListener(new Dispatcher2((byte) 20));
            try {
                AppDataStore appDataStore2 = AppDataStore.instance;
                String friendsJson = AppDataStore.getChatFriendsData(appDataStore2.cachePreferences);
                JSONObject jsonObject = new JSONObject(friendsJson);
                // A friend missing from the cached JSON ends in the catch. The remote clear above
                // has already been issued.
                jsonObject.optJSONObject(friend._getUserId()).put("unread", 0);
                String string = jsonObject.toString();
                SharedPreferences.Editor editor = appDataStore2.cachePreferences.edit();
                editor.putString("chatFriendsData", string);
                editor.apply();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (chatType == ChatChannel.LEAGUE) {
            // The key matches the one built in bindChat: leagueId "123" with leagueType "h2h"
            // gives "123_h2h".
            clearUnreadLeague(activity, new StringBuilder().append(leagueId).append('_').append(leagueType).toString());
            // The league branch casts activity to ActivityMain, so league chats must be shown from
            // that activity.
            LeagueState toolsPage = ((ActivityMain) activity).toolsPage;
            if (toolsPage != null && toolsPage.leaguesFragment != null)
                toolsPage.leaguesFragment.updateUnreadBadge();
            LeagueStandingsView leaguePanel = ((ActivityMain) activity).leagueStandingsView;
            if (leaguePanel != null)
                leaguePanel.updateChatIcon();
            H2hStandingsView h2hLeaguePanel = ((ActivityMain) activity).h2hStandingsView;
            if (h2hLeaguePanel != null)
                h2hLeaguePanel.updateChatIcon();
        }

        // A null token removes every pending callback and message from this handler.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * A non-null friendChat selects a private chat and the league arguments are ignored. Otherwise
     * the league arguments are used. The team id or league id must parse as an int, or parseInt
     * throws NumberFormatException.
     */
    public void bindChat(BottomSheetActivity bottomSheetActivity, ChatFriends friendChat, String leagueId, String leagueType, String leagueTitle) {
        this.activity = bottomSheetActivity;
        Bundle firebaseParams = new Bundle();
        Class className = activity.getClass();
        firebaseParams.putString("screen_class", className.getSimpleName());
        firebaseParams.putString("screen_name", "ViewFriendsChat");
        if (friendChat != null) {
            friend = friendChat;
            chatType = ChatChannel.PRIVATE;
            activeTeamId = Integer.parseInt(friendChat.teamId);
            firebaseParams.putString("user_id", friend._getUserId());
        } else {
            this.leagueId = leagueId;
            this.leagueType = leagueType;
            this.leagueTitle = leagueTitle;
            chatType = ChatChannel.LEAGUE;
            activeTeamId = Integer.parseInt(leagueId);
            firebaseParams.putString("league_id", this.leagueId);
            firebaseParams.putString("league_type", this.leagueType);
        }

        AppDataStore.logAnalyticsEvent(firebaseParams, "screen_view");
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activity);
        // Dismisses any notification posted under this chat's id with a null tag.
        notificationManagerCompat.cancel(null, activeTeamId);
        // The layout is inflated into this view, so every findViewById call must come after it.
        LayoutInflater.from(activity).inflate(R.layout.chat, this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        emptyText = (TextView) findViewById(R.id.msgText);
        // Unit 0 is pixels, so baseTextSize is a pixel value.
        emptyText.setTextSize(0, AppDataStore.baseTextSize * 1.2F);
        emptyText.setText(R.string.chat_empty_state);
        emptyText.setVisibility(View.VISIBLE);
        cardView = findViewById(R.id.cardView0);
        if (activity instanceof ActivityMain) {
            AppDataStore.instance.applyBottomInsetPadding(cardView, activity);
            cardView.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 7));
        }
        inputLayout = (TextInputLayout) findViewById(R.id.textInputLayout);
        messageInput = (TextInputEditText) findViewById(R.id.editText1);
        messageInput.setOnEditorActionListener(new EditorActionListener(this, (byte) 2));
        messageList = (RecyclerView) findViewById(R.id.list_chat);
        messageList.setClipToPadding(false);
        messageList.setHasFixedSize(true);
        // With reverse layout, position 0 sits at the bottom of the list.
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, true);
        messageList.setLayoutManager(layoutManager);
        View bottomBar = findViewById(R.id.bottomBar);
        bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, bottomBar, (byte) 1));
        // The cast requires bottomBar's layout params to be CoordinatorLayout's, as set in
        // R.layout.chat.
        CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) bottomBar.getLayoutParams();
        HideViewOnScrollBehavior hideViewOnScrollBehavior = new HideViewOnScrollBehavior(false, true);
        coordinatorLayoutParams.setBehavior(hideViewOnScrollBehavior);
        // The text watcher and the scroll listener share one behavior instance, so both drive the
        // same bar.
        messageInput.addTextChangedListener(new BottomBarTextWatcher(hideViewOnScrollBehavior, bottomBar));
        messageList.addOnScrollListener(new RowHeaderScrollListener(this, hideViewOnScrollBehavior, bottomBar));
        SwipeCallback itemTouchHelper = new SwipeCallback(activity, new ChatCallback(this));
        new ItemTouchHelper(itemTouchHelper).attachToRecyclerView(messageList);
        sendButton = (ImageButton) findViewById(R.id.button6);

        Drawable d = AppUiUtils.getTintedDrawable(activity, R.drawable.ic_action_send, 0);
        sendButton.setImageDrawable(d);
        sendButton.setOnClickListener(new ChatClickListener(this, (byte) 0));
        fab = findViewById(R.id.fab);
        fab.setVisibility(View.GONE);
        findViewById(R.id.fabButton).setOnClickListener(new ChatClickListener(this, (byte) 1));
        fabText = (TextView) findViewById(R.id.fabText);
        fabText.setTextSize(0, AppDataStore.baseTextSize * 1.3F);
        fabText.setTag(0);
        progressBar.setVisibility(View.GONE);
        cardView.setVisibility(View.VISIBLE);
        setActionBarItems(true);
        // The input and send button are enabled only when isBanned returns false.
        if (!ChatFragment.isBanned(activity, new ChatCallback(this))) {
            messageInput.setEnabled(true);
            inputLayout.setHint(activity.getString(R.string.chat_hint_type_message));
            sendButton.setVisibility(View.VISIBLE);
        }

        // The adapter is created only once, so rebinding reuses the existing adapter.
        if (adapter == null) {
            adapter = new MultiTypeAdapter(this, (byte) 2);
            messageList.setAdapter(adapter);
        }

        ChatRef chatTeamChild;
        String chatKey;
        if (chatType == ChatChannel.PRIVATE) {
            // Both participants build the same key by putting the smaller id first
            if (ChatFragment.currentUserId.compareTo(friend._getUserId()) < 0)
                chatKey = ChatFragment.currentUserId + '_' + friend._getUserId();
            else
                chatKey = friend._getUserId() + '_' + ChatFragment.currentUserId;
            // For example, ids "b2" and "a1" give "a1_b2" on both users' devices.
            chatTeamChild = ChatFragment.getDatabase().child("privateChats").child(chatKey);
        } else {
            chatKey = new StringBuilder().append(this.leagueId).append('_').append(this.leagueType).toString();
            chatTeamChild = ChatFragment.getDatabase().child("leagueChats").child(chatKey);
        }

        chatRef = chatTeamChild;
        // ChatChannel.PRIVATE and LEAGUE are shared static instances, so the most recent bind
        // overwrites this key for every user of that constant.
        chatType.label = chatKey;
        // The previous listener is removed first, so rebinding does not deliver each event twice.
        if (chatListener != null)
            chatTeamChild.removeListener(chatListener);
        // Results are ordered by the child "t", and the listener is registered directly on the
        // query's repo.
        ChatQuery limitQuery = chatRef.orderByChild("t").query();
        ChatListener eventListener = new ChatListener(this, (byte) 20);
        limitQuery.addRegistration(new ChatEventRegistration((DatabaseRepo) limitQuery.repo, eventListener, limitQuery.getSpec()));
        chatListener = eventListener;
    }

    public boolean hasMessages() {
        return messages.size() > 0;
    }


    /**
     * Matches by chat id, not by object identity. Every entry and the argument need a non-null id.
     */
    public boolean containsMessage(ChatData chatData) {
        for (Object message : messages) {
            if (((ChatData) message)._getChatId().equals(chatData._getChatId()))
                return true;
        }
        return false;
    }

    /**
     * Selected entries are cleared before anything else. The text is trimmed, and the fantasy join
     * link is rewritten to the plain join link.
     */
    public void sendMessage() {
        Context context = activity;
        AppUiUtils.hideKeyboardIfShown(activity);
        clearChat();
        String text = messageInput.getText().toString();
        String trimmed = text.trim();
        String message = trimmed.contains(context.getString(R.string.url_join_league_fantasy))
                ? trimmed.replace(context.getString(R.string.url_join_league_fantasy), context.getString(R.string.url_join_league))
                : trimmed;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("prefs", 0);

        // Until the terms are approved, the dialog is shown and nothing is sent. The typed text
        // stays in the input.
        if (!sharedPreferences.getBoolean("chat_terms_approved", false)) {
            AppDialog dialog = new DialogBuilder(activity)
                    .create();
            dialog.setTitle(activity.getString(R.string.chat_dialog_terms_brief_title));
            dialog.setMessage(activity.getString(R.string.chat_message_terms));
            CharSequence acceptLabel = dialog.getContext().getString(R.string.chat_button_accept);
            dialog.setButton(Dialog.BUTTON_POSITIVE, acceptLabel, new DialogClickHandler2(this, sharedPreferences, (byte) 9));
            String denyLabel = dialog.getContext().getString(R.string.chat_button_deny);
            dialog.setButton(Dialog.BUTTON_NEGATIVE, denyLabel, new DialogButtonListener((byte) 28));
            CharSequence fullTermsLabel = dialog.getContext().getString(R.string.chat_button_full_terms);
            dialog.setButton(Dialog.BUTTON_NEUTRAL, fullTermsLabel, new DialogClickListener2(this, (byte) 23));
            AppDataStore.instance.showDialog(dialog);
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            // The time is negated so later messages compare smaller. For example, 2000 becomes
            // -2000, which sorts before -1000.
            long timestamp = System.currentTimeMillis() * -1L;
            String m;
            long t;
            // pendingMessage is the last message this view sent, and its text and time go to
            // validateMessage. The first send passes "" and 0.
            if (pendingMessage != null) {
                m = (chatType == ChatChannel.PRIVATE) ? ((ChatDataPrivate) pendingMessage).getMsg() : ((ChatData) pendingMessage).getMsg();
                t = (chatType == ChatChannel.PRIVATE) ? ((ChatDataPrivate) pendingMessage).getTime() : ((ChatData) pendingMessage).getTime();
            } else {
                m = "";
                t = 0;
            }

            if (ChatFragment.validateMessage(message, m, timestamp, t, context)) {
                if (chatType == ChatChannel.PRIVATE)
                    pendingMessage = new ChatDataPrivate(ChatFragment.currentUserId, message);
                else
                    pendingMessage = new ChatData(ChatFragment.currentUserId, AppDataStore.instance.getPlayerName(), message);

                // push() creates a new child with a generated key.
                chatRef.push().setValue(pendingMessage).addOnSuccessListener(new ChatCallback(this)).addOnFailureListener(new Dispatcher2((byte) 21));
            }
            // The input is cleared even when validateMessage rejects the text. An empty message
            // leaves the input as it is.
            messageInput.getText().clear();
        }
    }

    /**
     * Action 2 is SHOW_AS_ACTION_ALWAYS. Visibility is settled by setActionBarItems at the end.
     */
    public void populateMenu(Menu menu) {
        activity.setActionBarShown(false);
        teamMenuItem = menu.add(activity.getString(R.string.menu_view_team)).setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_opp_team));
        teamMenuItem.setShowAsAction(2);
        teamMenuItem.setOnMenuItemClickListener(new ChatMenuClickListener(this, (byte) 4));
        addFriendMenuItem = menu.add(activity.getString(R.string.chat_dialog_add_friend_title)).setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_friend_add));
        addFriendMenuItem.setShowAsAction(2);
        addFriendMenuItem.setOnMenuItemClickListener(new ChatMenuClickListener(this, (byte) 5));
        directMessageMenuItem = menu.add(activity.getString(R.string.menu_direct_message)).setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_chat));
        directMessageMenuItem.setShowAsAction(2);
        directMessageMenuItem.setOnMenuItemClickListener(new ChatMenuClickListener(this, (byte) 0));
        copyMenuItem = menu.add(activity.getString(R.string.menu_copy_message)).setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_copy));
        copyMenuItem.setShowAsAction(2);
        copyMenuItem.setOnMenuItemClickListener(new ChatMenuClickListener(this, (byte) 1));
        reportMenuItem = menu.add(activity.getString(R.string.menu_report)).setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_report));
        reportMenuItem.setShowAsAction(2);
        reportMenuItem.setOnMenuItemClickListener(new ChatMenuClickListener(this, (byte) 2));
        if (chatType == ChatChannel.PRIVATE) {
            activity.setTitleAndSubtitle(friend.userName, friend.teamName);
            removeFriendMenuItem = menu.add(activity.getString(R.string.chat_dialog_remove_friend_title))
                    .setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_friend_remove));
            removeFriendMenuItem.setShowAsAction(2);
            removeFriendMenuItem.setOnMenuItemClickListener(new ChatMenuClickListener(this, (byte) 3));
        } else {
            activity.setTitleAndSubtitle(leagueTitle, activity.getString(R.string.chat_subtitle_league));
            try {
                // The mute item is offered only for "classic" or "h2h" leagues, matched without
                // regard to case. A null leagueType is caught by the outer catch.
                if (leagueType.equalsIgnoreCase("classic") || leagueType.equalsIgnoreCase("h2h")) {
                    boolean isOn = true;
                    try {
                        AppDataStore appDataStore = AppDataStore.instance;
                        JSONObject json = AppDataStore.loadLocalLeagueData(appDataStore.cachePreferences);
                        // A missing league entry ends in the catch and leaves isOn true. An entry
                        // without "on" gives false.
                        isOn = json.optJSONObject(leagueId + '_' + leagueType).optBoolean("on");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The flag is held in an AtomicBoolean so the click listener shares one
                    // mutable value.
                    AtomicBoolean isLeagueOn = new AtomicBoolean(isOn);

                    if (isLeagueOn.get())
                        muteMenuItem = menu.add("Mute Notifications")
                                .setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_noti_off));
                    else
                        muteMenuItem = menu.add("Unmute Notifications")
                                .setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_noti_on));

                    muteMenuItem.setShowAsAction(2);
                    muteMenuItem.setOnMenuItemClickListener(new MenuActionListener(this, isLeagueOn, (byte) 2));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setActionBarItems(true);
    }

    /**
     * This constructor leaves the collections null and binds nothing.
     */
    public ChatView(Context context) {
        super(context);
    }

    /**
     * Passes null league arguments, so friendChat must be non-null, or parseInt(null) throws
     * NumberFormatException.
     */
    public ChatView(BottomSheetActivity bottomSheetActivity, ChatFriends friendChat) {
        super(bottomSheetActivity);
        messages = new ArrayList();
        items = new ArrayList();
        loaderTasks = new HashMap();
        userMap = new HashMap();
        loaded = false;
        initialized = false;
        bindChat(bottomSheetActivity, friendChat, null, null, null);
    }
}
