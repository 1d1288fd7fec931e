/*
 * Builds the app's settings screen as a FrameLayout. Both constructors run initViews, which
 * inflates the layout and scales its text, then wires the collapsible sections, the alert and chat
 * switches, the customization rows and the link rows to listener objects that receive this view
 * plus a byte code. Alert and chat switches appear only when the context is ActivityMain and an
 * account is found. Each chat switch is also gated by ChatFragment's static state and by the three
 * is*Allowed checks, which disable the switch and add a hint through setTitleWithHint. While
 * attached to a lifecycle-owning context, the view observes it so onResume refreshes the
 * notifications footer.
 */
package com.melvaria.ffm2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvaria.ffm2.models.PushNotification;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.AdManager;
import unnamed.AlertSwitchListener;
import unnamed.AppDataStore;
import unnamed.AppUiUtils;
import unnamed.AutoLoginSwitchListener;
import unnamed.BottomSheetActivity;
import unnamed.CallbackDispatcher2;
import unnamed.CardTextBuilder;
import unnamed.ChatFragment;
import unnamed.ChatSwitchListener;
import unnamed.ClickDispatcher;
import unnamed.ClickActionHandler;
import unnamed.CredentialCodec;
import unnamed.PrefClickListener;
import unnamed.SectionToggleListener;
import unnamed.SettingsClickHandler;
import unnamed.SpanFactory;
import unnamed.StringConcat;
import unnamed.StringFormatter;
import unnamed.StyledTextBuilder;
import unnamed.TimeFormatChoiceListener;
import unnamed.UiUtils;
import unnamed.UserSettings;

/**
 * Implements DefaultLifecycleObserver only to override onResume. The two message fields read
 * resources in their initializers, which run after super(...) returns, so getResources is already
 * usable there.
 */
public class ViewSettings extends FrameLayout implements DefaultLifecycleObserver {

    /**
     * Index of the selected deadline notification option.
     */
    public int deadlineIndex;

    /**
     * The time format index before one is stored.
     */
    public static final int UNSET_TIME_FORMAT = -1;

    /**
     * Message shown when chat is not enabled.
     */
    public final String chatErrorMessage = getResources().getString(R.string.chat_error_enable_chat);

    /**
     * Hint shown when an alert type is disabled in settings.
     */
    public final String alertsSettingsHint = getResources().getString(R.string.alerts_message_enable_in_settings);


