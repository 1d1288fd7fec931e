/*
 * One click listener dispatches on a byte action code to many unrelated UI behaviours, each
 * reading up to four untyped arguments. The cases save news feed choices, check text fields before
 * starting tasks, expand or collapse sections, and jump to a standings page. Others rebuild a
 * table from checked chips, open settings dialogs and sheets, toggle a favourite team, select or
 * clear all team filters, or pass the click on to AppLovin library code. Each creator must pass
 * arguments in the order and types its case casts to, or the click throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ViewSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. The values 0 to 12 have their own cases, and every other value,
     * negative bytes included, falls to the default branch.
     */
    public final byte action;
    /**
     * Each case casts these to the types it needs, so their order at construction must match that
     * case exactly.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The constructor only stores the references. Nothing is checked until the click, so a wrongly
     * built handler fails then, not here.
     */
    public ClickActionHandler(Object first, Object second, Object third, Object fourth, byte action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Feed selection sheet. First is the fragment and second a flag saying whether to
            // save. Third holds the default-feed choices and fourth the custom-feed choices, each
            // a map from a string key to a Boolean.
            case 0:
                NewsRssFragment newsRssFragment = (NewsRssFragment) this.first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
                HashMap hashMap = (HashMap) this.third;
                HashMap hashMap2 = (HashMap) this.fourth;
                // While the flag is false, no preference is written and no fetch starts, but the
                // sheet is still hidden below.
                if (atomicBoolean.get()) {
                    newsRssFragment.firstRun = false;
                    // Persist the selection state of the default feeds
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        AppDataStore appDataStore = AppDataStore.instance;
                        String key = (String) entry.getKey();
                        boolean selected = ((Boolean) entry.getValue()).booleanValue();
                        // The stored set is read and copied again for each entry, because the set
                        // from getStringSet must not be changed in place. apply() updates the
                        // in-memory preferences at once, so each entry builds on the changes of
                        // the ones before it.
                        Set stringSet = appDataStore.preferences.getStringSet("DefaultNewsRssSelected", new HashSet<>());
                        HashSet selectedFeeds = new HashSet<>(stringSet);
                        if (selected) {
                            selectedFeeds.add(key);
                        } else {
                            selectedFeeds.remove(key);
                        }
                        SharedPreferences.Editor editor = appDataStore.preferences.edit();
                        editor.putStringSet("DefaultNewsRssSelected", selectedFeeds);
                        editor.apply();
                    }
                    // Persist the selection state of the custom feeds
                    for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet()) {
                        AppDataStore appDataStore = AppDataStore.instance;
                        String key = (String) entry2.getKey();
                        boolean selected = ((Boolean) entry2.getValue()).booleanValue();
                        try {
                            // The custom list is read again for each entry. Every feed whose url
                            // equals the key, ignoring case, gets the new flag. If one entry
                            // fails, its stack trace is printed and the loop goes on with the next
                            // entry.
                            JSONArray feeds = appDataStore.getCustomNewsRss();
                            for (int index = 0; index < feeds.length(); index++) {
                                JSONObject feed = feeds.optJSONObject(index);
                                if (feed.optString("url").equalsIgnoreCase(key)) {
                                    feed.put("selected", selected);
                                }
                            }
                            SharedPreferences.Editor editor = appDataStore.preferences.edit();
                            editor.putString("CustomNewsRssJson", feeds.toString());
                            editor.apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The news fetch runs on the shared thread pool, and its handle is kept on the
                    // fragment in loadTask.
                    newsRssFragment.loadTask = new NewsFetchTask(newsRssFragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
                newsRssFragment.activity.hideBottomSheet();
                return;
            // Text input check. First is the field, second its layout, third the activity used for
            // strings and the keyboard, and fourth the target of the delayed task.
            case 1:
                TextInputEditText textInputEditText = (TextInputEditText) this.first;
                TextInputLayout textInputLayout = (TextInputLayout) this.second;
                ActivityMain activityMain = (ActivityMain) this.third;
                SliderCallback inputTarget = (SliderCallback) this.fourth;
                // Only a truly empty field is rejected; spaces alone count as text. On rejection
                // the error is shown and focus goes to the layout.
                if (TextUtils.isEmpty(textInputEditText.getText().toString())) {
                    textInputLayout.setError(activityMain.getString(R.string.common_error_empty_field));
                    textInputLayout.requestFocus();
                    return;
                }
                AppUiUtils.hideKeyboardIfShown(activityMain);
                // DelayedViewTask mode 8 gets the target and the field and runs 100 ms later, on a
                // Handler bound to the Looper of the calling thread.
                new Handler().postDelayed(new DelayedViewTask(inputTarget, textInputEditText, (byte) 8), 100);
                return;
            // Collapsible section. First is the content, second the arrow icon, third the header
            // label and fourth the context used for colours.
            case 2:
                LinearLayout linearLayout = (LinearLayout) this.first;
                ImageView imageView = (ImageView) this.second;
                TextView textView = (TextView) this.third;
                Context context = (Context) this.fourth;
                // Visibility 0 is View.VISIBLE. Any other state counts as hidden, so the click
                // expands the section; a visible section collapses instead.
                boolean z = linearLayout.getVisibility() != 0;
                if (z) {
                    AppDataStore.animateExpand(linearLayout);
                } else {
                    AppDataStore.collapseView(linearLayout);
                }
                // Expanding turns the arrow to 180 degrees and gives the label the accent colour.
                // Collapsing turns it back to 0 and gives the label the action colour, with the
                // arrow animating over 200 ms.
                imageView.animate().rotation(z ? 180.0f : 0.0f).setDuration(200);
                textView.setTextColor(context.getColor(z ? AppDataStore.accentColor : AppDataStore.actionColorRes));
                return;
            // Favourite dialog. Empty text sets the error but, unlike case 1, does not move focus.
            // Valid text clears the error, hides the keyboard and starts FavouriteTask with that
            // text. The task's callback is TaskCallback mode 18 holding the dialog, activity and
            // layout.
            case 3:
                TextInputEditText textInputEditText2 = (TextInputEditText) this.first;
                TextInputLayout textInputLayout2 = (TextInputLayout) this.second;
                BottomSheetActivity bottomSheetActivity = (BottomSheetActivity) this.third;
                AppDialog appDialog = (AppDialog) this.fourth;
                if (TextUtils.isEmpty(textInputEditText2.getText())) {
                    textInputLayout2.setError(bottomSheetActivity.getString(R.string.common_error_empty_field));
                    return;
                }
                AppUiUtils.clearError(textInputLayout2);
                AppUiUtils.hideKeyboard(bottomSheetActivity, textInputLayout2);
                new FavouriteTask(bottomSheetActivity, textInputEditText2.getText().toString(), null, null, new TaskCallback(appDialog, bottomSheetActivity, textInputLayout2, (byte) 18)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            // Page jump dialog for head-to-head standings. First is a ClickDispatcher2 whose
            // target is the standings view; second and third are the field and its layout, and
            // fourth the dialog.
            case 4:
                TextInputEditText textInputEditText3 = (TextInputEditText) this.second;
                TextInputLayout textInputLayout3 = (TextInputLayout) this.third;
                AppDialog appDialog2 = (AppDialog) this.fourth;
                H2hStandingsView h2hStandingsView = (H2hStandingsView) ((ClickDispatcher2) this.first).target;
                try {
                    String obj = textInputEditText3.getText().toString();
                    if (TextUtils.isEmpty(obj)) {
                        textInputLayout3.setError(h2hStandingsView.getResources().getString(R.string.common_error_empty_field));
                        textInputLayout3.requestFocus();
                    } else {
                        // The page is at least 1, so "0" or "-3" both load page 1. Text that is
                        // not an int throws, is caught below, and leaves the dialog open with an
                        // error shown.
                        int max = Math.max(Integer.parseInt(obj), 1);
                        // Pager tab 0 stores the page in standingsPage and starts LeagueLoadTask
                        // mode 2. Every other tab stores it in newEntriesPage and starts mode 4.
                        // The new task handle replaces loadTask.
                        if (h2hStandingsView.pager.getCurrentItem() == 0) {
                            h2hStandingsView.standingsPage = max;
                            h2hStandingsView.loadTask = new LeagueLoadTask(h2hStandingsView, 2, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else {
                            h2hStandingsView.newEntriesPage = max;
                            h2hStandingsView.loadTask = new LeagueLoadTask(h2hStandingsView, 4, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        }
                        // The dialog closes only after a page was parsed and a load started. On an
                        // empty field or bad input it stays open showing the error.
                        appDialog2.dismiss();
                    }
                    return;
                } catch (Exception e) {
                    textInputLayout3.setError(h2hStandingsView.getResources().getString(R.string.league_error_incorrect_page));
                    textInputLayout3.requestFocus();
                    return;
                }
            // Column picker for the previous-season tables. It rebuilds the column list from
            // checked chips, clears both tables, refills them and then hides the sheet.
            case 5:
                PlayerInfoView playerInfoView = (PlayerInfoView) this.first;
                ChipGroup chipGroup = (ChipGroup) this.second;
                TableLayout tableLayout = (TableLayout) this.third;
                TableLayout tableLayout2 = (TableLayout) this.fourth;
                // prevSeasonColumns is static, so every PlayerInfoView shares this choice. It is
                // cleared first so that unchecked columns drop out, and refilled in chip order.
                PlayerInfoView.prevSeasonColumns.clear();
                for (int i = 0; i < chipGroup.getChildCount(); i++) {
                    View childAt = chipGroup.getChildAt(i);
                    if (childAt instanceof Chip) {
                        Chip chip = (Chip) childAt;
                        if (chip.isChecked()) {
                            Object tag = chip.getTag();
                            // Only String tags are used, so a checked chip without one adds no
                            // column.
                            if (tag instanceof String) {
                                PlayerInfoView.prevSeasonColumns.add((String) tag);
                            }
                        }
                    }
                }
                // Either table may be null. The checks only guard the clearing, and both values
                // are still passed to fillPrevSeasonTable as they are.
                if (tableLayout != null) {
                    tableLayout.removeAllViews();
                }
                if (tableLayout2 != null) {
                    tableLayout2.removeAllViews();
                }
                playerInfoView.fillPrevSeasonTable(tableLayout, tableLayout2);
                playerInfoView.activity.hideBottomSheet();
                return;
            // Deadline reminder setting. It opens a dialog titled with the transfer deadline
            // channel name, listing the options passed in third.
            case 6:
                ViewSettings viewSettings = (ViewSettings) this.first;
                SharedPreferences sharedPreferences = (SharedPreferences) this.second;
                CharSequence[] charSequenceArr = (CharSequence[]) this.third;
                TextView textView2 = (TextView) this.fourth;
                int unsetTimeFormat = ViewSettings.UNSET_TIME_FORMAT;
                DialogBuilder dialogBuilder = new DialogBuilder(viewSettings.getContext());
                String string = viewSettings.getResources().getString(R.string.notification_channel_transfer_deadline);
                DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                dialogParams.title = string;
                int deadlineIndex = viewSettings.deadlineIndex;
                // The chosen option is handled by DialogChoiceListener mode 1 with the
                // preferences and label.
                DialogChoiceListener dialogClickHandler = new DialogChoiceListener(viewSettings, sharedPreferences, textView2, (byte) 1);
                // Single-choice list with the current deadline option preselected
                dialogParams.items = charSequenceArr;
                dialogParams.itemClickListener = dialogClickHandler;
                dialogParams.checkedItem = deadlineIndex;
                dialogParams.singleChoice = true;
                // The dialog is built from the filled params and shown through the shared
                // AppDataStore instance.
                AppDialog deadlineDialog = dialogBuilder.create();
                AppDataStore.instance.showDialog(deadlineDialog);
                return;
            // Theme choice. The sheet is hidden, then background_color is saved as -2 and
            // select_theme as the chosen value from the AtomicInteger.
            case 7:
                ViewSettings viewSettings2 = (ViewSettings) this.first;
                BottomSheetActivity bottomSheetActivity2 = (BottomSheetActivity) this.second;
                SharedPreferences sharedPreferences2 = (SharedPreferences) this.third;
                AtomicInteger atomicInteger = (AtomicInteger) this.fourth;
                int unsetTimeFormat2 = ViewSettings.UNSET_TIME_FORMAT;
                bottomSheetActivity2.hideBottomSheet();
                // apply() updates the in-memory preferences at once, so the recreated activity
                // already reads the new theme values.
                sharedPreferences2.edit().putInt("background_color", -2).putInt("select_theme", atomicInteger.get()).apply();
                // Only ActivityMain or ActivityLogin hosts are recreated. A settings view in any
                // other context saves the values without a recreate.
                if (viewSettings2.getContext() instanceof ActivityMain) {
                    ((ActivityMain) viewSettings2.getContext()).recreate();
                    return;
                } else if (viewSettings2.getContext() instanceof ActivityLogin) {
                    ((ActivityLogin) viewSettings2.getContext()).recreate();
                    return;
                } else {
                    return;
                }
            // Font size sheet. It inflates the generic bottom sheet, adds a centred title, a
            // preview label and a slider, then wires Apply and Cancel and shows the sheet.
            case 8:
                ViewSettings viewSettings3 = (ViewSettings) this.first;
                LayoutInflater layoutInflater = (LayoutInflater) this.second;
                SharedPreferences sharedPreferences3 = (SharedPreferences) this.third;
                TextView textView3 = (TextView) this.fourth;
                int unsetTimeFormat3 = ViewSettings.UNSET_TIME_FORMAT;
                BottomSheetActivity bottomSheetActivity3 = (BottomSheetActivity) viewSettings3.getContext();
                LinearLayout linearLayout2 = (LinearLayout) layoutInflater.inflate(R.layout.bottomsheet, null);
                TextView createCenteredTextView = AppDataStore.createCenteredTextView(bottomSheetActivity3);
                createCenteredTextView.setText(R.string.settings_label_change_font_size);
                ((LinearLayout) linearLayout2.findViewById(R.id.titleLayout)).addView(createCenteredTextView);
                LinearLayout linearLayout3 = (LinearLayout) linearLayout2.findViewById(R.id.bottom_drawer);
                View inflate = layoutInflater.inflate(R.layout.change_font, null);
                TextView textView4 = (TextView) inflate.findViewById(R.id.textView10);
                StringBuilder sb = new StringBuilder();
                AppDataStore appDataStore = AppDataStore.instance;
                // The stored scale is multiplied by 100 and truncated to an int, so 1.25 gives
                // 125. A percent sign follows, and then the restart message is appended.
                String q = StringFormatter.concat(sb, (int) (appDataStore.getFontSize() * 100.0f), "%");
                textView4.setText(new StringBuilder(q).append(viewSettings3.getResources().getString(R.string.settings_message_font_size_restart)).toString());
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled height is applied in pixels.
                textView4.setTextSize(0, appDataStore.getScaledHeight());
                Slider slider2 = (Slider) inflate.findViewById(R.id.seekBar);
                FontSizeChangeListener fontSizeChangeListener = new FontSizeChangeListener(viewSettings3, textView4);
                slider2.addOnChangeListener(fontSizeChangeListener);
                slider2.setLabelFormatter(new ValueFormatter((byte) 6));
                // The slider works in percent, matching the label, so a stored scale of 1.25 puts
                // it at 125.
                slider2.setValue(appDataStore.getFontSize() * 100.0f);
                linearLayout3.addView(inflate);
                // With a non-null root, inflate attaches the buttons to the sheet and returns that
                // root, so the lookups below search the whole sheet.
                View inflate2 = (LinearLayout) layoutInflater.inflate(R.layout.bottomsheet_buttons2, linearLayout2);
                // Apply hands the view, activity, slider, settings label and preferences to
                // SettingsClickHandler mode 2. Cancel uses ContextClickHandler mode 7 on the
                // activity.
                inflate2.findViewById(R.id.btnApply).setOnClickListener(new SettingsClickHandler(viewSettings3, bottomSheetActivity3, slider2, textView3, sharedPreferences3, (byte) 2));
                inflate2.findViewById(R.id.btnCancel).setOnClickListener(new ContextClickHandler(bottomSheetActivity3, (byte) 7));
                bottomSheetActivity3.showBottomSheet(linearLayout2);
                return;
            // Hides the sheet first, then toggles the favourite team with the three strings in the
            // order given.
            case 9:
                BottomSheetActivity bottomSheetActivity4 = (BottomSheetActivity) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                String str3 = (String) this.fourth;
                bottomSheetActivity4.hideBottomSheet();
                AppDataStore.toggleFavouriteTeam(bottomSheetActivity4, str, str2, str3);
                return;
            // Page jump dialog for league standings, laid out like case 4. The LeagueLoadTask
            // variant is 1, and the tabs use modes 2 and 3.
            case 10:
                TextInputEditText textInputEditText4 = (TextInputEditText) this.second;
                TextInputLayout textInputLayout4 = (TextInputLayout) this.third;
                AppDialog appDialog3 = (AppDialog) this.fourth;
                LeagueStandingsView leagueStandingsView = (LeagueStandingsView) ((ClickDispatcher2) this.first).target;
                try {
                    String obj2 = textInputEditText4.getText().toString();
                    if (TextUtils.isEmpty(obj2)) {
                        textInputLayout4.setError(leagueStandingsView.getResources().getString(R.string.common_error_empty_field));
                        textInputLayout4.requestFocus();
                    } else {
                        // Text too long for an int, such as "99999999999", also makes parseInt
                        // throw. It ends in the catch with the incorrect-page error.
                        int max2 = Math.max(Integer.parseInt(obj2), 1);
                        // Tab 0 sets standingsPage and uses mode 2. Any other tab sets entriesPage
                        // and uses mode 3, with the handle stored in dataTask.
                        if (leagueStandingsView.pager.getCurrentItem() == 0) {
                            leagueStandingsView.standingsPage = max2;
                            leagueStandingsView.dataTask = new LeagueLoadTask(leagueStandingsView, 2, (byte) 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else {
                            leagueStandingsView.entriesPage = max2;
                            leagueStandingsView.dataTask = new LeagueLoadTask(leagueStandingsView, 3, (byte) 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        }
                        appDialog3.dismiss();
                    }
                    return;
                } catch (Exception e2) {
                    textInputLayout4.setError(leagueStandingsView.getResources().getString(R.string.league_error_incorrect_page));
                    textInputLayout4.requestFocus();
                    return;
                }
            // Team filter toggle. First is the list of selected short names, second the chip info,
            // third the adapter and fourth the filter icon.
            case 11:
                ArrayList arrayList = (ArrayList) this.first;
                ChipInfo chipInfo = (ChipInfo) this.second;
                IconButtonAdapter iconButtonAdapter = (IconButtonAdapter) this.third;
                ImageView imageView2 = (ImageView) this.fourth;
                int i2 = 0;
                boolean z2 = false;
                // Select all teams; if all were already selected, clear them instead
                while (true) {
                    AppDataStore appDataStore2 = AppDataStore.instance;
                    // Example: with teams A, B and C and the list holding A, the first pass adds B
                    // and C. A second click adds nothing, so the flag stays false and A, B and C
                    // are all removed, leaving the list empty.
                    if (i2 < appDataStore2.getTeams().length()) {
                        String optString = appDataStore2.getTeams().optJSONObject(i2).optString("short_name");
                        if (!arrayList.contains(optString)) {
                            arrayList.add(optString);
                            z2 = true;
                        }
                        i2++;
                    } else {
                        if (!z2) {
                            for (int i3 = 0; i3 < AppDataStore.instance.getTeams().length(); i3++) {
                                arrayList.remove(AppDataStore.instance.getTeams().optJSONObject(i3).optString("short_name"));
                            }
                        }
                        // The chip info and adapter refresh only after the list is final, and the
                        // icon is then set from that list.
                        chipInfo.onRefresh();
                        iconButtonAdapter.notifyDataSetChanged();
                        TransferListView.updateTeamFilterIcon(imageView2, arrayList);
                        return;
                    }
                }
            // Hands the three library objects, the activity and the clicked view to the static q0
            // method of b2.
            case 12:
                com.applovin.impl.b2.q0((com.applovin.impl.b2) this.first, (com.applovin.impl.sdk.ad.b) this.second,
                        (com.applovin.impl.sdk.l) this.third, (Activity) this.fourth, view);
                return;
            // Every action not matched above ends here and goes to the static q0 method of c2 with
            // the same argument layout.
            default:
                com.applovin.impl.c2.q0((com.applovin.impl.c2) this.first, (com.applovin.impl.sdk.ad.b) this.second,
                        (com.applovin.impl.sdk.l) this.third, (Activity) this.fourth, view);
                return;
        }
    }
}
