/*
 * Runs a room chat screen: it picks one of three public rooms, keeps a listener on that room's
 * messages in a remote database, draws each message as a styled bubble with an optional link
 * preview, and lets the user select messages to act on them from the action bar. Many static
 * helpers here are shared with other screens: sign-in and startup loading (login, then
 * loadAllData, loadUserData and syncLeagueChats), role lookup from remote config, friend request
 * limits, ban checks and message validation. Static state such as userId, loggedIn, userDataLoaded
 * and chatStatus is set along the sign-in path and read by the fragment to choose between the
 * rooms, a loading spinner and an unavailable message. The selection lives in messages while
 * listItems holds what the adapter shows, and action-bar items are recomputed from the selection
 * whenever the menu is built or loading changes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.HideViewOnScrollBehavior;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatData;
import com.melvaria.ffm2.models.ChatFriendRequest;
import com.melvaria.ffm2.models.ChatFriends;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment hosting the room chat; other code reaches an instance through ActivityMain's
 * newsPage.chatFragment or ActivityChat's mainFragment, which is how refreshChat and loadAllData
 * find it.
 */
public class ChatFragment extends BaseFragment {

    /**
     * Minimum gap between a non-moderator's posts, checked by validateMessage and shown in whole
     * seconds, e.g. 15000 shows as 15.
     */
    public static int slowModeMillis;
    /**
     * Child name used by getDatabase to build its root reference; subscribeMessages also leaves
     * the loading state at once when it contains "prod".
     */
    public static String databaseRoot = "ffmData";
    /**
     * Filled on the first getDatabase call and reused afterwards, so a later change to
     * databaseRoot only takes effect if this is reset to null.
     */
    public static r31 databaseCache;
    /**
     * Set true at the end of loadAllData's main block; updateChatVisibility shows the unavailable
     * message, or starts loading a room, only once this is true.
     */
    public static boolean userDataLoaded;
    /**
     * Together with loggedIn and the FirebaseAuth current user, decides whether the chat is shown
     * as unavailable once user data has loaded.
     */
    public static boolean accountDisabled;
    public static boolean loggedIn;
    /**
     * Chat-side id of the user, set by login from the decoded email with each '.' turned into ',';
     * every user-keyed database path and the own-message checks use it.
     */
    public static String userId;
    public static String currentUserId;
    public static int chatPageSize = 25;
    /**
     * Payload read by handlePendingLink: its "channel" value picks private_chats, league_chats or
     * friend_request, and the remaining keys carry the user or league details.
     */
    public static HashMap pendingLinkData;
    /**
     * Role map parsed once from remote config by getUserRole; volatile so a map stored by one
     * thread is seen by others, although two threads may each parse it before either stores it.
     */
    public static volatile JSONObject cachedRolesJson;
    /**
     * When true, loadAllData writes a hash of the stored password under token/userId.
     */
    public static boolean tokenRegistered;
    // set to sign in again with the password rather than the cached token
    public static boolean forceLogin;
    /**
     * Computed when the class loads: 1 and 2 count as active, 1 also enables league chat sync, 3
     * selects the disabled wording in updateChatVisibility, and 4 stops login; a failed read falls
     * back to 2.
     */
    public static int chatStatus = loadChatStatus();

    public long lastActionTime;
    /**
     * Listener attached by subscribeMessages, paired with roomQuery below; setRoom and
     * updateListening(false) clear both so the next subscribeMessages attaches afresh.
     */
    public TaggedDelegate roomListener;
    public r31 roomQuery;
    public HideViewOnScrollBehavior bottomBarBehavior;
    public View bottomBar;
    public View rootView;
    public ProgressBar progressBar;
    public ViewGroup contentContainer;
    public TextInputEditText editText;
    public TextInputLayout wrapper;
    public ImageButton sendButton;
    public TextView messageText;
    public MenuItem friendsItem;
    public MenuItem reportsItem;
    public MenuItem viewTeamItem;
    public MenuItem addFriendItem;
    public MenuItem copyItem;
    public MenuItem reportItem;
    public MenuItem directMessageItem;
    public MenuItem moveToItem;
    /**
     * Action-bar spinner whose items 0, 1 and 2 are the English, global and invites rooms, the
     * same indices setRoom selects.
     */
    public RoomSpinner roomSpinner;
    public RecyclerView messageList;
    public LinearLayoutManager layoutManager;
    public View roomsView;
    public View chatLayout;
    public View fabView;
    public TextView fabText;
    /**
     * Created by subscribeMessages only while null; clearMessages and removeMessages call it, so
     * it must exist once anything is selected or shown.
     */
    public MultiTypeAdapter messageAdapter;
    public Handler handler;
    /**
     * The user's last post from this fragment, kept so validateMessage can enforce slow mode and
     * block repeats; null until the first post.
     */
    public ChatData last_message;
    /**
     * Null until a room is chosen; updateChatVisibility then shows loading, and subscribeMessages
     * treats null like the English room.
     */
    public ChatChannel currentRoom;
    /**
     * Monitor that loadAllData notifies once the user's data has been handled.
     */
    public final Object messageLock = new Object();
    /**
     * The selected messages, not the room's messages: updateChatItem toggles entries by chat id,
     * and a non-empty list switches the action bar into selection mode.
     */
    public final ArrayList messages = new ArrayList<>();
    /**
     * Messages the adapter shows, indexed by adapter position.
     */
    public List listItems = new ArrayList<>();
    public boolean loading = false;
    public boolean loadingMore = false;
    public boolean reachedLimit = false;
    public boolean loadPending = false;
    public boolean updatePending = false;
    public long lastUpdateTime;
    /**
     * One LoaderTask per preview url, added by bindMessage so a url is fetched at most once;
     * cancelPendingTasks cancels their AsyncTasks.
     */
    public final HashMap pendingTasks = new HashMap<>();
    /**
     * Fetched link previews keyed by url; bindMessage fills the link card from here when an entry
     * exists.
     */
    public final HashMap linkPreviews = new HashMap<>();
    public boolean enabled = false;
    public boolean subMenu = false;

    /**
     * Runs the action chosen for the selection: 2 opens a team, 3 opens the first sender's profile
     * with the friend-request checks, 4 copies its text, 5 asks to report (or delete and report,
     * for staff) every selected message, and 6 opens the profile without the request step. Other
     * values do nothing. Paths 2, 3, 4 and 6 read messages.get(0), so the list must not be empty.
     */
    public static void onMessageAction(int selection, Activity activity, List messages, TextInputEditText editText2, ChatChannel currentRoom) {
        // flag0: the first selected message is the user's own; flag1 and flag2: the user is an
        // admin or a mod.
        boolean flag0 = !messages.isEmpty() && userId.equals(((ChatData) messages.get(0)).getUserId());
        boolean flag1 = "admin".equals(getUserRole(userId));
        boolean flag2 = "mod".equals(getUserRole(userId));
        if (selection == 2) {
            AppUiUtils.hideKeyboardIfShown(activity);
            // An own message opens the points page; otherwise a tag on the input field names a
            // gameweek page, and without one the sender's team id is looked up.
            if (flag0) {
                ((ActivityMain) activity).openPointsPage(-1);
            } else {
                String id = null;
                try {
                    // A null tag makes toString throw, which leaves id null and sends control to
                    // openUserTeam.
                    id = editText2.getTag().toString();
                } catch (Exception ignored) {
                }

                if (!TextUtils.isEmpty(id)) {
                    ((ActivityMain) activity).openGameweekPage(id, null);
                } else {
                    openUserTeam(activity, ((ChatData) messages.get(0)).getUserId());
                }
            }
            return;
        } else if (selection == 3) {
            openUserProfile(activity, ((ChatData) messages.get(0)), true);
            return;
        } else if (selection == 4) {
            AppUiUtils.copyToClipboard(activity, "Message", ((ChatData) messages.get(0)).getMsg());
            AppDataStore.instance.showSnackbarWithoutAction(activity,
                    activity.getString(R.string.chat_message_copied), -1, false);
            return;
        } else if (selection == 5) {
            // Copied so the dialog's listener keeps the selection even if the list is cleared
            // before the user answers.
            ArrayList items = new ArrayList<>(messages);
            AppDialog dialog = new DialogBuilder(activity).create();
            // Staff see delete-and-report wording; everyone else only reports.
            dialog.setTitle(
                    flag2 || flag1 ? R.string.chat_dialog_delete_report_title : R.string.chat_dialog_report_title);
            dialog.setMessage(
                    activity.getString(flag2 || flag1 ? R.string.chat_dialog_delete_report_message : R.string.chat_dialog_report_message));
            // -1 and -2 are the positive and negative dialog buttons; only "yes" carries the
            // report listener.
            dialog.setButton(-1,
                    dialog.getContext().getString(R.string.common_button_yes), new ReportConfirmListener(items, currentRoom, flag1, flag2, activity));
            dialog.setButton(-2,
                    dialog.getContext().getString(R.string.common_button_no), new CloseClickListener((byte) 16));
            AppDataStore.instance.showDialog(dialog);
            return;
        } else if (selection == 6) {
            openUserProfile(activity, ((ChatData) messages.get(0)), false);
            return;
        }
    }

    /**
     * Inflates the shared chat_item row and builds either a plain holder (viewType 0) or one with
     * a link-preview card inflated into the bubble (viewType 1). Both scale text from
     * AppDataStore.baseTextSize and make message text selectable for moderators. Row clicks and
     * long presses go through HolderClickListener and MessageLongClickListener, whose tags tell
     * the two holder kinds apart, while the card's click gets the parent view instead. Any other
     * type fails an assertion and returns null.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType, Object onClickListener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.chat_item, parent, false);

        if (viewType == 0) {
            ListRowHolder holder = new ListRowHolder(rootView);

            rootView.setMinimumHeight(AppDataStore.iconSize);
            holder.title = rootView.findViewById(R.id.title);
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            holder.textView = rootView.findViewById(R.id.textView);
            holder.textView.setLinkTextColor(rootView.getContext().getColor(AppDataStore.accentColor));
            // Body text is 90% of the title size, e.g. a 40px base gives 36px.
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 0.9f);
            if (ChatFragment.isModerator(userId)) {
                holder.textView.setTextIsSelectable(true);
            }
            holder.bgLayout = rootView.findViewById(R.id.bgLayout);
            holder.itemView.setOnClickListener(new HolderClickListener(onClickListener, holder, (byte) 1));
            holder.itemView.setOnLongClickListener(new MessageLongClickListener(onClickListener, holder, (byte) 0));
            return holder;
        } else if (viewType == 1) {
            ViewGroup bgLayout = rootView.findViewById(R.id.bgLayout);
            LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_link, bgLayout, true);
            ChatInputHolder holder = new ChatInputHolder(rootView);

            rootView.setMinimumHeight(AppDataStore.iconSize);

            holder.title = rootView.findViewById(R.id.title);
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            holder.textView = rootView.findViewById(R.id.textView);
            if (ChatFragment.isModerator(userId)) {
                holder.textView.setTextIsSelectable(true);
            }
            holder.textView.setLinkTextColor(rootView.getContext().getColor(AppDataStore.accentColor));
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 0.9f);
            // The transformation holds the context only through a weak reference, so it does not
            // keep the row's context reachable.
            holder.textView.setTransformationMethod(new LinkTransformation(new WeakReference<Context>(rootView.getContext())));
            holder.textView.setMovementMethod(LinkMovementMethod.getInstance());

            holder.bgLayout = rootView.findViewById(R.id.bgLayout);
            holder.linkText = rootView.findViewById(R.id.linkText);
            holder.linkImage = rootView.findViewById(R.id.linkImage);
            holder.linkLayout = rootView.findViewById(R.id.linkLayout);

            {
                ShapeDrawable background = new ShapeDrawable();
                // Eight radii, an x/y pair per corner, all set to the padding, so the preview card
                // gets four equal rounded corners.
                float[] radii = new float[8];
                for (int i = 0; i <= 7; i++) {
                    radii[i] = AppDataStore.padding;
                }
                background.getPaint().setColor(rootView.getContext().getColor(AppDataStore.actionColorRes));
                background.setShape(new RoundRectShape(radii, null, null));
                holder.linkLayout.setBackground(background);
            }

            holder.itemView.setOnClickListener(new HolderClickListener(onClickListener, holder, (byte) 2));
            // The card's click listener receives the parent view, not onClickListener, with tag 3.
            holder.linkLayout.setOnClickListener(new HolderClickListener(parent, holder, (byte) 3));

            MessageLongClickListener listener2 = new MessageLongClickListener(onClickListener, holder, (byte) 1);
            holder.itemView.setOnLongClickListener(listener2);
            // The same long-press listener goes on the text and the card, so a long press there
            // selects the message just as on the row.
            holder.textView.setOnLongClickListener(listener2);
            holder.linkLayout.setOnLongClickListener(listener2);

            return holder;
        } else {
            Assertions2.fail("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        return null;
    }

    /**
     * Failure path of loadUserData's combined task: logs and reports the error, then clears
     * isAllUserDataFromServerLoaded so the next loadAllData fetches the user data again.
     */
    public static void onLoadError(Exception e) {
        e.printStackTrace();

        AppDataStore.instance.lastError = e;
        AppDataStore.instance.reportError();

        SharedPreferences.Editor editor = AppDataStore.instance.cachePreferences.edit();
        editor.putBoolean("isAllUserDataFromServerLoaded", false);
        editor.apply();
    }