    /**
     * Layout-inflation constructor. initViews runs after the field initializers, so the hint
     * strings exist when the switch checks use them.
     */
    public ViewSettings(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Programmatic constructor; it builds the same view tree as the attribute-set constructor.
     */
    public ViewSettings(final Context context) {
        super(context);
        initViews();
    }

    /**
     * Recursively sets minimum height for TextViews.
     */
    public static void setTextMinHeight(final int height, final View v) {
        // ViewGroups are walked depth first and only TextView leaves change. MaterialSwitch
        // extends TextView through CompoundButton and Button, so switches get the minimum height
        // too. ImageViews and null are neither type and are left alone.
        if (v instanceof final ViewGroup vg) {
            for (int i = 0; i < vg.getChildCount(); i++) {
                setTextMinHeight(height, vg.getChildAt(i));
            }
        } else if (v instanceof final TextView tv) {
            tv.setMinHeight(height);
        }
    }

    /**
     * Recursively sets base text size for TextViews.
     */
    public static void setTextSizeRecursive(final View v, final float textSize) {
        if (v instanceof final ViewGroup vg) {
            for (int i = 0; i < vg.getChildCount(); i++) {
                setTextSizeRecursive(vg.getChildAt(i), textSize);
            }
        } else if (v instanceof final TextView tv) {
            // COMPLEX_UNIT_PX takes textSize as raw pixels, so no density or font-scale conversion
            // is applied here.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * Constructs and returns the list of available display names for time formats.
     *
     * @return Array of localized time format display names.
     */
    private CharSequence[] getTimeFormatNames() {
        // The array position is the value stored under "time_format": 0 device, 1 for 12-hour, 2
        // for 24-hour. showTimeFormatDialog and setSummaryValue index 4 both rely on this order.
        return new CharSequence[]{
                getResources().getString(R.string.settings_time_format_device),
                getResources().getString(R.string.settings_time_format_12_hour),
                getResources().getString(R.string.settings_time_format_24_hour)
        };
    }

    /**
     * Displays a single-choice dialog to select time format.
     *
     * @param sharedPref Preferences to load current saved value and save the final selection.
     */
    public final void showTimeFormatDialog(final SharedPreferences sharedPref) {
        // The context must be a BottomSheetActivity, or this cast throws.
        final BottomSheetActivity context1 = (BottomSheetActivity) getContext();
        // A missing key reads as 0, so the device-format entry starts selected.
        final int currentVal = sharedPref.getInt("time_format", 0);
        // The names are copied into a new ArrayList, and the same list object goes to both
        // showBottomSheet and the choice listener.
        final ArrayList<CharSequence> timeFormatArrayList = new ArrayList<>(Arrays.asList(getTimeFormatNames()));
        // The listener gets the list, the starting index, the preferences and the activity; this
        // method itself writes nothing.
        AppUiUtils.showBottomSheet(context1, context1.getString(R.string.settings_label_time_format), timeFormatArrayList, currentVal,
            new TimeFormatChoiceListener(timeFormatArrayList, currentVal, sharedPref, context1));
    }

    public final void initViews() {
        // Tracking
        Bundle params = new Bundle();
        // A screen-view event is logged every time initViews runs, which is once for each
        // constructed view.
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, getContext().getClass().getSimpleName());
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "ViewSettings");
        AppDataStore.logAnalyticsEvent(params, FirebaseAnalytics.Event.SCREEN_VIEW);

        final LayoutInflater inflaterVS = LayoutInflater.from(getContext());
        // inflate with a non-null root attaches the layout to this view, so every findViewById
        // below searches the inflated settings tree.
        inflaterVS.inflate(R.layout.settings_inner, this);

        AppDataStore.instance.applyContentPadding(findViewById(R.id.scrollView));
        // The smaller size is 85% of the base; a 40 px base gives 34 px.
        final float smallSize = AppDataStore.baseTextSize * 0.85f;
        // The base size goes first, so the three smaller-size walks that follow win for any
        // TextView that both walks reach.
        setTextSizeRecursive(findViewById(R.id.scrollView), AppDataStore.baseTextSize);
        setTextSizeRecursive(findViewById(R.id.helpLayout), smallSize);
        setTextSizeRecursive(findViewById(R.id.LinearLayout), smallSize);
        setTextSizeRecursive(findViewById(R.id.customizeLayout), smallSize);
        // Raises each TextView under the scroll view to at least the minimum touch size from
        // AppUiUtils.
        setTextMinHeight(AppUiUtils.getMinTouchSize(getContext()), findViewById(R.id.scrollView));

        // This one preferences object is handed to every listener below, so the reads here and the
        // listeners' writes use the same "prefs" file.
        final SharedPreferences sharedPref = getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // Notifications expand logic
        final LinearLayout LinearLayout = findViewById(R.id.LinearLayout);
        // The notifications section starts collapsed. SectionToggleListener gets the layout and
        // its arrow, and the bytes 0, 1 and 2 tell the three sections apart.
        LinearLayout.setVisibility(GONE);
        final ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageDrawable(AppUiUtils.getTintedDrawable(
                getContext(), R.drawable.ic_action_arrow_down, AppDataStore.actionColorRes));
        findViewById(R.id.text1).setOnClickListener(new SectionToggleListener(LinearLayout, imageView, (byte) 0));

        // Deadline Notification Options
        final String[] deadlineOpts = getResources().getStringArray(R.array.deadline_notification_options);
        final TextView deadlineTxt = LinearLayout.findViewById(R.id.tv1);
        // An unset value reads as 2, so the third option is shown first.
        deadlineIndex = sharedPref.getInt("notification_time", 2);
        if (deadlineIndex != 0 && deadlineIndex != 1 && deadlineIndex != 2) {
            // Stored values 0, 1 and 2 are used as-is. Any other value is mapped by integer
            // division; for example, 12 becomes 3, 24 becomes 4 and 36 becomes 5.
            deadlineIndex = (deadlineIndex / 12) + 2;
        }
        // The label becomes the channel title with the chosen option as its hint line.
        setTitleWithHint(deadlineTxt, getResources().getString(R.string.notification_channel_transfer_deadline),
                deadlineOpts[deadlineIndex].toString());
        // The handler gets the option array and this text view together with the view and
        // preferences.
        deadlineTxt.setOnClickListener(new ClickActionHandler(this, sharedPref, deadlineOpts, deadlineTxt, (byte) 6));

        // Checkboxes
        final MaterialSwitch cb1 = findViewById(R.id.pricecb);
        final MaterialSwitch cb2 = findViewById(R.id.expectedPricecb);
        final MaterialSwitch cb3 = findViewById(R.id.injurycb);
        final MaterialSwitch cb5 = findViewById(R.id.pointscb);
        final MaterialSwitch pcCb = findViewById(R.id.privateChatcb);
        final MaterialSwitch lcCb = findViewById(R.id.leagueChatcb);
        final MaterialSwitch frCb = findViewById(R.id.friendRequestcb);

        // The account found here may be null. The alert switches, the join-chat switch and the
        // account row each need it to be non-null and the context to be ActivityMain.
        UserSettings tmpSetting = AppDataStore.instance.findAccount(getContext(), "");
        if (getContext() instanceof ActivityMain && tmpSetting != null) {
            // Chat options need chat enabled in the account and a chat status other than 4. For
            // example, chatEnabled true with status 4 gives false, and the chat switches then show
            // chatErrorMessage.
            final boolean showChatOptions = tmpSetting.chatEnabled && ChatFragment.chatStatus != 4;
            // Each alert switch gets its saved state before any listener is attached, so
            // setChecked here does not trigger AlertSwitchListener. A blocked channel leaves the
            // switch disabled with a hint and no listener.
            cb1.setChecked(tmpSetting.priceNotification);
            if (AppUiUtils.isNotificationChannelBlocked(getContext(), "price")) {
                setTitleWithHint(cb1, getResources().getString(R.string.alerts_label_price),
                        alertsSettingsHint);
                cb1.setEnabled(false);
            } else {
                cb1.setOnCheckedChangeListener(new AlertSwitchListener(this, tmpSetting, cb1, (byte) 0));
            }
            cb2.setChecked(tmpSetting.expectedPriceNotification);
            if (AppUiUtils.isNotificationChannelBlocked(getContext(), "expected_price")) {
                setTitleWithHint(cb2, getResources().getString(R.string.alerts_label_expected_price),
                        alertsSettingsHint);
                cb2.setEnabled(false);
            } else {
                cb2.setOnCheckedChangeListener(new AlertSwitchListener(this, tmpSetting, cb2, (byte) 1));
            }
            cb3.setChecked(tmpSetting.injuryNotification);
            if (AppUiUtils.isNotificationChannelBlocked(getContext(), "injury")) {
                setTitleWithHint(cb3, getResources().getString(R.string.alerts_label_injury),
                        alertsSettingsHint);
                cb3.setEnabled(false);
            } else {
                cb3.setOnCheckedChangeListener(new AlertSwitchListener(this, tmpSetting, cb3, (byte) 2));
            }
            cb5.setChecked(tmpSetting.pointsNotification);
            if (AppUiUtils.isNotificationChannelBlocked(getContext(), "points")) {
                setTitleWithHint(cb5, getResources().getString(R.string.alerts_label_live_event),
                        alertsSettingsHint);
                cb5.setEnabled(false);
            } else {
                cb5.setOnCheckedChangeListener(new AlertSwitchListener(this, tmpSetting, cb5, (byte) 3));
            }
            // Status 2 hides the league-chat switch, and the matching check below also skips
            // setting it up.
            if (ChatFragment.loadChatStatus() == 2) {
                lcCb.setVisibility(GONE);
            }
            if (ChatFragment.loggedIn) {
                pcCb.setChecked(tmpSetting.privateChatNotification);
                if (isPrivateChatAllowed(pcCb, showChatOptions)) {
                    // Chat alerts use the AlertSwitchListener overload that takes the switch
                    // before the settings object; codes 4 to 6 follow codes 0 to 3 of the price
                    // alerts.
                    pcCb.setOnCheckedChangeListener(new AlertSwitchListener(this, pcCb, tmpSetting, (byte) 4));
                }
                if (ChatFragment.loadChatStatus() != 2) {
                    lcCb.setChecked(tmpSetting.leagueChatNotification);
                    if (isLeagueChatAllowed(lcCb, showChatOptions)) {
                        // Even when league chat is allowed, the switch gets a hint line with the
                        // league-limit message.
                        setTitleWithHint(lcCb, getResources().getString(R.string.alerts_label_league_chats),
                            getResources().getString(R.string.chat_message_league_limit));
                        lcCb.setOnCheckedChangeListener(new AlertSwitchListener(this, lcCb, tmpSetting, (byte) 5));
                    }
                }
                frCb.setChecked(tmpSetting.friendRequestNotification);
                if (isFriendRequestAllowed(frCb, showChatOptions)) {
                    frCb.setOnCheckedChangeListener(new AlertSwitchListener(this, frCb, tmpSetting, (byte) 6));
                }
            } else {
                // When logged out, the three chat switches are only disabled; their checked state
                // and labels stay as inflated.
                pcCb.setEnabled(false);
                lcCb.setEnabled(false);
                frCb.setEnabled(false);
            }
        } else {
            // Without ActivityMain or an account, all seven alert switches are hidden.
            cb1.setVisibility(GONE);
            cb2.setVisibility(GONE);
            cb3.setVisibility(GONE);
            cb5.setVisibility(GONE);
            pcCb.setVisibility(GONE);
            lcCb.setVisibility(GONE);
            frCb.setVisibility(GONE);
        }

        // The footer is set here once and again on every onResume.
        updateNotificationsFooter();

        // Auto Login
        final MaterialSwitch cb4 = findViewById(R.id.checkBox);
        // Auto login defaults to off when the key is absent.
        cb4.setChecked(sharedPref.getBoolean("auto_login", false));
        cb4.setOnCheckedChangeListener(new AutoLoginSwitchListener(sharedPref, cb4));

        // Join Chat
        final MaterialSwitch chatCb = findViewById(R.id.chatCheckBox);
        if (getContext() instanceof ActivityMain && tmpSetting != null) {
            // Status 4, the same value that clears showChatOptions, forces the join-chat switch
            // off and disabled with no listener.
            if (ChatFragment.chatStatus == 4) {
                chatCb.setChecked(false);
                chatCb.setEnabled(false);
            } else {
                chatCb.setChecked(tmpSetting.chatEnabled);
                // The listener also receives the three chat-alert switches along with the join
                // switch and the account.
                chatCb.setOnCheckedChangeListener(new ChatSwitchListener(this, chatCb, tmpSetting, pcCb, lcCb, frCb));
            }
        } else {
            chatCb.setVisibility(GONE);
        }

        // Help expand logic
        final LinearLayout helpLayout = findViewById(R.id.helpLayout);
        // The help section starts collapsed, like the notifications section.
        helpLayout.setVisibility(GONE);
        final ImageView helpImg = findViewById(R.id.helpImg);
        helpImg.setImageDrawable(AppUiUtils.getTintedDrawable(
                getContext(), R.drawable.ic_action_arrow_down, AppDataStore.actionColorRes));
        findViewById(R.id.helpTxt).setOnClickListener(new SectionToggleListener(helpLayout, helpImg, (byte) 1));
        findViewById(R.id.rulesTxt).setOnClickListener(new SettingsClickHandler(this, (byte) 13));
        findViewById(R.id.faqTxt).setOnClickListener(new SettingsClickHandler(this, (byte) 14));
        findViewById(R.id.onboardingTxt).setOnClickListener(new SettingsClickHandler(this, (byte) 15));

        // UI Customization expand logic
        final LinearLayout customizeLayout = findViewById(R.id.customizeLayout);
        customizeLayout.setVisibility(GONE);
        final ImageView customizeImg = findViewById(R.id.customizeImg);
        customizeImg.setImageDrawable(AppUiUtils.getTintedDrawable(
                getContext(), R.drawable.ic_action_arrow_down, AppDataStore.actionColorRes));
        findViewById(R.id.customizeTxt).setOnClickListener(new SectionToggleListener(customizeLayout, customizeImg, (byte) 2));

        final TextView themeTxt = findViewById(R.id.themeTxt);
        // The tag keeps the original label from the layout. setSummaryValue rebuilds the text from
        // the tag, so calling it again replaces the summary line instead of stacking a new one.
        themeTxt.setTag(themeTxt.getText());
        setSummaryValue(themeTxt, 0, sharedPref);
        // Customization rows use different listener classes and overloads, told apart by their
        // arguments and byte codes.
        themeTxt.setOnClickListener(new ClickDispatcher(this, inflaterVS, sharedPref, (byte) 18));

        final TextView bgTxt = findViewById(R.id.bgTxt);
        bgTxt.setTag(bgTxt.getText());
        setSummaryValue(bgTxt, 1, sharedPref);
        bgTxt.setOnClickListener(new ClickDispatcher(this, sharedPref, bgTxt, (byte) 19));

        final TextView fontTxt = findViewById(R.id.fontTxt);
        fontTxt.setTag(fontTxt.getText());
        setSummaryValue(fontTxt, 2, sharedPref);
        fontTxt.setOnClickListener(new ClickActionHandler(this, inflaterVS, sharedPref, fontTxt, (byte) 8));

        final TextView langTxt = findViewById(R.id.langTxt);
        langTxt.setTag(langTxt.getText());
        setSummaryValue(langTxt, 3, sharedPref);
        langTxt.setOnClickListener(new PrefClickListener(this, inflaterVS, sharedPref, langTxt));

        final TextView timeFormatTxt = findViewById(R.id.timeFormatTxt);
        timeFormatTxt.setTag(timeFormatTxt.getText());
        setSummaryValue(timeFormatTxt, 4, sharedPref);
        timeFormatTxt.setOnClickListener(new PrefClickListener(this, sharedPref));

        findViewById(R.id.changeLogTxt).setOnClickListener(new SettingsClickHandler(this, (byte) 0));

        findViewById(R.id.textView9).setOnClickListener(new SettingsClickHandler(this, (byte) 1));
        findViewById(R.id.textView10).setOnClickListener(new SettingsClickHandler(this, (byte) 2));

        final TextView accountTxt = findViewById(R.id.textView11);
        if (getContext() instanceof ActivityMain && tmpSetting != null) {
            accountTxt.setVisibility(VISIBLE);
            accountTxt.setOnClickListener(new ClickDispatcher(this, inflaterVS, tmpSetting, (byte) 17));
        } else {
            accountTxt.setVisibility(GONE);
        }

        findViewById(R.id.textView1).setOnClickListener(new SettingsClickHandler(this, (byte) 3));

        //App Version
        final TextView textView = findViewById(R.id.textView2);
        // The builder starts from the row's current text, and the version is appended after it.
        final StyledTextBuilder builder = new StyledTextBuilder(textView.getText());
        try {
            builder.appendStyled(getContext().getString(R.string.settings_version_format,
                    getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName),
                    SpanFactory.relativeSize(0.85f),
                    SpanFactory.foregroundColor(getContext().getColor(AppDataStore.outlineColorRes)));
        } catch (final PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the stack trace is printed and the row keeps its label
            // without a version.
            e.printStackTrace();
        }
        textView.setText(builder);
        // One listener instance with code 4 serves both the version row and imageButton4.
        final SettingsClickHandler versionClickListener = new SettingsClickHandler(this, (byte) 4);
        textView.setOnClickListener(versionClickListener);

        findViewById(R.id.imageButton1).setOnClickListener(new SettingsClickHandler(this, (byte) 5));
        findViewById(R.id.imageButton2).setOnClickListener(new SettingsClickHandler(this, (byte) 6));
        findViewById(R.id.imageButton3).setOnClickListener(new SettingsClickHandler(this, (byte) 7));
        findViewById(R.id.imageButton4).setOnClickListener(versionClickListener);

        findViewById(R.id.textView7).setOnClickListener(new SettingsClickHandler(this, (byte) 8));

        final TextView discountTxt = findViewById(R.id.textView6);
        // The sale badge is added only when the remote-config "discount" string is non-empty. The
        // click listener below is attached in either case.
        if (!AppDataStore.instance.getRemoteConfig().getString("discount").isEmpty()) {
            // show sale badge
            CardTextBuilder cardBuilder = AppDataStore.styleTextAsBadge(discountTxt);
            cardBuilder.append(discountTxt.getText(), 0);
            cardBuilder.append(getContext().getString(R.string.settings_label_sale),
                    MaterialColors.getColor(getContext(), R.attr.colorError, "Helper.getAttrColor"),
                    MaterialColors.getColor(getContext(), R.attr.colorOnError, "Helper.getAttrColor"));
            discountTxt.setText(cardBuilder.build());
        }
        discountTxt.setOnClickListener(new SettingsClickHandler(this, (byte) 9));

        final TextView adsTxt = findViewById(R.id.textView8);
        final AdManager adManager = AdManager.getInstance();
        // The ads row stays only for consent status REQUIRED or OBTAINED; any other status hides
        // it.
        if (adManager.getConsentInformation(getContext()).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED
                || adManager.getConsentInformation(getContext()).getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            adsTxt.setOnClickListener(new SettingsClickHandler(this, (byte) 10));
        } else {
            adsTxt.setVisibility(GONE);
        }
    }

    /**
     * Checks if the user is allowed to subscribe to Friend Request push notifications.
     * Otherwise updates the title hint and disables the switch.
     *
     * @param frCb The Material Switch for Friend Request.
     * @param showChatOptions Whether chat functions are globally enabled.
     * @return {@code true} if the user can change the preference.
     */
    public final boolean isFriendRequestAllowed(MaterialSwitch frCb, boolean showChatOptions) {
        // Checks run in order and the first match wins. Logged out disables the switch with no
        // hint; a blocked channel adds the settings hint; chat unavailable adds the chat error.
        // For example, a blocked channel with chat off shows only the settings hint.
        if (!ChatFragment.loggedIn) {
            frCb.setEnabled(false);
            return false;
        }
        if (AppUiUtils.isNotificationChannelBlocked(getContext(), "friend_request")) {
            setTitleWithHint(frCb, getResources().getString(R.string.alerts_label_friend_requests),
                alertsSettingsHint);
            frCb.setEnabled(false);
            return false;
        }
        if (!showChatOptions) {
            setTitleWithHint(frCb, getResources().getString(R.string.alerts_label_friend_requests),
                chatErrorMessage);
            frCb.setEnabled(false);
            return false;
        }
        return true;
    }

    /**
     * Checks if the user is allowed to subscribe to league chat updates.
     * Otherwise updates the title hint and disables the switch.
     *
     * @param cb The Material Switch for League Chats alerts.
     * @param showChatOptions Whether chat functions are globally enabled.
     * @return {@code true} if the user can change the preference.
     */
    public final boolean isLeagueChatAllowed(MaterialSwitch cb, boolean showChatOptions) {
        // Same order as the friend-request check, using the "league_chats" channel and title. The
        // hint set here replaces the league-limit hint initViews would add.
        if (!ChatFragment.loggedIn) {
            cb.setEnabled(false);
            return false;
        }
        if (AppUiUtils.isNotificationChannelBlocked(getContext(), "league_chats")) {
            setTitleWithHint(cb, getResources().getString(R.string.alerts_label_league_chats),
                alertsSettingsHint);
            cb.setEnabled(false);
            return false;
        }
        if (!showChatOptions) {
            setTitleWithHint(cb, getResources().getString(R.string.alerts_label_league_chats),
                chatErrorMessage);
            cb.setEnabled(false);
            return false;
        }
        return true;
    }

    /**
     * Checks if the user is allowed to subscribe to private chat push notifications.
     * Otherwise updates the title hint and disables the switch.
     *
     * @param cb The Material Switch for Private Chats.
     * @param showChatOptions Whether chat functions are globally enabled.
     * @return {@code true} if the user can change the preference.
     */
    public final boolean isPrivateChatAllowed(MaterialSwitch cb, boolean showChatOptions) {
        // Same order as the other two checks, using the "private_chats" channel.
        if (!ChatFragment.loggedIn) {
            cb.setEnabled(false);
            return false;
        }
        if (AppUiUtils.isNotificationChannelBlocked(getContext(), "private_chats")) {
            setTitleWithHint(cb, getResources().getString(R.string.alerts_label_private_chats),
                alertsSettingsHint);
            cb.setEnabled(false);
            return false;
        }
        if (!showChatOptions) {
            setTitleWithHint(cb, getResources().getString(R.string.alerts_label_private_chats),
                chatErrorMessage);
            cb.setEnabled(false);
            return false;
        }
        return true;
    }

    /**
     * Writes the new push notification state to the database and saves the user settings.
     *
     * @param isChecked   Changed boolean to store.
     * @param subType     0: all chat types, 1: private chats, 2: league chats, 3: friend requests.
     * @param tmpSetting  Settings abstraction bundling states.
     */
    public final void updatePushSubscription(boolean isChecked, int subType, UserSettings tmpSetting) {
        // Preferences are reloaded before the push token is read. With an empty token the method
        // returns early, so neither the database nor the saved account changes.
        AppDataStore.instance.loadPreferences(getContext());
        final String token = AppDataStore.instance.prefs.getString("push_token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        String userUid = ChatFragment.userId;
        if (TextUtils.isEmpty(userUid)) {
            userUid = CredentialCodec.decode(tmpSetting.email).replace('.', ',');
        }
        // Every subscription write goes under pushData/<user>/<token>.
        String path = StringConcat.join("pushData/", userUid, "/", token);
        switch (subType) {
            case 0:
                // all chat notification types at once
                tmpSetting.privateChatNotification = isChecked;
                tmpSetting.leagueChatNotification = isChecked;
                tmpSetting.friendRequestNotification = isChecked;
                // Type 0 replaces the whole token node with a PushNotification holding all three
                // flags. The first argument is whole hours since the epoch; for example, 7,200,000
                // ms divided by 3,600,000 gives 2.
                ChatFragment.getDatabase().child(path)
                    .setValue(new PushNotification(System.currentTimeMillis() / 3600000L, isChecked, isChecked, isChecked))
                    .addOnFailureListener(new CallbackDispatcher2((byte) 4));
                break;
            case 1:
                tmpSetting.privateChatNotification = isChecked;
                // Types 1 to 3 each write one child key ("pc", "lc" or "fr"), leaving the node's
                // other values alone.
                ChatFragment.getDatabase().child(path).child("pc").setValue(isChecked).addOnFailureListener(new CallbackDispatcher2((byte) 5));
                break;
            case 2:
                tmpSetting.leagueChatNotification = isChecked;
                ChatFragment.getDatabase().child(path).child("lc").setValue(isChecked).addOnFailureListener(new CallbackDispatcher2((byte) 5));
                break;
            case 3:
                tmpSetting.friendRequestNotification = isChecked;
                ChatFragment.getDatabase().child(path).child("fr").setValue(isChecked).addOnFailureListener(new CallbackDispatcher2((byte) 5));
                break;
            default:
                ChatFragment.getDatabase().child(path).child("").setValue(isChecked).addOnFailureListener(new CallbackDispatcher2((byte) 5));
        }
        // The account is saved right after the write is started, without waiting for it to finish;
        // only failures get a listener.
        AppDataStore.instance.saveAccount(tmpSetting);
    }

    /**
     * Sets the label on a text view and appends a styled hint line under it.
     *
     * @param textView The view to format.
     * @param prefName Label text.
     * @param prefValue Hint text; skipped when empty.
     */
    public final void setTitleWithHint(final TextView textView, final String prefName, final String prefValue) {
        // A null or empty hint leaves just the label; otherwise the hint goes on a new line at 85%
        // size in the outline color.
        final StyledTextBuilder builder = new StyledTextBuilder(prefName);
        if (!TextUtils.isEmpty(prefValue)) {
            builder.appendStyled(StringFormatter.concat("\n", prefValue),
                SpanFactory.relativeSize(0.85f), SpanFactory.foregroundColor(getContext().getColor(AppDataStore.outlineColorRes)));
        }
        textView.setText(builder);
    }

    /**
     * Opens the rules section of the app, or the FAQ when {@code isFaq} is set.
     */
    public final void openRules(boolean isFaq) {
        // Inside ActivityMain the activity opens the rules itself. Any other context starts
        // ActivityRules with the "showFaq" extra.
        if (getContext() instanceof final ActivityMain activityMain) {
            activityMain.openRules(isFaq);
        } else {
            getContext().startActivity(
                    new Intent(getContext(), ActivityRules.class).putExtra("showFaq", isFaq));
        }
    }

    /**
     * Derives and sets the corresponding mapped preference summary down into view elements.
     *
     * @param txt       Target TextView whose tag holds the label.
     * @param idx       Evaluates against variations defined (0: Theme, 1: Bg, 2: Font, 3: Language, 4: Time Format).
     * @param sharedPref Preference state bundle.
     */
    public final void setSummaryValue(final TextView txt, final int idx, final SharedPreferences sharedPref) {
        String selectedVal = "";
        // The label is read from the view's tag, so the tag must be set before this is called, as
        // initViews does for each row.
        final StyledTextBuilder builder = new StyledTextBuilder((CharSequence) txt.getTag());
        if (idx == 0) {
            // An even theme number shows the dark label and an odd one the light label; for
            // example, 3 gives light.
            selectedVal = AppDataStore.selectedTheme % 2 == 0 ? getResources().getString(R.string.settings_theme_dark) :
                    getResources().getString(R.string.settings_theme_light);
        } else if (idx == 1) {
            // Only the default -2 shows the default label; any stored value, including -1, shows
            // custom.
            selectedVal = sharedPref.getInt("background_color", -2) == -2 ?
                    getResources().getString(R.string.common_button_default) :
                    getResources().getString(R.string.fdr_label_custom);
        } else if (idx == 2) {
            // The font size is shown as a whole percent, truncated by the int cast; for example,
            // 1.25 gives "125%".
            selectedVal = (int) (AppDataStore.instance.getFontSize() * 100) + "%";
        } else if (idx == 3
                ) {
            // With no saved language, the device language code is used. The names and codes arrays
            // match by index, and a code not found in the list shows the first name.
            final String localLang = sharedPref.getString("local_lang", AppUiUtils.getLanguageCode(getContext()));
            final String[] langs = getResources().getStringArray(R.array.settings_language_names);
            final String[] langCodes = getResources().getStringArray(R.array.settings_language_codes);
            selectedVal = langs[0];
            for (int j = 0; j < langCodes.length; j++) {
                if (langCodes[j].equals(localLang)) {
                    selectedVal = langs[j];
                    break;
                }
            }
        } else if (idx == 4) {
            final CharSequence[] timeFormats = getTimeFormatNames();
            final int i = sharedPref.getInt("time_format", 0);
            // A stored index outside the array, such as UNSET_TIME_FORMAT, falls back to the first
            // name.
            selectedVal = (i >= 0 && i < timeFormats.length) ? timeFormats[i].toString() : timeFormats[0].toString();
        }
        // The summary uses the same size and color as the hint in setTitleWithHint, so both kinds
        // of rows look alike.
        builder.appendStyled(StringFormatter.concat("\n", selectedVal),
                SpanFactory.relativeSize(0.85f),
                SpanFactory.foregroundColor(getContext().getColor(AppDataStore.outlineColorRes)));
        txt.setText(builder);
    }

    /**
     * Shows either the deadline-disabled warning or the notifications help text in the footer.
     */
    public final void updateNotificationsFooter() {
        TextView footerTxt = findViewById(R.id.notificationsFooterText);
        // If the footer view is not in the tree, the method returns without doing anything.
        if (footerTxt == null) {
            return;
        }

        // A blocked deadline channel shows the disabled message in the error color with handler
        // 11; otherwise the help text shows in the surface color with handler 12.
        if (AppUiUtils.isNotificationChannelBlocked(getContext(), "deadline")) {
            footerTxt.setText(R.string.notification_message_disabled);
            footerTxt.setTextColor(MaterialColors.getColor(getContext(), R.attr.colorError, "Helper.getAttrColor"));
            footerTxt.setOnClickListener(new SettingsClickHandler(this, (byte) 11));
        } else {
            footerTxt.setText(R.string.settings_label_notifications_help);
            footerTxt.setTextColor(MaterialColors.getColor(getContext(), R.attr.colorOnSurface, "Helper.getAttrColor"));
            footerTxt.setOnClickListener(new SettingsClickHandler(this, (byte) 12));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only lifecycle-owning contexts are observed. Adding on attach and removing on detach
        // keeps the observer tied to the time this view is in a window.
        if (getContext() instanceof final LifecycleOwner owner) {
            owner.getLifecycle().addObserver(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (getContext() instanceof final LifecycleOwner owner) {
            // The observer is removed before super.onDetachedFromWindow, mirroring the attach
            // order.
            owner.getLifecycle().removeObserver(this);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        // Only the footer is refreshed on resume; switch states and hints keep the values set in
        // initViews.
        updateNotificationsFooter();
    }
}
