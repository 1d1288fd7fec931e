/*
 * Routes a dialog button or list click to one of many actions, chosen by the action byte. target
 * and payload are untyped and cast separately in each case, so whoever builds the listener must
 * pair each action with the matching types, or onClick throws ClassCastException. Actions include
 * showing the consent form, recording chat-terms approval before sending, reporting an error,
 * switching account, logging out, answering a one-shot prompt, and opening a broadcaster link.
 * Others remove a friend, toggle league chat notifications, run a league refresh after a typed
 * confirmation, or hand off to ad SDK callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {

    /**
     * Values 0 through 13 have their own cases; any other value falls to default, which casts
     * target to z02 and payload to d61.
     */
    public final byte action;
    public final Object target;
    public final Object payload;

    public DialogClickHandler2(Object target, Object payload, byte action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                final ConsentDialogController handler = (ConsentDialogController) this.target;
                final Activity activity = (Activity) this.payload;
                // The dialog is dismissed before the consent form is requested for the same
                // activity.
                dialogInterface.dismiss();
                ((AdManager) handler.handler).showConsentForm(activity);
                return;
            case 1:
                final ChatFragment chatFragment = (ChatFragment) this.target;
                final SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
                final int stateCode = ChatFragment.chatStatus;
                final SharedPreferences.Editor editor = sharedPreferences.edit();
                // Approval is stored first, so the message sent next, and any later send, sees the
                // terms as accepted; apply updates the in-memory preferences at once and writes to
                // disk in the background.
                editor.putBoolean("chat_terms_approved", true);
                editor.apply();
                chatFragment.sendMessage();
                return;
            case 2:
                final AppDataStore appDataStore = (AppDataStore) this.target;
                final DialogInterface.OnClickListener onClickListener = (DialogInterface.OnClickListener) this.payload;
                // The clicked interface must be a Dialog, because its Context is needed for the
                // snackbar text.
                final Dialog dialog = (Dialog) dialogInterface;
                dialog.getContext();
                appDataStore.reportError();
                final Context context = dialog.getContext();
                appDataStore.showSnackbarWithoutAction(context, dialog.getContext().getString(R.string.error_message_reported), -1, false);
                // -3 is DialogInterface.BUTTON_NEUTRAL, so the wrapped listener receives a
                // neutral-button click after the report.
                onClickListener.onClick(dialogInterface, -3);
                return;
            case 3:
                final BottomSheetActivity activity2 = (BottomSheetActivity) this.target;
                final UserSettings userSettings = (UserSettings) this.payload;
                // The event is logged before the dialog closes and the shared store is reset.
                AppDataStore.logAnalyticsEvent(null, "switch_account");
                dialogInterface.dismiss();
                final AppDataStore instance = AppDataStore.instance;
                // The shared store is cleared first and then stamped with the selected account's
                // email, so the login screen opens with that account chosen.
                instance.reset();
                instance.setLastAccessed(activity2, userSettings.email);
                activity2.startActivity(new Intent(activity2, ActivityLogin.class).setFlags(335544320).putExtra("stayOnLogin", true).putExtra("accountChanged", true));
                // When the host already is the login screen, the sheet is hidden and a static flag
                // is set instead of finishing the activity.
                if (activity2 instanceof ActivityLogin) {
                    activity2.hideBottomSheet();
                    ActivityLogin.pendingAccountSwitch = true;
                    return;
                } else {
                    activity2.finish();
                    return;
                }
            case 4:
                final AppDataStore dataStore = (AppDataStore) this.target;
                final BottomSheetActivity activity3 = (BottomSheetActivity) this.payload;
                AppDataStore.logAnalyticsEvent(null, "logout");
                dialogInterface.dismiss();
                // The access token is set to an empty string before the store is reset, and only
                // then is the login screen started and the current activity finished.
                dataStore.setAccessToken("", true);
                AppDataStore.instance.reset();
                activity3.startActivity(new Intent(activity3, ActivityLogin.class).setFlags(335544320).putExtra("stayOnLogin", true));
                activity3.finish();
                return;
            case 5:
                // Only the first click that flips the shared flag from false to true acts; later
                // clicks on any listener sharing it return without dismissing.
                if (!((AtomicBoolean) this.target).compareAndSet(false, true)) {
                    return;
                }
                dialogInterface.dismiss();
                ((SliderCallback) this.payload).onValue(Boolean.FALSE);
                return;
            case 6:
                FixturesView fixturesView = (FixturesView) this.target;
                JSONArray broadcasters = (JSONArray) this.payload;
                AppDataStore.logAnalyticsEvent(null, "open_broadcasters");
                // Here i is the tapped list position, used as the index into the broadcasters
                // array; a missing or empty url ends the click without opening anything.
                String url = broadcasters.optJSONObject(i).optString("url");
                if (TextUtils.isEmpty(url))
                    return;
                // The link opens through a generic ACTION_VIEW intent started from the view's
                // activity.
                fixturesView.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return;
            case 12:
                com.applovin.impl.v0.o((com.applovin.impl.v0) this.target, (Uri) this.payload, dialogInterface, i);
                return;
            case 13:
                final SdkComponent component = ads_mobile_sdk.z22.i;
                ((ads_mobile_sdk.z22) this.target).a("User canceled the download.", (ads_mobile_sdk.d61) this.payload, false);
                return;
            case 7:
                ChatView chatView = (ChatView) this.target;
                TextInputEditText textInputEditText = (TextInputEditText) this.payload;
                chatView.getClass();
                dialogInterface.dismiss();
                // The removal runs only when the typed text is exactly "1234"; any other text
                // closes the dialog and shows the not-removed snackbar.
                if (textInputEditText.getText().toString().equals("1234")) {
                    // The friends entry is addressed in both directions, current user then friend
                    // and friend then current user, each with its own failure listener.
                    ChatFragment.getDatabase().p("friends").p(ChatFragment.currentUserId).p(chatView.friend
                            ._getUserId()).s((Object) null).addOnFailureListener(new Dispatcher2((byte) 22));
                    ChatFragment.getDatabase().p("friends").p(chatView.friend._getUserId())
                            .p(ChatFragment.currentUserId).s((Object) null).addOnFailureListener(new Dispatcher2((byte) 23));
                    AppDataStore.instance.showSnackbarWithoutAction(chatView.activity, chatView.activity
                            .getString(R.string.chat_message_friend_removed), 0, false);
                    BottomSheetActivity host = chatView.activity;
                    // The main screen closes the chat itself; the standalone chat screen has its
                    // open chat torn down here.
                    if (host instanceof ActivityMain) {
                        ((ActivityMain) host).closeChat();
                        return;
                    }
                    if (host instanceof ActivityChat) {
                        ActivityChat activityChat = (ActivityChat) host;
                        AppUiUtils.hideKeyboardIfShown(activityChat);
                        ChatView openChat = activityChat.chatFragment;
                        // The chat view is cleaned up, emptied, detached from the layout and set
                        // to null, so later code sees no open chat.
                        if (openChat != null) {
                            openChat.cleanup();
                            activityChat.chatFragment.removeAllViews();
                            activityChat.mainLayout.removeView(activityChat.chatFragment);
                            activityChat.chatFragment = null;
                        }
                        ChatFriendsHolder friendsHolder = activityChat.chatListFragment;
                        // Goes back to the friends list when one exists, and otherwise to the main
                        // fragment.
                        if (friendsHolder != null) {
                            activityChat.loadViewAnim(friendsHolder);
                        } else {
                            activityChat.showMainFragment();
                        }
                        activityChat.invalidateOptionsMenu();
                        return;
                    }
                    return;
                }
                AppDataStore.instance.showSnackbarWithoutAction(chatView.activity, chatView.activity
                        .getString(R.string.chat_message_friend_not_removed), 0, false);
                return;
            case 8:
                ChatView leagueChat = (ChatView) this.target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.payload;
                leagueChat.getClass();
                dialogInterface.dismiss();
                // Flips the stored state, then writes the new value under the league's members
                // entry for the current user; the key joins id and type, for example league 42 of
                // type h2h gives "42_h2h".
                atomicBoolean.set(!atomicBoolean.get());
                String key = leagueChat.leagueId + "_" + leagueChat.leagueType;
                boolean enabled = atomicBoolean.get();
                ChatFragment.getDatabase().p("leagueData").p(key).p("members").p(ChatFragment.currentUserId)
                        .s(enabled).addOnSuccessListener(new ActionDispatcher((byte) 13)).addOnFailureListener(new ActionDispatcher((byte) 14));
                // True means notifications are now on, so the menu item offers muting and shows
                // the off icon.
                if (atomicBoolean.get()) {
                    leagueChat.muteMenuItem.setTitle("Mute Notifications").setIcon(AppUiUtils
                            .getDimmedDrawable(leagueChat.activity, R.drawable.ic_tab_noti_off));
                    AppDataStore.instance.showSnackbarWithoutAction(leagueChat.activity, leagueChat.activity
                            .getString(R.string.chat_message_notifications_on), 0, false);
                    return;
                }
                leagueChat.muteMenuItem.setTitle("Unmute Notifications").setIcon(AppUiUtils
                        .getDimmedDrawable(leagueChat.activity, R.drawable.ic_tab_noti_on));
                AppDataStore.instance.showSnackbarWithoutAction(leagueChat.activity, leagueChat.activity
                        .getString(R.string.chat_message_notifications_off), 0, false);
                return;
            case 9:
                ChatView chatView2 = (ChatView) this.target;
                SharedPreferences sharedPreferences2 = (SharedPreferences) this.payload;
                // The same approve-then-send sequence as action 1, for a ChatView target.
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putBoolean("chat_terms_approved", true);
                editor2.apply();
                chatView2.sendMessage();
                return;
            case 10:
                H2hStandingsView standingsView = (H2hStandingsView) this.target;
                TextInputEditText textInputEditText2 = (TextInputEditText) this.payload;
                standingsView.getClass();
                dialogInterface.dismiss();
                // Only the exact text "1234" starts the refresh; the task runs on the shared
                // thread pool and is kept in refreshTask.
                if (textInputEditText2.getText().toString().equals("1234")) {
                    standingsView.refreshTask = new ActivityHolder(standingsView, (byte) 2)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    return;
                }
                AppDataStore.instance.showSnackbarWithoutAction(standingsView.activity, standingsView.activity.getString(
                        R.string.league_admin_error_leave), 0, false);
                return;
            case 11:
                LeagueStandingsView standingsPanel = (LeagueStandingsView) this.target;
                TextInputEditText textInputEditText3 = (TextInputEditText) this.payload;
                standingsPanel.getClass();
                dialogInterface.dismiss();
                // Same confirmation rule as action 10, but the task is built with kind 4 for the
                // league standings view.
                if (textInputEditText3.getText().toString().equals("1234")) {
                    standingsPanel.refreshTask = new ActivityHolder(standingsPanel, (byte) 4)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    return;
                }
                AppDataStore.instance.showSnackbarWithoutAction(standingsPanel.activity, standingsPanel.activity.getString(
                        R.string.league_admin_error_leave), 0, false);
                return;
            default:
                ads_mobile_sdk.z02 prompt = (ads_mobile_sdk.z02) this.target;
                ads_mobile_sdk.d61 request = (ads_mobile_sdk.d61) this.payload;
                // Starts a d3 coroutine on the prompt's scope d, carrying the request and the
                // denial message.
                Coroutines.launch(prompt.d, null, null, new ads_mobile_sdk.d3(prompt, request, "Operation denied by user.", null, (byte) 28), 3);
        }
    }
}