    /**
     * Toggles selection of the item at position for a ChatFragment or a ChatView host. An already
     * selected message (matched by chat id) is removed; otherwise it is added, after clearing the
     * earlier selection for non-moderators, so only moderators can select several. The row is
     * redrawn and the host menu rebuilt so the action-bar items follow the selection.
     */
    public static void updateChatItem(int position, Object obj) {
        ArrayList msgs;

        if (obj instanceof ChatFragment) {
            ChatFragment fragmentChat = (ChatFragment) obj;
            msgs = fragmentChat.messages;
            ChatData message = (ChatData) fragmentChat.listItems.get(position);
            if (fragmentChat.containsMessage(message)) {
                // The loop stops right after the removal, so the list is not iterated further once
                // changed.
                for (Object obj2 : msgs) {
                    ChatData message2 = (ChatData) obj2;
                    if (message2._getChatId().equals(message._getChatId())) {
                        msgs.remove(message2);
                        fragmentChat.messageAdapter.notifyItemChanged(position);
                        if (fragmentChat.getHostActivity() instanceof ActivityMain) {
                            ((ActivityMain) fragmentChat.getHostActivity()).setActionBarHomeEnabled(msgs.size() > 0);
                            ((ActivityMain) fragmentChat.getHostActivity()).invalidateOptionsMenu();
                        } else if (fragmentChat.getHostActivity() instanceof ActivityChat) {
                            ((ActivityChat) fragmentChat.getHostActivity()).invalidateOptionsMenu();
                        }
                        break;
                    }
                }
            } else {
                // Non-moderators hold at most one selected message, so the previous one is dropped
                // first.
                if (fragmentChat.hasMessages() && !isModerator(userId)) {
                    fragmentChat.clearMessages();
                }
                msgs.add(message);
                fragmentChat.messageAdapter.notifyItemChanged(position);

                if (fragmentChat.getHostActivity() instanceof ActivityMain) {
                    ((ActivityMain) fragmentChat.getHostActivity()).setActionBarHomeEnabled(true);
                    ((ActivityMain) fragmentChat.getHostActivity()).invalidateOptionsMenu();
                } else if (fragmentChat.getHostActivity() instanceof ActivityChat) {
                    ((ActivityChat) fragmentChat.getHostActivity()).invalidateOptionsMenu();
                }
            }
        } else if (obj instanceof ChatView) {
            ChatView fragmentChat = (ChatView) obj;
            msgs = fragmentChat.messages;
            ChatData message = fragmentChat.getItem(position);
            if (fragmentChat.containsMessage(message)) {
                for (Object obj2 : msgs) {
                    ChatData message2 = (ChatData) obj2;
                    if (message2._getChatId().equals(message._getChatId())) {
                        msgs.remove(message2);
                        fragmentChat.adapter.notifyItemChanged(position);
                        fragmentChat.activity.invalidateOptionsMenu();
                        break;
                    }
                }
            } else {
                if (fragmentChat.hasMessages() && !isModerator(userId)) {
                    fragmentChat.clearChat();
                }
                msgs.add(message);
                fragmentChat.adapter.notifyItemChanged(position);
                fragmentChat.activity.invalidateOptionsMenu();
            }
        }
    }

    /**
     * Re-evaluates the chat screen from outside, finding the fragment through whichever host the
     * context is; other contexts and a missing page or fragment are ignored.
     */
    public static void refreshChat(Context context) {
        if (context instanceof ActivityMain) {
            ActivityMain mainActivity = (ActivityMain) context;
            if (mainActivity.newsPage != null) {
                ChatFragment fragmentChat = mainActivity.newsPage.chatFragment;
                if (fragmentChat != null) {
                    fragmentChat.updateChatVisibility();
                }
            }
        } else if (context instanceof ActivityChat) {
            ChatFragment fragmentChat = ((ActivityChat) context).mainFragment;
            if (fragmentChat != null) {
                fragmentChat.updateChatVisibility();
            }
        }
    }

    public static void mentionUser(Activity activity, TextInputEditText editText2, String user) {
        editText2.setText("\u200e@" + user + ", ");
        editText2.setSelection(editText2.getText().length());
        editText2.requestFocus();

        AppUiUtils.showKeyboard(activity);
    }

    /**
     * True when any selected sender has exactly this role; unknown senders have role "".
     */
    public static boolean containsUser(String role, ArrayList messages) {
        for (Object obj : messages) {
            if (getUserRole(((ChatData) obj).getUserId()).equals(role)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the user's own card from the stored manager id, player name and team name, trims both
     * cards, and refuses with a snackbar if any of the six fields is null or blank after trimming.
     * Both cards then go into one map: the user's card under the recipient's receivedRequests and
     * the recipient's card under the user's sentRequests, each keyed by the other user's id.
     * ChatResultHandler tags 1 and 2 handle success and failure.
     */
    public static void sendFriendRequest(String selectedUserId, ChatFriendRequest requestData, Context context) {
        ChatFriendRequest myRequestData = new ChatFriendRequest();
        AppDataStore prefs = AppDataStore.instance;
        myRequestData.teamId = prefs.getManagerId();
        myRequestData.userName = prefs.getPlayerName();
        myRequestData.teamName = prefs.getTeamName();

        // Trimming before the check makes whitespace-only values count as empty.
        myRequestData.teamId = myRequestData.teamId == null ? null : myRequestData.teamId.trim();
        myRequestData.userName = myRequestData.userName == null ? null : myRequestData.userName.trim();
        myRequestData.teamName = myRequestData.teamName == null ? null : myRequestData.teamName.trim();
        requestData.teamId = requestData.teamId == null ? null : requestData.teamId.trim();
        requestData.userName = requestData.userName == null ? null : requestData.userName.trim();
        requestData.teamName = requestData.teamName == null ? null : requestData.teamName.trim();

        if (TextUtils.isEmpty(myRequestData.teamId) || TextUtils.isEmpty(myRequestData.userName)
                || TextUtils.isEmpty(myRequestData.teamName) || TextUtils.isEmpty(requestData.teamId)
                || TextUtils.isEmpty(requestData.userName) || TextUtils.isEmpty(requestData.teamName)) {
            prefs.showSnackbarWithoutAction(context, context.getString(R.string.chat_error_friend_request_invalid), 0, true);
            return;
        }

        String s0 = "/sentRequests/" + userId + "/" + selectedUserId;
        String s1 = "/receivedRequests/" + selectedUserId + "/" + userId;
        HashMap updateData = new HashMap();
        updateData.put(s1, myRequestData);
        updateData.put(s0, requestData);
        getDatabase()
                .t(updateData)
                .addOnSuccessListener(new ChatResultHandler(context, (byte) 1))
                .addOnFailureListener(new ChatResultHandler(context, (byte) 2));
    }

    /**
     * Reads the count from the view's Integer tag (onCreateView seeds it with 0) and shows it in
     * small text above a tinted double-down icon. 99 or more shows as "99", e.g. 150 gives "99"; 0
     * or less shows only the icon.
     */
    public static void setUnreadBadge(TextView view) {
        int count = (Integer) view.getTag();
        StyledTextBuilder builder = new StyledTextBuilder();
        if (count >= 99) {
            builder.appendStyled("99\n", SpanFactory.relativeSize(0.7F));
        } else if (count > 0) {
            builder.appendStyled(count + "\n", SpanFactory.relativeSize(0.7F));
        }
        Drawable drawable = AppUiUtils.getTintedDrawable(view.getContext(), R.drawable.ic_navigate_double_down, AppDataStore.accentColor);
        // An image span draws nothing without bounds; the intrinsic size keeps the icon unscaled.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // A single space carries the icon span.
        builder.append(" ", new CenteredImageSpan(drawable), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
    }

    /**
     * When msg holds the command tag, the builder's copy of it becomes a larger clickable label
     * running the given action. Moderators' selectable text, switched on in createViewHolder, is
     * turned off, and LinkMovementMethod is set so the span receives taps.
     */
    public static void addCommandLink(StyledTextBuilder builder, TextView view, String msg, String command, String label, Runnable runnable) {
        if (msg.contains(command)) {
            builder.replaceStyled(command, label, SpanFactory.relativeSize(1.2F), SpanFactory.clickable(new RunnableAdapter(runnable, (byte) 5)));
            if (isModerator(userId)) {
                view.setTextIsSelectable(false);
            }
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Fills one row from a ChatData. A message with an empty sender id, user name or text
     * collapses the row (bubble hidden, minimum height 0). Otherwise the bubble is shaped and
     * coloured by ownership, the title gets the sender, role tag and, in private and league chats,
     * a timestamp, and the body becomes an invite card or the text with mention colour and command
     * links. Link holders then show a cached preview or start a one-time fetch for the url.
     */
    public static void bindMessage(Context context, RecyclerView.ViewHolder holder, ChatData data, HashMap tasks, HashMap previews,
            boolean selected, ChatChannel channel) {
        String senderId = data.getUserId();
        String userName = data.getUserName();
        String msg = data.getMsg();
        if (!TextUtils.isEmpty(senderId) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(msg)) {
            (holder instanceof ListRowHolder ? ((ListRowHolder) holder).bgLayout : ((ChatInputHolder) holder).bgLayout).setVisibility(View.VISIBLE);
            holder.itemView.setMinimumHeight(AppDataStore.iconSize);
            TextView title;
            View bubble;
            TextView textView;
            if (holder instanceof ListRowHolder) {
                ListRowHolder rowHolder = (ListRowHolder) holder;
                title = rowHolder.title;
                textView = rowHolder.textView;
                bubble = rowHolder.bgLayout;
            } else {
                ChatInputHolder linkHolder = (ChatInputHolder) holder;
                title = linkHolder.title;
                textView = linkHolder.textView;
                bubble = linkHolder.bgLayout;
            }
            View itemView = holder.itemView;
            // Selected rows are tinted with the theme's primary container colour; others get the
            // default background.
            if (selected) {
                itemView.setBackgroundColor(MaterialColors.getColor(context, R.attr.colorPrimaryContainer, "Helper.getAttrColor"));
            } else {
                AppUiUtils.applyBackground(itemView, 0, 1, true);
            }
            // All corners start rounded by the padding; one top corner is then squared so the
            // bubble points at its side.
            ShapeDrawable background = new ShapeDrawable();
            float[] radii = new float[8];
            for (int i = 0; i <= 7; i++) {
                radii[i] = AppDataStore.padding;
            }
            // 19: left aligned, 21: right aligned (both vertically centred)
            int gravity;
            // Others' messages sit on the left with the top-left corner square, indices 0 and 1
            // being that corner's radii.
            if (!userId.equals(senderId)) {
                int color;
                // The two bubble colours swap between the default and the alternative theme.
                if (!AppDataStore.isAltTheme()) {
                    color = context.getColor(AppDataStore.secondaryContainerColorRes);
                } else {
                    color = MaterialColors.getColor(context, R.attr.colorOnSecondary, "Helper.getAttrColor");
                }
                background.getPaint().setColor(color);
                radii[1] = 0.0F;
                radii[0] = 0.0F;
                gravity = 19;
            } else {
                int color;
                if (!AppDataStore.isAltTheme()) {
                    color = MaterialColors.getColor(context, R.attr.colorPrimaryInverse, "Helper.getAttrColor");
                } else {
                    color = context.getColor(AppDataStore.secondaryContainerColorRes);
                }
                background.getPaint().setColor(color);
                // Own messages sit on the right with the top-right corner, indices 2 and 3,
                // square.
                radii[3] = 0.0F;
                radii[2] = 0.0F;
                gravity = 21;
            }
            ((LinearLayout.LayoutParams) textView.getLayoutParams()).gravity = gravity;
            ((LinearLayout.LayoutParams) title.getLayoutParams()).gravity = gravity;
            ((FrameLayout.LayoutParams) bubble.getLayoutParams()).gravity = gravity;
            // Link holders also align the preview card to the same side.
            boolean isLinkHolder = holder instanceof ChatInputHolder;
            if (isLinkHolder) {
                ((LinearLayout.LayoutParams) ((ChatInputHolder) holder).linkLayout.getLayoutParams()).gravity = gravity;
            }
            background.setShape(new RoundRectShape(radii, null, null));
            bubble.setBackground(background);
            StyledTextBuilder builder = new StyledTextBuilder("\u200e");
            boolean admin = "admin".equals(getUserRole(senderId));
            // In public rooms an admin's name is replaced by an "(ADMIN)" tag; otherwise the name
            // shows, followed by " (MOD)" for admins and mods.
            if (channel != ChatChannel.PRIVATE && channel != ChatChannel.LEAGUE && admin) {
                builder.appendStyled("(ADMIN)", SpanFactory.bold(), SpanFactory.relativeSize(0.8F), SpanFactory.foregroundColor(context.getColor(AppDataStore.negativeTextColorRes)));
            } else {
                builder.appendStyled(userName, SpanFactory.bold(), SpanFactory.foregroundColor(context.getColor(AppDataStore.accentColor)));
                if (admin || "mod".equals(getUserRole(senderId))) {
                    builder.appendStyled(" (MOD)", SpanFactory.bold(), SpanFactory.relativeSize(0.8F), SpanFactory.foregroundColor(context.getColor(AppDataStore.positiveTextColorRes)));
                }
            }
            if (channel == ChatChannel.PRIVATE || channel == ChatChannel.LEAGUE) {
                // Math.abs lets a stored negative time be read as epoch millis. Adding a day
                // (86,400,000 ms) tests for yesterday: a time from yesterday evening plus 24 hours
                // falls today.
                long time = Math.abs(data.getTime());
                builder.appendStyled(DateUtils.isToday(time) ? "  Today at " + AppUiUtils.formatTime(time)
                        : DateUtils.isToday(86400000L + time) ? "  Yesterday at " + AppUiUtils.formatTime(time) : "  " + AppUiUtils.formatSmartDate(time),
                        SpanFactory.relativeSize(0.7F));
            }
            title.setText(builder);
            // The builder is reused for the body, so it is emptied right after the title is set.
            builder.clear();

            // Show shared league invites as a card with a join link
            if (msg.contains("I'm playing Fantasy Football Manager in a ")) {
                // Three patterns take the league type (between the fixed phrase and " called"),
                // the name (inside quotes after "called") and the code (after the first ": " up to
                // a newline); e.g. "...in a league called 'Office': AB12\n" gives League, Office
                // and AB12. The card is built only when all three are non-empty; otherwise the
                // builder stays empty and the plain path below runs.
                Matcher typeMatcher = Pattern.compile("playing Fantasy Football Manager in a (.*?) called").matcher(msg);
                String code = "";
                String leagueType;
                if (typeMatcher.find()) {
                    leagueType = typeMatcher.group(1);
                } else {
                    leagueType = "";
                }
                // Only "league" in any case is normalised; other types keep their text.
                if ("league".equalsIgnoreCase(leagueType)) {
                    leagueType = "League";
                }
                Matcher nameMatcher = Pattern.compile("called '(.*?)'").matcher(msg);
                String leagueName;
                if (nameMatcher.find()) {
                    leagueName = nameMatcher.group(1);
                } else {
                    leagueName = "";
                }
                Matcher codeMatcher = Pattern.compile(": (.*?)\n").matcher(msg);
                if (codeMatcher.find()) {
                    code = codeMatcher.group(1);
                }
                if (!TextUtils.isEmpty(leagueType) && !TextUtils.isEmpty(leagueName) && !TextUtils.isEmpty(code)) {
                    builder.appendStyled(leagueType + " Invite\n", SpanFactory.bold());
                    builder.appendText(leagueName);
                    builder.appendText(" (");
                    builder.appendText(code);
                    builder.appendText(")");
                    builder.appendStyled("\nJoin", SpanFactory.relativeSize(1.2F), SpanFactory.clickable(new JoinLeagueAction(context, code, (byte) 0)));
                    if (isModerator(userId)) {
                        textView.setTextIsSelectable(false);
                    }
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            // An empty builder means no invite card was built.
            if (builder.length() == 0) {
                // The alternative join-league url is shown as url_join_league, the same rewrite
                // postChatMessage does before posting.
                if (msg.contains(context.getString(R.string.url_join_league_fantasy))) {
                    msg = msg.replace(context.getString(R.string.url_join_league_fantasy),
                            context.getString(R.string.url_join_league));
                }
                AppDataStore store = AppDataStore.instance;
                if (!msg.startsWith("@".concat(store.getPlayerName())) && !msg.startsWith("\u200e@".concat(store.getPlayerName()))) {
                    builder.appendText(msg);
                } else {
                    builder.appendStyled(msg, SpanFactory.foregroundColor(context.getColor(AppDataStore.positiveTextColorRes)));
                }
                // Each tag present becomes a clickable label opening its page via OpenPageAction
                // tags 1 to 4.
                addCommandLink(builder, textView, msg, "#settings", "Settings", new OpenPageAction(context, (byte) 1));
                addCommandLink(builder, textView, msg, "#rules", "Rules", new OpenPageAction(context, (byte) 2));
                addCommandLink(builder, textView, msg, "#intro", "Introduction", new OpenPageAction(context, (byte) 3));
                addCommandLink(builder, textView, msg, "#invites", "League Invites", new OpenPageAction(context, (byte) 4));
            }
            textView.setText(builder);
            if (isLinkHolder) {
                // Only the first valid URL is previewed; links to the app's own site or the store
                // get no card.
                String url = extractFirstUrl(msg);
                if (!url.contains("homesite.example") && !url.contains("play.google.com")) {
                    LinkPreview preview = (LinkPreview) previews.get(url);
                    if (preview != null) {
                        ChatInputHolder linkHolder = (ChatInputHolder) holder;
                        // -1 is MATCH_PARENT, widening the bubble so the card fits.
                        linkHolder.bgLayout.getLayoutParams().width = -1;
                        linkHolder.linkLayout.setVisibility(View.VISIBLE);
                        linkHolder.linkText.setText(preview.title);
                        RequestCreator creator = Picasso.get().load(preview.imageUrl).centerInside();
                        // Thumbnail side is a sixth of the screen width, e.g. 180px on a 1080px
                        // screen.
                        int size = AppDataStore.instance.screenWidth / 6;
                        creator.resize(size, size).into(linkHolder.linkImage);
                        return;
                    }
                    ((ChatInputHolder) holder).linkLayout.setVisibility(View.GONE);
                    // Load the link preview once per url
                    if (!tasks.containsKey(url)) {
                        LoaderTask loaderTask = new LoaderTask();
                        // The task is registered before it starts, so rebinding the same url while
                        // it loads does not start another fetch; the request carries the holder
                        // and the map the result goes into.
                        tasks.put(url, loaderTask);
                        LinkPreviewRequest request = new LinkPreviewRequest();
                        request.holder = holder;
                        request.previews = previews;
                        request.url = url;
                        loaderTask.callback = request;
                        AsyncTask task = loaderTask.task;
                        if (task != null) {
                            task.cancel(true);
                        }
                        // Runs on the thread pool so several previews can load side by side
                        // instead of queuing on AsyncTask's serial executor.
                        loaderTask.task = new LinkPreviewTask(loaderTask).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url});
                        return;
                    }
                } else {
                    ((ChatInputHolder) holder).linkLayout.setVisibility(View.GONE);
                }
            }
            return;
        }
        (holder instanceof ListRowHolder ? ((ListRowHolder) holder).bgLayout : ((ChatInputHolder) holder).bgLayout).setVisibility(View.GONE);
        holder.itemView.setMinimumHeight(0);
    }

    /**
     * Chains users, the selected id and teamId on the root reference and passes the outcome to
     * ChatResultHandler tags 3 (success) and 4 (failure).
     */
    public static void openUserTeam(Context context, String selectedUserId) {
        getDatabase().p("users").p(selectedUserId).p("teamId").d()
                .addOnSuccessListener(new ChatResultHandler(context, (byte) 3))
                .addOnFailureListener(new ChatResultHandler(context, (byte) 4));
    }

    /**
     * Signs the stored account in to the chat when chatStatus is not 4 and there are no settings
     * or they hold a team or user name. The stored email and password are decoded and nothing
     * happens unless both are non-empty. userId comes from the email with each '.' replaced by
     * ',', e.g. "ab.cd" gives "ab,cd". With no current FirebaseAuth user a sign-in call is chained
     * to AuthResultHandler and AuthFailureHandler and the method returns; with one already signed
     * in, loadAllData runs at once.
     */
    public static void login(BottomSheetActivity context) {
        AppDataStore prefs = AppDataStore.instance;
        UserSettings settings = prefs.findAccount(context, "");
        if (chatStatus != 4 && (settings == null || !TextUtils.isEmpty(settings.teamName) || !TextUtils.isEmpty(settings.userName))) {
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            nt1 firebaseUser = mAuth.c();
            String s0 = CredentialCodec.decode(settings != null ? settings.email : "");
            StringBuilder s1 = new StringBuilder(CredentialCodec.decode(settings != null ? settings.password : ""));
            if (!TextUtils.isEmpty(s0) && !TextUtils.isEmpty(s1)) {
                // Pad the password to the minimum length accepted by the sign-in
                int length = s1.length();
                // e.g. a 3-character password gets "aaa" appended to reach 6; longer ones are
                // unchanged.
                if (length < 6) {
                    for (int i = 0; i < 6 - length; i++) {
                        s1.append("a");
                    }
                }
                String s2 = s1.toString();
                userId = currentUserId = s0.replace('.', ',');
                if (firebaseUser == null) {
                    Preconditions.checkNotEmpty(s0);
                    Preconditions.checkNotEmpty(s2);
                    String tenantId = mAuth.i;
                    (new a07(mAuth, s0, false, null, s2, tenantId)).M(mAuth, tenantId, mAuth.l)
                            .addOnSuccessListener(new AuthResultHandler(context, (byte) 1))
                            .addOnFailureListener(new AuthFailureHandler(mAuth, s0, s2, context));
                    return;
                }
                loadAllData(context);
            }
        }
    }

    /**
     * Refreshes the user's server data and then updates the chat screen. Profile, push token and
     * reports reload only when AppDataStore reports stale chat data, and the bulk data in
     * loadUserData loads once, behind a cache flag. With tokenRegistered, a hash of the stored
     * password goes under token/userId. An exception logs and skips the rest, but the finally
     * block still refreshes the fragment and, for ActivityMain, runs syncLeagueChats.
     */
    public static void loadAllData(Context context) {
        try {
            try {
                AppDataStore prefs = AppDataStore.instance;
                if (prefs.isChatDataStale()) {
                    loadUserProfile(context);
                    registerPushToken(context);
                    loadUserReports(context);
                }

                // The flag is set before loading so a repeated call does not start another load;
                // onLoadError clears it again on failure.
                if (!prefs.cachePreferences.getBoolean("isAllUserDataFromServerLoaded", false)) {
                    SharedPreferences.Editor editor = prefs.cachePreferences.edit();
                    editor.putBoolean("isAllUserDataFromServerLoaded", true);
                    editor.apply();

                    loadUserData(context);
                }
                if (tokenRegistered) {
                    String s1 = prefs.findAccount(context, "").password;
                    s1 = CredentialCodec.decode(s1);
                    s1 = CredentialCodec.hash(s1, userId);
                    getDatabase().p("token").p(userId).s(s1)
                            .addOnSuccessListener(new ResultLogger((byte) 28))
                            .addOnFailureListener(new ResultLogger((byte) 29));
                }
                // Reached only when nothing above threw.
                userDataLoaded = true;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Wake up any thread waiting for the user data
            try {
                ChatFragment fragmentChat;
                if (context instanceof ActivityMain) {
                    fragmentChat = ((ActivityMain) context).newsPage.chatFragment;
                } else if (context instanceof ActivityChat) {
                    fragmentChat = ((ActivityChat) context).mainFragment;
                } else {
                    fragmentChat = null;
                }
                // notify wakes at most one thread waiting on messageLock, and the lock must be
                // held to call it.
                synchronized (fragmentChat.messageLock) {
                    fragmentChat.messageLock.notify();
                }
            } catch (Exception ignored) {
            }
        } finally {
            // Runs even after the early return in the catch, so the screen is re-evaluated whether
            // or not loading succeeded.
            if (context instanceof ActivityMain) {
                ActivityMain mainActivity = (ActivityMain) context;
                if (mainActivity.newsPage != null) {
                    ChatFragment fragmentChat = mainActivity.newsPage.chatFragment;
                    if (fragmentChat != null) {
                        fragmentChat.updateChatVisibility();
                    }
                }
                syncLeagueChats(mainActivity);
            } else if (context instanceof ActivityChat) {
                ChatFragment fragmentChat = ((ActivityChat) context).mainFragment;
                if (fragmentChat != null) {
                    fragmentChat.updateChatVisibility();
                }
            }
        }
    }

    /**
     * Shows the action-bar items allowed for the selection; callers hide every item beforehand,
     * and messages must be non-empty. flag2 and flag3 are the user's admin and mod roles, flag4
     * and flag5 whether any selected sender is a mod or an admin. Several messages only get a
     * delete-report entry, for admins or for mods when no staff message is selected. A single
     * message may also get view-team, add-friend, copy, report and direct-message items, and
     * move-to follows the same staff rule in both cases.
     */
    public static void updateMenuItems(Activity activity, ArrayList messages, MenuItem viewTeam, MenuItem addFriend, MenuItem directMessage,
            MenuItem copy, MenuItem report, MenuItem moveTo, ChatChannel chatChannel) {
        boolean isMain = activity instanceof ActivityMain;
        if (isMain) {
            ((ActivityMain) activity).setActionBarHomeEnabled(messages.size() > 0);
        }

        // flag: the first selected message is the user's own.
        boolean flag = userId.equals(((ChatData) messages.get(0)).getUserId());
        boolean flag2 = "admin".equals(getUserRole(userId));
        boolean flag3 = "mod".equals(getUserRole(userId));
        boolean flag4 = containsUser("mod", messages);
        boolean flag5 = containsUser("admin", messages);

        if (messages.size() > 1) {
            if ((flag2 || (flag3 && !flag4 && !flag5)) && report != null) {
                report.setVisible(true);
                report.setTitle(activity.getString(R.string.chat_dialog_delete_report_messages_title));
            }
        } else {
            // View team only inside ActivityMain, and not on an admin's message unless in a league
            // chat.
            if (isMain && (!flag5 || chatChannel == ChatChannel.LEAGUE) && viewTeam != null) {
                viewTeam.setVisible(true);
            }
            try {
                // Add friend only for someone else who is not a friend and has no pending request
                // in either direction.
                if (!flag && !isFriend(((ChatData) messages.get(0)).getUserId()) && !hasSentRequestTo(((ChatData) messages.get(0)).getUserId())
                        && (!flag5 || chatChannel == ChatChannel.LEAGUE) && addFriend != null) {
                    addFriend.setVisible(true);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                addFriend.setVisible(false);
            }
            if (copy != null) {
                copy.setVisible(true);
            }
            // Report for staff under the rule above, or for anyone on another user's message with
            // no staff sender; staff get the delete-report title.
            if ((flag2 || flag3 && !flag4 && !flag5 || !flag && !flag4 && !flag5) && report != null) {
                report.setVisible(true);
                report.setTitle(activity.getString(flag3 || flag2 ? R.string.chat_menu_delete_report : R.string.chat_menu_report));
            }
            // Direct message to another user only in league, English, global or invites rooms, and
            // only for staff or existing friends.
            if (!flag && chatChannel != ChatChannel.PRIVATE && (flag2 || flag3 || isFriend(((ChatData) messages.get(0)).getUserId()))
                    && (chatChannel == ChatChannel.LEAGUE || chatChannel == ChatChannel.ENGLISH || chatChannel == ChatChannel.GLOBAL || chatChannel == ChatChannel.INVITES)) {
                directMessage.setVisible(true);
            }
        }
        if ((flag2 || flag3 && !flag4 && !flag5) && moveTo != null) {
            moveTo.setVisible(true);
        }
    }

    /**
     * Returns the reference for databaseRoot, creating it on first use and caching it in
     * databaseCache.
     */
    public static r31 getDatabase() {
        r31 ref = databaseCache;
        if (ref == null) {
            ref = ur1.a().b().p(databaseRoot);
            databaseCache = ref;
        }
        return ref;
    }

    /**
     * Parses the remote "chatStatus" value, upper-cased, with LayoutUtils.parseStatus; any
     * exception falls back to 2, an active status.
     */
    public static int loadChatStatus() {
        try {
            return LayoutUtils.parseStatus(AppDataStore.instance.getRemoteConfig().f("chatStatus").toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
    }

    /**
     * Returns the role string for a user id from the remote "chatRoles" object, or "" when absent.
     * The object is parsed on the first call and cached; empty config becomes {} and a parse error
     * an empty object, and that result is cached too, so later calls do not retry.
     */
    public static String getUserRole(String id) {
        JSONObject roles = cachedRolesJson;

        if (roles == null) {
            try {
                String json = AppDataStore.instance.getRemoteConfig().f("chatRoles");
                roles = new JSONObject(TextUtils.isEmpty(json) ? "{}" : json);
            } catch (Exception e) {
                e.printStackTrace();
                roles = new JSONObject();
            }
            cachedRolesJson = roles;
        }

        return roles.optString(id, "");
    }

    /**
     * Returns the first word of the message's extracted text that URLUtil accepts as a valid URL,
     * or "" for empty input or no URL.
     */
    public static String extractFirstUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        for (Object token : TextEscaper.splitWords(LoaderTask.extractText(text))) {
            if (URLUtil.isValidUrl((String) token)) {
                return (String) token;
            }
        }
        return "";
    }

    /**
     * On the add-friend path the friend, ban and request limits are checked first, and a failed
     * check ends here after its dialog. The selected user's users entry is then chained and
     * UserLookupListener gets the flag, name and id to act on the outcome.
     */
    public static void openUserProfile(Activity activity, ChatData selectedUser, boolean addFriend) {
        if (addFriend && !checkFriendRequestLimits(activity)) {
            return;
        }
        String selectedUserId = selectedUser.getUserId();
        String userName = selectedUser.getUserName();
        getDatabase().p("users").p(selectedUserId).d()
                .addOnSuccessListener(new UserLookupListener(addFriend, userName, selectedUserId, activity))
                .addOnFailureListener(new ErrorListener(activity, (byte) 0));
    }

    /**
     * True while a ban is running, reporting the days and remaining millis to callback when given.
     * Both strikes and banTime must be non-zero. The ban lasts strikes / 3 whole days from
     * banTime, e.g. 7 strikes give 2 days, ending 172,800,000 ms after banTime; 1 or 2 strikes
     * give 0 days, so the ban is already over. findAccount must return an account.
     */
    public static boolean isBanned(Context context, BanCallback callback) {
        UserSettings acct = AppDataStore.instance.findAccount(context, "");
        if (acct.strikes != 0 && acct.banTime != 0) {
            // One day of ban for every three strikes
            int days = acct.strikes / 3;
            long timeout = acct.banTime + (long) days * 86400000L;
            long now = System.currentTimeMillis();
            if (now < timeout) {
                if (callback != null) {
                    callback.onBanned(days, timeout - now);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Statuses 1 and 2 allow chat; any other value disables it.
     */
    public static boolean isStatusActive() {
        return chatStatus == 1 || chatStatus == 2;
    }

    /**
     * The cap is 100 entries in the cached friends JSON; unreadable data counts as under the cap.
     */
    public static boolean hasTooManyFriends() {
        try {
            JSONObject json = new JSONObject(AppDataStore.getChatFriendsData(AppDataStore.instance.cachePreferences));
            return json.length() >= 100;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Looks in the cached sent and received request maps, so a pending request in either direction
     * counts; a parse error gives false.
     */
    public static boolean hasSentRequestTo(String selectedUserId) {
        try {
            AppDataStore prefs = AppDataStore.instance;
            JSONObject json = new JSONObject(prefs.cachePreferences.getString("chatSentRequestsData", "{}"));
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String userId2 = iterator.next();
                if (selectedUserId.equals(userId2)) {
                    return true;
                }
            }

            json = new JSONObject(prefs.cachePreferences.getString("chatReceivedRequestsData", "{}"));
            iterator = json.keys();
            while (iterator.hasNext()) {
                String userId2 = iterator.next();
                if (selectedUserId.equals(userId2)) {
                    return true;
                }
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Key lookup in the cached friends JSON; a parse error gives false.
     */
    public static boolean isFriend(String selectedUserId) {
        try {
            JSONObject json = new JSONObject(AppDataStore.getChatFriendsData(AppDataStore.instance.cachePreferences));
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String userId2 = (String) iterator.next();
                if (selectedUserId.equals(userId2)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Admins count as moderators here.
     */
    public static boolean isModerator(String userId2) {
        String role = getUserRole(userId2);
        return "admin".equals(role) || "mod".equals(role);
    }

    /**
     * Gates a post; moderators always pass. Non-moderators are checked in order for slow mode, an
     * exact repeat within 30 seconds, a blocked substring from remote config, and store links
     * other than the app's own; a rejection shows a snackbar and returns false. Times compare by
     * absolute difference: now -1,000,010,000 against lastTime -1,000,000,000 gives 10,000 ms,
     * which fails a 15,000 ms slow mode. With no previous message lastTime is 0 and the gap is the
     * clock's own size, so that check passes.
     */
    public static boolean validateMessage(String newMessage, String oldMessage, long now, long lastTime, Context context) {
        // Verify that user has not posted a message recently
        if (!isModerator(userId)) {
            long diff = now - lastTime;
            long slowMode = Math.abs(diff);
            if (slowMode < (long) slowModeMillis) {
                AppDataStore.instance.showSnackbarWithoutAction(context,
                        context.getString(R.string.chat_message_slow_mode, slowModeMillis / 1000), 0, true);
                return false;
            }

            if (newMessage.equals(oldMessage)) {
                if (Math.abs(diff) < 30000) {
                    AppDataStore.instance.showSnackbarWithoutAction(context,
                            context.getString(R.string.chat_message_spam), 0, true);
                    return false;
                }
            }

            // Verify that user has not posted a disallowed url
            String message = newMessage.toLowerCase();
            boolean disallowed = false;
            try {
                // A missing or malformed filter list is ignored and this step passes.
                JSONArray filters = new JSONArray(AppDataStore.instance.getRemoteConfig().f("chatFilters"));
                for (int i = 0; i < filters.length(); i++) {
                    if (message.contains(filters.getString(i))) {
                        disallowed = true;
                        break;
                    }
                }
            } catch (Exception ignored) {
            }
            if (disallowed) {
                AppDataStore.instance.showSnackbarWithoutAction(context,
                        context.getString(R.string.chat_message_disallowed_links), 0, true);
                return false;
            }

            // Verify that user has not posted links about other sites or apps
            if ((newMessage.contains("play.google.com") && !newMessage.contains("https://play.google.com/store/apps/details?id=com.melvaria.ffm2"))
                    || (newMessage.contains("apps.apple.com") && !newMessage.contains("https://apps.apple.com/us/app/fpl-fantasy-football-manager/id1577011259"))) {
                AppDataStore.instance.showSnackbarWithoutAction(context,
                        context.getString(R.string.chat_message_other_app_links), 0, true);
                return false;
            }
        }

        return true;
    }

    /**
     * Runs before a friend request and refuses with a dialog at 100 friends, during a ban, or at
     * 50 or more sent requests, checked in that order. An unreadable sent-requests cache lets the
     * request through.
     */
    public static boolean checkFriendRequestLimits(Activity activity) {
        String s0;
        if (hasTooManyFriends()) {
            AppDialog dialog0 = new DialogBuilder(activity).create();
            dialog0.setTitle(activity.getString(R.string.chat_dialog_friend_limit_title));
            dialog0.setMessage(activity.getString(R.string.chat_message_friend_limit));
            dialog0.setButton(-1,
                    dialog0.getContext().getString(R.string.common_button_ok), new CloseClickListener((byte) 13));
            AppDataStore.instance.showDialog(dialog0);
            return false;
        } else if (isBanned(activity, null)) {
            AppDialog dialog0 = new DialogBuilder(activity).create();
            dialog0.setTitle(activity.getString(R.string.chat_dialog_friend_request_failed_title));
            dialog0.setMessage(activity.getString(R.string.chat_message_banned_request));
            dialog0.setButton(-1,
                    dialog0.getContext().getString(R.string.common_button_ok), new CloseClickListener((byte) 14));
            AppDataStore.instance.showDialog(dialog0);
            return false;
        }

        try {
            AppDataStore prefs = AppDataStore.instance;
            s0 = prefs.cachePreferences.getString("chatSentRequestsData", "{}");
            JSONObject json = new JSONObject(s0);
            if (json.length() >= 50) {
                AppDialog dialog0 = new DialogBuilder(activity).create();
                dialog0.setTitle(activity.getString(R.string.chat_dialog_friend_request_failed_title));
                dialog0.setMessage(activity.getString(R.string.chat_message_friend_request_limit));
                dialog0.setButton(-1,
                        dialog0.getContext().getString(R.string.common_button_ok), new CloseClickListener((byte) 15));
                AppDataStore.instance.showDialog(dialog0);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Sets up one call per path (notes, favoriteTeams, favoriteLeagues, friends, receivedRequests,
     * sentRequests) for userId. Each feeds its own TaskCompletionSource through
     * TaskResultListener, whose tag picks how that result is handled; Tasks.whenAll then passes
     * all six tasks to TaskSuccessListener, or runs onLoadError. Separately, one map writes the
     * hashed password under token/userId and, for a valid manager id, teamIds/<teamId> as userId.
     */
    public static void loadUserData(Context context) {
        TaskCompletionSource tcs0 = new TaskCompletionSource<>();
        Task task0 = tcs0.getTask();
        getDatabase().p("notes").p(userId).d()
                .addOnSuccessListener(new TaskResultListener(tcs0, (byte) 0))
                .addOnFailureListener(new TaskResultListener(tcs0, (byte) 2));

        TaskCompletionSource tcs1 = new TaskCompletionSource<>();
        Task task1 = tcs1.getTask();
        // Failure tag 2 completes each source; the last five also log through TaskListener tag 1.
        getDatabase().p("favoriteTeams").p(userId).d()
                .addOnSuccessListener(new TaskResultListener(tcs1, (byte) 3))
                .addOnFailureListener(new TaskListener((byte) 1))
                .addOnFailureListener(new TaskResultListener(tcs1, (byte) 2));

        TaskCompletionSource tcs2 = new TaskCompletionSource<>();
        Task task2 = tcs2.getTask();
        getDatabase().p("favoriteLeagues").p(userId).d()
                .addOnSuccessListener(new TaskResultListener(tcs2, (byte) 4))
                .addOnFailureListener(new TaskListener((byte) 1))
                .addOnFailureListener(new TaskResultListener(tcs2, (byte) 2));

        TaskCompletionSource tcs3 = new TaskCompletionSource<>();
        Task task3 = tcs3.getTask();
        getDatabase().p("friends").p(userId).d()
                .addOnSuccessListener(new TaskResultListener(tcs3, (byte) 5))
                .addOnFailureListener(new TaskListener((byte) 1))
                .addOnFailureListener(new TaskResultListener(tcs3, (byte) 2));

        TaskCompletionSource tcs4 = new TaskCompletionSource<>();
        Task task4 = tcs4.getTask();
        getDatabase().p("receivedRequests").p(userId).d()
                .addOnSuccessListener(new TaskResultListener(tcs4, (byte) 6))
                .addOnFailureListener(new TaskListener((byte) 1))
                .addOnFailureListener(new TaskResultListener(tcs4, (byte) 2));

        TaskCompletionSource tcs5 = new TaskCompletionSource<>();
        Task task5 = tcs5.getTask();
        getDatabase().p("sentRequests").p(userId).d()
                .addOnSuccessListener(new TaskResultListener(tcs5, (byte) 1))
                .addOnFailureListener(new TaskListener((byte) 1))
                .addOnFailureListener(new TaskResultListener(tcs5, (byte) 2));

        // whenAll succeeds only if all six tasks succeed; a single failure runs onLoadError, which
        // clears the loaded flag so the next loadAllData retries.
        Tasks.whenAll(task0, task1, task2, task3, task4, task5)
                .addOnSuccessListener(new TaskSuccessListener(task0, task1, task2, task3, task4, task5, (byte) 0))
                .addOnFailureListener(ChatFragment::onLoadError);

        AppDataStore prefs = AppDataStore.instance;
        String encodedPw = CredentialCodec.hash(CredentialCodec.decode(prefs.findAccount(context, "").password), userId);
        HashMap updateData = new HashMap();
        String teamId = prefs.getManagerId();
        // Skips empty ids and the literal text "null".
        if (isValidTeamId(teamId)) {
            updateData.put("/teamIds/" + teamId, userId);
        }
        updateData.put("/token/" + userId, encodedPw);

        getDatabase().t(updateData)
                .addOnSuccessListener(new TaskListener((byte) 2))
                .addOnFailureListener(new TaskListener((byte) 3));
    }

    /**
     * Syncs the stored league chat list and server membership with the leagues in the user's
     * entry, only when chatStatus is 1. Keys are the league id plus "_classic" or "_h2h", e.g.
     * "123_h2h". Stored leagues missing from the entry are removed and new ones added with unread
     * 0 and on true; the misc league's key is excluded from both. Changes go as one map under
     * leagueData (true to join, null to leave), only if non-empty, and MultiTypeListener tag 16
     * gets the updated map. Any exception, e.g. missing leagues data, is logged and ends the sync.
     */
    public static void syncLeagueChats(ActivityMain mainActivity) {
        try {
            // Only sync while league chats are shown
            if (chatStatus == 1) {
                HashMap serverLeagues = new HashMap();
                HashMap newLeagues = new HashMap();
                ArrayList deletedLeagues = new ArrayList();

                // Add all user leagues to map
                for (int i = 0; i < 2; i++) {
                    // Pass 0 covers classic leagues, pass 1 h2h.
                    String leagueType = "classic";
                    if (i != 0) {
                        leagueType = "h2h";
                    }
                    JSONArray playerLeagues = AppDataStore.instance.getEntry()
                            .optJSONObject("leagues")
                            .optJSONArray(leagueType);
                    for (int j = 0; j < playerLeagues.length(); j++) {
                        JSONObject leagueObj = playerLeagues.optJSONObject(j);
                        // Entries whose league_type is "s" are left out.
                        if (!leagueObj.optString("league_type").equalsIgnoreCase("s")) {
                            LeagueEntry localLeague = new LeagueEntry(leagueObj.optString("name"));
                            serverLeagues.put(leagueObj.optString("id") + "_" + leagueType, localLeague);
                        }
                    }
                }

                // Mark leagues for deletion that the user is no longer a member of
                String globalLeagueId = AppDataStore.instance.getMiscJson().optString("id") + "_classic";
                JSONObject localLeagues = AppDataStore.loadLocalLeagueData(AppDataStore.instance.cachePreferences);
                for (Iterator<String> leagueKeys = localLeagues.keys(); leagueKeys.hasNext(); ) {
                    String leagueId = leagueKeys.next();
                    if (!serverLeagues.containsKey(leagueId) && !leagueId.equalsIgnoreCase(globalLeagueId)) {
                        deletedLeagues.add(leagueId);
                    }
                }
                // Removed after the scan, because changing the object while its keys iterator is
                // in use would throw.
                for (String leagueId : (List<String>) deletedLeagues) {
                    localLeagues.remove(leagueId);
                }

                // Add league if it was recently joined, and mark it as subscribed
                for (Object obj : serverLeagues.entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;
                    String leagueId = (String) entry.getKey();
                    if (!localLeagues.has(leagueId) && !leagueId.equalsIgnoreCase(globalLeagueId)) {
                        LeagueEntry leagueObj = (LeagueEntry) entry.getValue();
                        newLeagues.put(leagueId, leagueObj);
                        JSONObject localLeague = new JSONObject();
                        localLeague.put("name", leagueObj.name);
                        localLeague.put("unread", 0);
                        localLeague.put("on", true);
                        localLeagues.put(leagueId, localLeague);
                    }
                }

                HashMap updateData = new HashMap();
                for (Object obj : newLeagues.entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;
                    // e.g. "/123_classic/members/" followed by userId.
                    String leagueKey = "/" + entry.getKey() + "/members/" + userId;
                    ((LeagueEntry) entry.getValue()).getClass();
                    updateData.put(leagueKey, true);
                }
                for (String leagueId : (List<String>) deletedLeagues) {
                    String leagueKey = "/" + leagueId + "/members/" + userId;
                    updateData.put(leagueKey, null);
                }

                // Nothing is sent when membership did not change.
                if (updateData.size() > 0) {
                    getDatabase().p("leagueData").t(updateData)
                            .addOnSuccessListener(new MultiTypeListener(localLeagues, mainActivity, (byte) 16))
                            .addOnFailureListener(new ResultLogger((byte) 27));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a push token saved in prefs, chains pushData, userId and the token on the root
     * reference and passes the outcome to MultiTypeListener tag 18 with the context and that
     * reference; without a token nothing happens.
     */
    public static void registerPushToken(Context context) {
        AppDataStore prefs = AppDataStore.instance;
        prefs.initPrefs(context);

        String token = prefs.prefs.getString("push_token", "");
        if (!TextUtils.isEmpty(token)) {
            hs1 query = getDatabase().p("pushData").p(userId).p(token);
            query.d()
                    .addOnSuccessListener(new MultiTypeListener(context, query, (byte) 18))
                    .addOnFailureListener(new TaskListener((byte) 6));
        }
    }

    /**
     * Chains users and userId and hands the outcome to ChatResultHandler tag 5, or TaskListener
     * tag 4 on failure.
     */
    public static void loadUserProfile(Context context) {
        getDatabase().p("users").p(userId).d()
                .addOnSuccessListener(new ChatResultHandler(context, (byte) 5))
                .addOnFailureListener(new TaskListener((byte) 4));
    }

    /**
     * Same pattern under userReport, with ChatResultHandler tag 6 and TaskListener tag 5.
     */
    public static void loadUserReports(Context context) {
        getDatabase().p("userReport").p(userId).d()
                .addOnSuccessListener(new ChatResultHandler(context, (byte) 6))
                .addOnFailureListener(new TaskListener((byte) 5));
    }

    /**
     * Rejects empty ids and the literal text "null", case-insensitively.
     */
    public static boolean isValidTeamId(String hasId) {
        return !TextUtils.isEmpty(hasId) && !hasId.equalsIgnoreCase("null");
    }

    /**
     * Builds the view once and returns the cached rootView on later calls. While isOnMainTab is
     * true a guest-login view is used and none of the chat widgets are created. Otherwise it wires
     * the message list, input, send and floating buttons, room spinner and room-chooser buttons,
     * then calls updateChatVisibility to decide what to show.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        if (rootView != null) {
            return rootView;
        }
        if (isOnMainTab()) {
            rootView = AppUiUtils.createGuestLoginView(getHostActivity(), inflater, parent);
        } else {
            rootView = inflater.inflate(R.layout.chat, parent, false);

            progressBar = rootView.findViewById(R.id.progressBar1);
            contentContainer = rootView.findViewById(R.id.cardView0);
            chatLayout = rootView.findViewById(R.id.chatLayout);
            messageText = rootView.findViewById(R.id.msgText);
            messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.2f);

            wrapper = rootView.findViewById(R.id.textInputLayout);
            editText = rootView.findViewById(R.id.editText1);
            editText.setOnEditorActionListener(new EditorActionListener(this, (byte) 1));

            messageList = rootView.findViewById(R.id.list_chat);
            messageList.setClipToPadding(false);
            messageList.setHasFixedSize(true);

            // reverseLayout true puts adapter position 0 at the bottom, next to the input.
            layoutManager = new LinearLayoutManager(getHostActivity(), RecyclerView.VERTICAL, true);
            messageList.setLayoutManager(layoutManager);

            bottomBar = rootView.findViewById(R.id.bottomBar);
            bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this, (byte) 1));

            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) bottomBar.getLayoutParams();
            bottomBarBehavior = new HideViewOnScrollBehavior(false, true);
            lp.setBehavior(bottomBarBehavior);

            editText.addTextChangedListener(new SearchTextWatcher(this, (byte) 1));
            messageList.addOnScrollListener(new ScrollListener(this, (byte) 1));

            SwipeCallback callback = new SwipeCallback(getHostActivity(), new ChatCallbackListener(this));
            new ItemTouchHelper(callback).attachToRecyclerView(messageList);

            sendButton = rootView.findViewById(R.id.button6);
            sendButton.setImageDrawable(AppUiUtils.getTintedDrawable(getHostActivity(), R.drawable.ic_action_send, 0));
            sendButton.setOnClickListener(new ChatClickListener(this, (byte) 0));

            fabView = rootView.findViewById(R.id.fab);
            // Starts hidden; setRoom hides it again on every room change.
            fabView.setVisibility(View.GONE);

            FloatingActionButton fab2 = rootView.findViewById(R.id.fabButton);
            fab2.setOnClickListener(new ChatClickListener(this, (byte) 1));

            fabText = rootView.findViewById(R.id.fabText);
            fabText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.3f);
            // Seeds the Integer count that setUnreadBadge reads from the tag.
            fabText.setTag(0);

            roomSpinner = new RoomSpinner(getHostActivity(), null);
            ShapeDrawable background = new ShapeDrawable();
            float[] radii = new float[8];
            for (int i = 0; i <= 7; i++) {
                radii[i] = AppDataStore.padding;
            }
            background.getPaint().setColor(getHostActivity().getColor(AppDataStore.actionColorRes));
            background.setShape(new RoundRectShape(radii, null, null));
            // Vertical padding inside the rounded popup keeps the first and last rows off its
            // curved corners.
            background.setPadding(0, AppDataStore.padding, 0, AppDataStore.padding);
            roomSpinner.setPopupBackgroundDrawable(background);

            // Item order must match setRoom's indices: 0 English, 1 global, 2 invites.
            ArrayAdapter adapter = new ArrayAdapter<>(getHostActivity(), R.layout.appbar_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            adapter.add(getString(R.string.chat_room_english));
            adapter.add(getString(R.string.chat_room_global));
            adapter.add(getString(R.string.chat_room_league_invites));
            roomSpinner.setAdapter(adapter);
            roomSpinner.setOnItemSelectedListener(new RoomSelectListener(this, (byte) 0));

            roomsView = LayoutInflater.from(getHostActivity()).inflate(R.layout.chat_rooms, contentContainer, false);
            contentContainer.addView(roomsView);

            Button englishButton = roomsView.findViewById(R.id.englishChat);
            Button globalButton = roomsView.findViewById(R.id.globalChat);
            Button invitesButton = roomsView.findViewById(R.id.leagueInvites);

            // One listener serves all three room buttons; tag 2 tells it apart from the send
            // button's 0 and the floating button's 1.
            ChatClickListener clickListener = new ChatClickListener(this, (byte) 2);
            englishButton.setOnClickListener(clickListener);
            globalButton.setOnClickListener(clickListener);
            invitesButton.setOnClickListener(clickListener);

            // The English room button is hidden for Arabic and Persian locales.
            if (Locale.getDefault().getLanguage().startsWith("ar") || Locale.getDefault().getLanguage().startsWith("fa")) {
                englishButton.setVisibility(View.GONE);
            }

            updateChatVisibility();
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Decides what the chat screen shows. In ActivityMain with an inactive status it detaches the
     * room listener and shows a disabled message whose wording depends on status 3. Otherwise,
     * once user data has loaded, a missing sign-in, disabled account or not-logged-in state shows
     * the unavailable message. With no room chosen it shows loading and, when user data is ready,
     * starts BackgroundLoadTask and enables input; loadAllData calls this again when its loading
     * ends.
     */
    public final void updateChatVisibility() {
        // Skip while the main screen is still fetching its data
        if (!isOnMainTab()) {
            // If chat is not enabled, then do not load anything
            if (getHostActivity() instanceof ActivityMain && !isStatusActive()) {
                if (!isOnMainTab()) {
                    removeRoomListener();
                    showEmptyMessage(chatStatus == 3 ?
                            R.string.chat_message_disabled : R.string.chat_message_disabled_no_ads);
                    return;
                }
            } else {
                // If user hasn't logged in, then do not load anything
                if (userDataLoaded && (FirebaseAuth.getInstance().c() == null || accountDisabled || !loggedIn)) {
                    removeRoomListener();
                    showEmptyMessage(R.string.chat_message_unavailable);
                    return;
                }

                // If no room has been selected yet, show loading and start loading once user data is ready
                if (currentRoom == null) {
                    setLoading(true);

                    if (userDataLoaded) {
                        new BackgroundLoadTask(this, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        enableInput();
                    }
                }
            }
        }
    }

    /**
     * Handles the send button: drops any selection, then requires the chat terms to be accepted,
     * showing a dialog instead. Empty text is ignored. Outside the invites room, a join-league
     * link or a match of the remote "chatInvite" pattern moves the user to invites and posts
     * there. In the English room, a character from the listed set raises a room-switch dialog
     * instead. Everything else goes to postChatMessage, which reads the input field again.
     */
    public final void sendMessage() {
        AppUiUtils.hideKeyboardIfShown(getHostActivity());
        clearMessages();

        String msg = editText.getText().toString().trim();
        SharedPreferences preferences = getHostActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        if (!preferences.getBoolean("chat_terms_approved", false)) {
            AppDialog dialog = new DialogBuilder(getHostActivity()).create();
            dialog.setTitle(getString(R.string.chat_dialog_terms_brief_title));
            dialog.setMessage(getString(R.string.chat_message_terms));
            dialog.setButton(-1, dialog.getContext().getString(R.string.chat_button_accept),
                    new TermsAcceptListener(this, preferences, (byte) 1));
            dialog.setButton(-2, dialog.getContext().getString(R.string.chat_button_deny),
                    new CloseClickListener((byte) 17));
            dialog.setButton(-3, dialog.getContext().getString(R.string.chat_button_full_terms),
                    new DialogActionListener(this, (byte) 0));
            AppDataStore.instance.showDialog(dialog);
            return;
        }

        if (TextUtils.isEmpty(msg)) {
            return;
        }

        // If message contains league invite link, then move message to invites tab on user's behalf
        if (currentRoom != ChatChannel.INVITES) {
            Pattern pattern = Pattern.compile(AppDataStore.instance.getRemoteConfig().f("chatInvite"));
            Matcher matcher = pattern.matcher(msg.replaceFirst("^\u200e?@[^,]*,\\s*", ""));

            if (msg.contains(getString(R.string.url_join_league)) || matcher.find()) {
                // setRoom resubscribes synchronously, so postChatMessage writes to the invites
                // room's reference.
                setRoom(ChatChannel.INVITES);
                AppDataStore.instance.showSnackbarWithoutAction(getHostActivity(), getHostActivity().getString(R.string.chat_message_moved_invites), -1, false);
                postChatMessage();
                return;
            }
        }

        // If in english tab and message contains arabic characters, then ask user if they intended to switch to global tab
        if (currentRoom == ChatChannel.ENGLISH) {
            if (msg.contains(", ")) {
                // Only text after the first ", " is scanned, e.g. "@Sam, hi" checks "hi".
                msg = msg.split(", ", 2)[1];
            }
            for (int i = 0; i < msg.length(); i++) {
                char character = msg.charAt(i);
                // One matching character is enough; the dialog's buttons, DialogActionListener
                // tags 1 and 2, decide what follows.
                if ("\u063a\u0638\u0636\u0630\u062e\u062b\u062a\u0634\u0631\u0642\u0635\u062c\u0641\u0639\u0633\u0646\u0645\u0644\u0629\u0649\u0643\u064a\u0637\u0626\u0621\u0624\u062d\u0632\u0648\u0647\u062f\u0628\u0627"
                        .contains(String.valueOf(character))) {
                    AppDialog dialog = new DialogBuilder(getHostActivity()).create();
                    dialog.setTitle(getString(R.string.chat_dialog_switch_global_title));
                    dialog.setMessage(getString(R.string.chat_dialog_switch_language));
                    dialog.setButton(-1, dialog.getContext().getString(R.string.common_button_ok),
                            new DialogActionListener(this, (byte) 1));
                    dialog.setButton(-2, dialog.getContext().getString(R.string.common_button_cancel),
                            new DialogActionListener(this, (byte) 2));
                    AppDataStore.instance.showDialog(dialog);
                    return;
                }
            }
        }

        postChatMessage();
    }

    /**
     * Detaches the room listener and drops the selection when the fragment pauses; onResume
     * attaches again.
     */
    @Override
    public final void onPause() {
        super.onPause();

        updateListening(false);
        clearMessages();
    }

    /**
     * Detaches the room listener, cancels every preview fetch still running and removes all
     * callbacks queued on handler.
     */
    public final void cancelPendingTasks() {
        removeRoomListener();

        for (LoaderTask loaderTask : (Collection<LoaderTask>) pendingTasks.values()) {
            if (loaderTask.task != null) {
                loaderTask.task.cancel(true);
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reattaches only under the conditions checked in updateListening.
        updateListening(true);
    }

    /**
     * Posts the input text to the current room. The alternative join-league url is rewritten
     * first. The negated clock is checked against the previous post's text and time, with time 0
     * and "" when there is none. A passing message becomes last_message before it is sent through
     * roomQuery, with ChatCallbackListener on success, so a room must already be subscribed.
     */
    public final void postChatMessage() {
        Context context = getHostActivity();
        String msg = editText.getText().toString().trim();
        if (msg.contains(context.getString(R.string.url_join_league_fantasy))) {
            msg = msg.replace(context.getString(R.string.url_join_league_fantasy), context.getString(R.string.url_join_league));
        }

        long now = System.currentTimeMillis() * -1;
        String m0 = last_message != null ? last_message.getMsg() : "";
        long t0 = last_message != null ? last_message.getTime() : 0;

        if (validateMessage(msg, m0, now, t0, getHostActivity())) {
            last_message = new ChatData(userId, AppDataStore.instance.getPlayerName(), msg);
            roomQuery.r().s(last_message)
                    .addOnSuccessListener(new ChatCallbackListener(this))
                    .addOnFailureListener(new TaskListener((byte) 0));
        }

        // The input is cleared whether or not validation passed.
        editText.getText().clear();
    }

    /**
     * Acts only when the chat is the visible page: ActivityChat with no sub-fragment, or
     * ActivityMain on page 11. Every item is hidden first; with enable true and nothing selected,
     * the room spinner or plain title shows with the friends and reports items, and with a
     * selection the host switches to selection mode and updateMenuItems picks the items. enable
     * false leaves everything hidden.
     */
    public final void updateMenuVisibility(boolean enable) {
        if ((!(getHostActivity() instanceof ActivityChat) || ((ActivityChat) getHostActivity()).hasNoSubFragment())
                && (!(getHostActivity() instanceof ActivityMain) || ((ActivityMain) getHostActivity()).getCurrentPage() == 11)) {

            if (friendsItem != null) {
                friendsItem.setVisible(false);
            }
            if (reportsItem != null) {
                reportsItem.setVisible(false);
            }
            if (moveToItem != null) {
                moveToItem.setVisible(false);
            }
            if (viewTeamItem != null) {
                viewTeamItem.setVisible(false);
            }
            if (addFriendItem != null) {
                addFriendItem.setVisible(false);
            }
            if (directMessageItem != null) {
                directMessageItem.setVisible(false);
            }
            if (copyItem != null) {
                copyItem.setVisible(false);
            }
            if (reportItem != null) {
                reportItem.setVisible(false);
            }

            if (enable) {
                if (!hasMessages()) {
                    if (currentRoom != null) {
                        showRoomSpinner();
                    } else {
                        resetTitle();
                    }
                    if (friendsItem != null) {
                        friendsItem.setVisible(true);
                    }
                    if (reportsItem != null) {
                        reportsItem.setVisible(true);
                    }
                } else {
                    BottomSheetActivity bj = (BottomSheetActivity) getHostActivity();
                    if ((bj instanceof ActivityChat && ((ActivityChat) bj).hasNoSubFragment()) ||
                            (bj instanceof ActivityMain && ((ActivityMain) bj).getCurrentPage() == 11)) {
                        bj.setActionBarHomeEnabled(false);
                        bj.setActionBarShown(false);
                    }
                    BottomSheetActivity l = getHostActivity();
                    MenuItem viewTeamItem = this.viewTeamItem;
                    MenuItem addFriendItem = this.addFriendItem;
                    MenuItem directMessageItem = this.directMessageItem;
                    MenuItem copyItem = this.copyItem;
                    MenuItem reportItem = this.reportItem;
                    MenuItem moveToItem = this.moveToItem;
                    ChatChannel currentRoom = this.currentRoom;
                    updateMenuItems(l, messages, viewTeamItem, addFriendItem, directMessageItem, copyItem, reportItem, moveToItem, currentRoom);
                }
            }
        }
    }

    /**
     * enable true subscribes only when logged in, user data is loaded, status is active and a room
     * is chosen; enable false detaches and forgets the listener and reference so a later
     * subscribeMessages attaches anew.
     */
    public final void updateListening(boolean enable) {
        if (enable && loggedIn && userDataLoaded && isStatusActive()) {
            if (currentRoom != null) {
                subscribeMessages();
            }
        } else if (!enable && roomQuery != null && roomListener != null) {
            roomQuery.k(roomListener);
            roomListener = null;
            roomQuery = null;
        }
    }

    /**
     * Switches rooms: records it, moves the spinner for the three public rooms, detaches and
     * forgets the old listener, empties the shown list, hides the floating button and subscribes
     * to the new room.
     */
    public final void setRoom(ChatChannel chatChannel) {
        currentRoom = chatChannel;
        if (chatChannel == ChatChannel.ENGLISH) {
            roomSpinner.setSelection(0);
        } else if (chatChannel == ChatChannel.GLOBAL) {
            roomSpinner.setSelection(1);
        } else if (chatChannel == ChatChannel.INVITES) {
            roomSpinner.setSelection(2);
        }

        if (roomQuery != null) {
            roomQuery.k(roomListener);
        }
        roomListener = null;
        roomQuery = null;

        listItems.clear();
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        fabView.setVisibility(View.GONE);

        subscribeMessages();
        AppUiUtils.hideKeyboardIfShown(getHostActivity());
    }

    /**
     * Puts the room spinner in the action bar only in ActivityChat with no sub-fragment, or in
     * ActivityMain with content visible on page 11; other hosts and states return unchanged.
     */
    public final void showRoomSpinner() {
        BottomSheetActivity bj = (BottomSheetActivity) getHostActivity();
        if (!(bj instanceof ActivityChat) || !((ActivityChat) bj).hasNoSubFragment()) {
            if (!(bj instanceof ActivityMain)) {
                return;
            }
            ActivityMain mainActivity = (ActivityMain) bj;
            if (!mainActivity.isContentVisible() || mainActivity.getCurrentPage() != 11) {
                return;
            }
        }
        bj.setActionBarHomeEnabled(false);
        bj.setActionBarShown(true);
        bj.getSupportActionBar().setCustomView(roomSpinner);
    }

    /**
     * Shows the plain chat title under the same visible-page rule as updateMenuVisibility.
     */
    public final void resetTitle() {
        BottomSheetActivity bj = (BottomSheetActivity) getHostActivity();
        if ((bj instanceof ActivityChat && ((ActivityChat) bj).hasNoSubFragment()) ||
                (bj instanceof ActivityMain && ((ActivityMain) bj).getCurrentPage() == 11)) {
            bj.setTitleAndSubtitle(getString(R.string.navigation_title_chat), null);
            bj.setActionBarShown(false);
        }
    }

    /**
     * true shows the room chooser and stops loading; false hides it, shows the chat layout, which
     * stays INVISIBLE rather than GONE while the chooser is up, and starts loading.
     */
    public final void setRoomsVisible(boolean enable) {
        if (enable) {
            setLoading(false);
            roomsView.setVisibility(View.VISIBLE);
            chatLayout.setVisibility(View.INVISIBLE);
        } else {
            setLoading(true);
            roomsView.setVisibility(View.GONE);
            chatLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the chat with a text message, hides all menu items and closes any side panels the
     * host has open. Each open panel is released or detached, removed from the layout and its
     * field nulled; if any was open, the host shows its main content and rebuilds the menu.
     */
    public final void showEmptyMessage(int resId) {
        messageText.setText(resId);
        messageText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        resetTitle();
        updateMenuVisibility(false);
        if (getHostActivity() instanceof ActivityMain) {
            ActivityMain mainActivity = (ActivityMain) getHostActivity();
            AppUiUtils.hideKeyboardIfShown(mainActivity);

            // Close any open panels
            boolean flag = false;
            if (mainActivity.requestListHolder != null) {
                mainActivity.requestListHolder.release();
                mainActivity.requestListHolder.removeAllViews();
                mainActivity.mainLayout.removeView(mainActivity.requestListHolder);
                mainActivity.requestListHolder = null;
                flag = true;
            }
            if (mainActivity.chatFriendsHolder != null) {
                mainActivity.removeChatFriends();
                flag = true;
            }
            if (mainActivity.chatView != null) {
                mainActivity.closeChat();
                flag = true;
            }
            if (mainActivity.reportedMessagesView != null) {
                mainActivity.removeReportedMessages();
                flag = true;
            }
            if (flag) {
                mainActivity.showContent();
                mainActivity.invalidateOptionsMenu();
            }
        } else if (getHostActivity() instanceof ActivityChat) {
            ActivityChat chatActivity = (ActivityChat) getHostActivity();
            AppUiUtils.hideKeyboardIfShown(chatActivity);

            // Close any open panels
            boolean flag = false;
            if (chatActivity.friendRequestsFragment != null) {
                chatActivity.friendRequestsFragment.release();
                chatActivity.friendRequestsFragment.removeAllViews();
                chatActivity.mainLayout.removeView(chatActivity.friendRequestsFragment);
                chatActivity.friendRequestsFragment = null;
                flag = true;
            }
            if (chatActivity.chatListFragment != null) {
                if (chatActivity.chatListFragment.store != null && chatActivity.chatListFragment.listener != null) {
                    chatActivity.chatListFragment.store.removeListener(chatActivity.chatListFragment.listener);
                }
                chatActivity.chatListFragment.removeAllViews();
                chatActivity.mainLayout.removeView(chatActivity.chatListFragment);
                chatActivity.chatListFragment = null;
                flag = true;
            }
            if (chatActivity.chatFragment != null) {
                chatActivity.chatFragment.cleanup();
                chatActivity.chatFragment.removeAllViews();
                chatActivity.mainLayout.removeView(chatActivity.chatFragment);
                chatActivity.chatFragment = null;
                flag = true;
            }
            if (chatActivity.reportFragment != null) {
                if (chatActivity.reportFragment.store != null && chatActivity.reportFragment.listener != null) {
                    chatActivity.reportFragment.store.removeListener(chatActivity.reportFragment.listener);
                }
                chatActivity.reportFragment.removeAllViews();
                chatActivity.mainLayout.removeView(chatActivity.reportFragment);
                chatActivity.reportFragment = null;
                flag = true;
            }
            if (flag) {
                chatActivity.showMainFragment();
                chatActivity.invalidateOptionsMenu();
            }
        }
    }

    /**
     * Switches between spinner and content. Finishing loading re-enables input and shows the menu
     * items; starting it hides them. With no selection, the title shows the room spinner only when
     * loaded with a room set, and the plain title otherwise.
     */
    public final void setLoading(boolean enabled) {
        loading = enabled;

        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        contentContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
        messageText.setVisibility(View.GONE);

        updateMenuVisibility(!loading);

        if (!loading) {
            enableInput();
        }

        if (!hasMessages()) {
            if (!loading && currentRoom != null) {
                showRoomSpinner();
            } else {
                resetTitle();
            }
        }
    }

    /**
     * Rebuilds the chat's action-bar items whenever the menu is created, only when the chat is the
     * visible page. Moderators get a reports item and a move-to submenu listing the rooms other
     * than the current one. The friends icon gets badges for unread friend messages and received
     * requests. All items are created and then shown or hidden by updateMenuVisibility, hidden
     * entirely when the user is unavailable or chat is inactive in ActivityMain.
     */
    public final void onCreateOptionsMenu(Menu menu2) {
        BottomSheetActivity bj;
        if (getHostActivity() instanceof ActivityMain) {
            bj = (ActivityMain) getHostActivity();
        } else {
            bj = (ActivityChat) getHostActivity();
        }

        if (isOnMainTab()) {
            resetTitle();
        } else {
            if ((bj != null && getHostActivity() instanceof ActivityChat && ((ActivityChat) getHostActivity()).hasNoSubFragment()) ||
                    getHostActivity() instanceof ActivityMain && ((ActivityMain) getHostActivity()).getCurrentPage() == 11) {
                resetTitle();

                boolean moderator = isModerator(userId);
                if (moderator) {
                    reportsItem = menu2.add(getString(R.string.reports_title));
                    reportsItem.setIcon(AppUiUtils.getDimmedDrawable(bj, R.drawable.ic_tab_reports_list));
                    reportsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    reportsItem.setOnMenuItemClickListener(new RoomMenuClickListener(this, (byte) 3));
                }

                // Counts come from the cached JSON; a parse error leaves whatever was counted up
                // to that point.
                int unreadCount = 0;
                int requestCount = 0;
                try {
                    AppDataStore prefs = AppDataStore.instance;
                    JSONObject obj = new JSONObject(prefs.cachePreferences.getString("chatReceivedRequestsData", "{}"));
                    requestCount = obj.length();

                    JSONObject json = new JSONObject(AppDataStore.getChatFriendsData(prefs.cachePreferences));
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        JSONObject friendObj = json.optJSONObject((String) keys.next());
                        unreadCount = unreadCount + friendObj.optInt("unread");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Drawable drawable = AppUiUtils.getDimmedDrawable(bj, R.drawable.ic_tab_friend_list);
                // Each badge gets a fifth of the icon's width, e.g. 20 for a 100px icon.
                float f = (float) drawable.getIntrinsicWidth() / 5f;

                CountBadgeDrawable badgeDrawable0 = new CountBadgeDrawable(f, 2, AppDataStore.accentColor, bj);
                badgeDrawable0.setText(Integer.toString(unreadCount));

                CountBadgeDrawable badgeDrawable1 = new CountBadgeDrawable(f, 3, AppDataStore.onSecondaryContainerColorRes, bj);
                badgeDrawable1.setText(Integer.toString(requestCount));

                // The icon is layered only with the badges whose count is above zero.
                if (unreadCount > 0) {
                    if (requestCount > 0) {
                        drawable = new LayerDrawable(new Drawable[]{drawable, badgeDrawable0, badgeDrawable1});
                    } else {
                        drawable = new LayerDrawable(new Drawable[]{drawable, badgeDrawable0});
                    }
                } else if (requestCount > 0) {
                    drawable = new LayerDrawable(new Drawable[]{drawable, badgeDrawable1});
                }

                friendsItem = menu2.add(getString(R.string.common_label_friends_list));
                friendsItem.setIcon(drawable);
                friendsItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                friendsItem.setOnMenuItemClickListener(new RoomMenuClickListener(this, (byte) 4));

                viewTeamItem = menu2.add(getString(R.string.menu_view_team));
                viewTeamItem.setIcon(AppUiUtils.getDimmedDrawable(bj, R.drawable.ic_tab_opp_team));
                viewTeamItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                viewTeamItem.setOnMenuItemClickListener(new RoomMenuClickListener(this, (byte) 5));

                addFriendItem = menu2.add(getString(R.string.chat_dialog_add_friend_title));
                addFriendItem.setIcon(AppUiUtils.getDimmedDrawable(bj, R.drawable.ic_tab_friend_add));
                addFriendItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                addFriendItem.setOnMenuItemClickListener(new RoomMenuClickListener(this, (byte) 6));

                directMessageItem = menu2.add(getString(R.string.menu_direct_message));
                directMessageItem.setIcon(AppUiUtils.getDimmedDrawable(bj, R.drawable.ic_tab_chat));
                directMessageItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                directMessageItem.setOnMenuItemClickListener(new RoomMenuClickListener(this, (byte) 7));

                copyItem = menu2.add(getString(R.string.menu_copy_message));
                copyItem.setIcon(AppUiUtils.getDimmedDrawable(bj, R.drawable.ic_tab_copy));
                copyItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                copyItem.setOnMenuItemClickListener(new RoomMenuClickListener(this, (byte) 8));

                if (moderator) {
                    SubMenu subMenu = menu2.addSubMenu(getString(R.string.menu_move_to));
                    subMenu.setIcon(AppUiUtils.getDimmedDrawable(bj, R.drawable.ic_tab_move_to));
                    moveToItem = subMenu.getItem();
                    moveToItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

                    // Only rooms other than the current one are offered, so moveMessagesToRoom is
                    // never asked to move into the room it reads from.
                    ChatChannel v = currentRoom;
                    if (v == ChatChannel.GLOBAL || v == ChatChannel.INVITES) {
                        subMenu.add(
                                0, 0, 0,
                                getString(R.string.menu_move_english_chat)).setOnMenuItemClickListener(new RoomMenuClickListener(this, (byte) 9));
                    }
                    ChatChannel v2 = currentRoom;
                    if (v2 == ChatChannel.ENGLISH || v2 == ChatChannel.INVITES) {
                        subMenu.add(
                                0, 0, 0,
                                getString(R.string.menu_move_global_chat)).setOnMenuItemClickListener(new RoomMenuClickListener(this, (byte) 0));
                    }
                    ChatChannel v3 = currentRoom;
                    if (v3 == ChatChannel.ENGLISH || v3 == ChatChannel.GLOBAL) {
                        subMenu.add(
                                0, 0, 0,
                                getString(R.string.menu_move_league_invites)).setOnMenuItemClickListener(new RoomMenuClickListener(this, (byte) 1));
                    }
                }

                reportItem = menu2.add(getString(R.string.menu_report));
                reportItem.setIcon(AppUiUtils.getDimmedDrawable(bj, R.drawable.ic_tab_report));
                reportItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                reportItem.setOnMenuItemClickListener(new RoomMenuClickListener(this, (byte) 2));

                // If user is signed out, account is disabled, has not logged in, or chat is disabled, then hide all menu items
                if ((userDataLoaded && (FirebaseAuth.getInstance().c() == null || accountDisabled || !loggedIn)) || (getHostActivity() instanceof ActivityMain && !isStatusActive())) {
                    updateMenuVisibility(false);
                } else {
                    updateMenuVisibility(!loading);
                }
            }
        }
    }

    /**
     * Turns the input on unless on the main tab or banned; a running ban is reported to
     * ChatCallbackListener and the input is left as it was.
     */
    public final void enableInput() {
        if (!isOnMainTab() && !isBanned(getHostActivity(), new ChatCallbackListener(this))) {
            editText.setEnabled(true);
            wrapper.setHint(wrapper.getContext().getString(R.string.chat_hint_type_message));
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the screen a pending link points to once the user is logged in and data is loaded: a
     * private chat with the given user, a league chat from the league id and name, or the friend
     * request list. ActivityChat has no league-chat path here.
     */
    public final void handlePendingLink() {
        if (loggedIn && userDataLoaded && pendingLinkData != null) {
            String channel = (String) pendingLinkData.get("channel");
            if (!TextUtils.isEmpty(channel)) {
                if ("private_chats".equalsIgnoreCase(channel)) {
                    ChatFriends user = new ChatFriends();
                    user._setUserId((String) pendingLinkData.get("userId"));
                    user.teamId = (String) pendingLinkData.get("teamId");
                    user.userName = (String) pendingLinkData.get("userName");
                    user.teamName = (String) pendingLinkData.get("teamName");

                    if (getHostActivity() instanceof ActivityMain) {
                        ActivityMain mainActivity = (ActivityMain) getHostActivity();
                        if (!mainActivity.isContentVisible()) {
                            mainActivity.closeLeagueStandings();
                            mainActivity.removeGameweekPage();
                            mainActivity.showPage(11);
                        }
                        mainActivity.openChatFriends();
                        mainActivity.openChat(user, null, null, null);
                    } else if (getHostActivity() instanceof ActivityChat) {
                        ((ActivityChat) getHostActivity()).showChatList();
                        ((ActivityChat) getHostActivity()).showFriendChat(user);
                    }
                } else if ("league_chats".equalsIgnoreCase(channel)) {
                    String leagueName = (String) pendingLinkData.get("leagueName");
                    // The league id is split on "_", e.g. "123_classic" gives "123" and "classic".
                    String[] id = ((String) pendingLinkData.get("leagueId")).split("_");
                    if (getHostActivity() instanceof ActivityMain) {
                        ActivityMain mainActivity = (ActivityMain) getHostActivity();
                        mainActivity.removeChatFriends();
                        mainActivity.removeGameweekPage();
                        mainActivity.showPage(9);
                        mainActivity.openChat(null, id[0], id[1], leagueName);
                    }
                } else if ("friend_request".equalsIgnoreCase(channel)) {
                    if (getHostActivity() instanceof ActivityMain) {
                        ((ActivityMain) getHostActivity()).openFriendRequests();
                    } else if (getHostActivity() instanceof ActivityChat) {
                        ((ActivityChat) getHostActivity()).showFriendRequests();
                    }
                }
                // Cleared once a non-empty channel is seen, including one that matched no case.
                pendingLinkData = null;
            }
        }
    }

    /**
     * Detaches the listener but keeps both fields, so subscribeMessages will not attach a new one
     * until setRoom or updateListening(false) clears them.
     */
    public final void removeRoomListener() {
        if (roomQuery != null && roomListener != null) {
            roomQuery.k(roomListener);
        }
    }

    /**
     * Empties the selection and leaves selection mode, doing nothing when nothing is selected.
     */
    public final void clearMessages() {
        if (hasMessages()) {
            messages.clear();
            messageAdapter.notifyDataSetChanged();
            if (getHostActivity() instanceof ActivityMain) {
                ((ActivityMain) getHostActivity()).setActionBarHomeEnabled(false);
                ((ActivityMain) getHostActivity()).invalidateOptionsMenu();
            } else if (getHostActivity() instanceof ActivityChat) {
                ((ActivityChat) getHostActivity()).invalidateOptionsMenu();
            }
        }
    }

    /**
     * Removes from the shown list each item whose chat id matches one in the given list, notifying
     * the adapter at each removed position.
     */
    public final void removeMessages(ArrayList messages) {
        for (int i = 0; i < messages.size(); i++) {
            ChatData message = (ChatData) messages.get(i);
            String id0 = message._getChatId();
            for (int j = 0; j < listItems.size(); j++) {
                ChatData data = (ChatData) listItems.get(j);
                String id1 = data._getChatId();
                if (id0.equals(id1)) {
                    listItems.remove(j);
                    messageAdapter.notifyItemRemoved(j);
                }
            }
        }
    }

    /**
     * True only while AppDataStore has a fetch running and the host is ActivityMain; during that
     * time the guest-login view is shown and chat setup is skipped.
     */
    public final boolean isOnMainTab() {
        return AppDataStore.instance.fetchInProgress && (getHostActivity() instanceof ActivityMain);
    }

    /** The chat screen's own back step applies while messages are selected. */
    public final boolean isChatShowing() {
        return hasMessages();
    }

    /** Unselects the selected messages. */
    public final void goBack() {
        clearMessages();
    }

    public final boolean hasMessages() {
        return messages.size() > 0;
    }

    /**
     * Membership is by chat id, so a separately built ChatData for the same message still matches.
     */
    public final boolean containsMessage(ChatData message) {
        for (Object obj : messages) {
            ChatData message2 = (ChatData) obj;
            if (message2._getChatId().equals(message._getChatId())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Creates whatever is missing of the adapter, the room reference and the listener. The room
     * path is chatRooms/english, global or invites, and any other currentRoom, including null,
     * uses english. A new TaggedDelegate (tag 9) is registered on a query derived from the room
     * reference and kept in roomListener, with loading shown only while the list is empty.
     */
    public final void subscribeMessages() {
        if (databaseRoot.contains("prod")) {
            setLoading(false);
        }

        // Create the list adapter only once
        if (messageAdapter == null) {
            messageAdapter = new MultiTypeAdapter(this, (byte) 0);
            messageList.setAdapter(messageAdapter);
        }

        if (roomQuery == null) {
            r31 rooms = getDatabase().p("chatRooms");
            String roomTab = "english";
            if (currentRoom != ChatChannel.ENGLISH) {
                if (currentRoom == ChatChannel.GLOBAL) {
                    roomTab = "global";
                } else if (currentRoom == ChatChannel.INVITES) {
                    roomTab = "invites";
                }
            }
            roomQuery = rooms.p(roomTab);
        }
        if (roomListener == null) {
            setLoading(listItems.isEmpty());
            hs1 query = roomQuery.i("t").h();
            TaggedDelegate listener = new TaggedDelegate(this, (byte) 9);
            query.a(new vc0((lb4) query.b, listener, query.e()));
            roomListener = listener;
        }
    }

    /**
     * Moves the selected messages in one map handed to the root reference: each gets an entry
     * copying it into the target room and one nulling it in the current room. isModerator covers
     * admins too, so a non-admin skips every staff message. Both entries share a key only when
     * target and current room are the same, and then the null, put second, wins. Nothing is sent
     * if every message was skipped.
     */
    public final void moveMessagesToRoom(ChatChannel channel) {
        HashMap updateData = new HashMap();
        for (int messageCount = messages.size(), i = 0; i < messageCount; i++) {
            ChatData msg = (ChatData) messages.get(i);

            // Only admins may move messages of moderators
            boolean flag = isModerator(msg.getUserId());
            boolean flag2 = "admin".equals(getUserRole(userId));
            if (flag && !flag2) {
                continue;
            }

            if (channel == ChatChannel.ENGLISH) {
                updateData.put("/chatRooms/english/" + msg._getChatId(), msg);
            } else if (channel == ChatChannel.GLOBAL) {
                updateData.put("/chatRooms/global/" + msg._getChatId(), msg);
            } else if (channel == ChatChannel.INVITES) {
                updateData.put("/chatRooms/invites/" + msg._getChatId(), msg);
            }

            if (currentRoom == ChatChannel.ENGLISH) {
                updateData.put("/chatRooms/english/" + msg._getChatId(), null);
            } else if (currentRoom == ChatChannel.GLOBAL) {
                updateData.put("/chatRooms/global/" + msg._getChatId(), null);
            } else if (currentRoom == ChatChannel.INVITES) {
                updateData.put("/chatRooms/invites/" + msg._getChatId(), null);
            }
        }

        if (updateData.size() > 0) {
            BottomSheetActivity activity = getHostActivity();
            getDatabase()
                    .t(updateData)
                    .addOnSuccessListener(new MultiTypeListener(this, activity, (byte) 17))
                    .addOnFailureListener(new RequestFailureListener(activity, (byte) 29));
        }
    }

}
