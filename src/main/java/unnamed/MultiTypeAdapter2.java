/*
 * A single RecyclerView adapter that serves eight different lists, chosen by the kind byte each
 * constructor fixes: news rows (0), a player comparison grid (1), transfer rows (2), join and
 * create league pages (3), head-to-head standings tabs (4), eight onboarding pages (5), player
 * info tabs (6) and league standings tabs (7 and any other value). Each constructor stores an
 * owner in source and the kind's data in items. Every override switches on kind and casts those
 * two fields to the types that kind expects. For kinds 1 through 7 the position doubles as the
 * view type, so onCreateViewHolder picks a layout or page by position and onBindViewHolder then
 * fills it. For kind 3, binding also writes widget references back into the owning view. Kinds 4,
 * 6 and 7 wrap views taken from their owner and bind no data.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The adapter uses the raw RecyclerView.Adapter type, so every holder arrives as a plain
 * ViewHolder and each bind branch casts it to the holder class that the matching create branch
 * returned.
 */
public final class MultiTypeAdapter2 extends RecyclerView.Adapter {
    // Selects which list this adapter serves; set by the constructor.
    public final byte kind;

    /**
     * Owner of the list, whose fields the branches read; for kind 5 it instead holds the
     * LayoutInflater built from the onboarding view's context.
     */
    public final Object source;
    /**
     * The kind's data: an ArrayList for kinds 0, 2, 4 and 7, a String[] of labels for kinds 3 and
     * 6, the static-data elements JSONArray for kind 1, and the OnboardingView itself for kind 5.
     * Its runtime type must match the cast getItemCount makes for the kind, or a
     * ClassCastException follows.
     */
    public final Object items;

    /**
     * Head-to-head standings, kind 4: items holds the tab titles, and their number decides how
     * many pages exist.
     */
    public MultiTypeAdapter2(H2hStandingsView h2hStandingsView) {
        this.kind = 4;
        this.source = h2hStandingsView;
        this.items = new ArrayList();
        ArrayList arrayList = (ArrayList) this.items;
        arrayList.add(h2hStandingsView.activity.getString(R.string.standings_tab_standings));
        Context context = h2hStandingsView.activity;
        arrayList.add(context.getString(R.string.standings_tab_matches));
        // The count is fixed here from newEntriesShown, so changing that flag later does not by
        // itself add or remove the third tab for this adapter.
        if (h2hStandingsView.newEntriesShown) {
            arrayList.add(context.getString(R.string.standings_tab_new_entries));
        }
    }

    @Override
    public final int getItemCount() {
        // Kind 1 counts the shared static selectedIds list rather than its own items, which hold
        // every element. Kind 5 always reports eight pages, matching the eight layouts in
        // onCreateViewHolder.
        switch (this.kind) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ComparePlayersView.selectedIds.size();
            case 2:
                return ((ArrayList) this.items).size();
            case 3:
                return ((String[]) this.items).length;
            case 4:
                return ((ArrayList) this.items).size();
            case 5:
                return 8;
            case 6:
                return ((String[]) this.items).length;
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public final int getItemViewType(int i2) {
        // Returning the position gives each position its own view type, so RecyclerView never
        // recycles a holder from one position into another, and each page or comparison column
        // keeps its own views. Kind 0 and any kind above 7 use the default type.
        switch (this.kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return i2;
            default:
                return super.getItemViewType(i2);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder oVar, int i2) {
        String stringValue;
        switch (this.kind) {
            case 0:
                // Kind 0, one news row. Any exception while binding, such as a failed cast, is
                // printed and binding stops where it got to.
                NewsItemViewHolder newsItemViewHolder = (NewsItemViewHolder) oVar;
                try {
                    NewsItem newsItem = (NewsItem) ((ArrayList) this.items).get(i2);
                    newsItemViewHolder.title.setText(newsItem.title);
                    newsItemViewHolder.description.setText(Html.fromHtml(newsItem.description));
                    newsItemViewHolder.source.setText(newsItem.source);
                    // pubDate is treated as epoch milliseconds and printed as a two-digit day, the
                    // full month name and a four-digit year in the device locale.
                    newsItemViewHolder.pubDate.setText(new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Long.valueOf(newsItem.pubDate)));
                    newsItemViewHolder.parent.setOnClickListener(new ActionClickListener2(this, newsItem, (byte) 6));
                    newsItemViewHolder.parent.setOnLongClickListener(new ItemLongClickListener(this, newsItem, (byte) 2));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            case 1:
                // Kind 1, one column per selected player. The element is found by the id at this
                // position in selectedIds. Each stat except the last entry of playerStats fills
                // the TextView at the same child index that onCreateViewHolder created.
                ComparePlayersView comparePlayersView = (ComparePlayersView) this.source;
                Context context = comparePlayersView.activity;
                JSONArray statList = comparePlayersView.playerStats;
                CompareViewHolder compareViewHolder = (CompareViewHolder) oVar;
                JSONArray staticElements = (JSONArray) this.items;
                int intValue = ((Integer) ComparePlayersView.selectedIds.get(i2)).intValue();
                JSONObject findElementById = AppDataStore.findElementById(intValue, staticElements);
                // This bound must match the loop in onCreateViewHolder, which creates one TextView
                // per stat with the same length() - 1 limit; past it getChildAt returns null.
                for (int i3 = 0; i3 < statList.length() - 1; i3++) {
                    JSONObject statConfig = statList.optJSONObject(i3);
                    TextView statTextView = (TextView) compareViewHolder.cells.getChildAt(i3);
                    // Stats whose key contains "transfer" are parsed as a number and grouped in UK
                    // style, so 1234567 shows as 1,234,567; parseDouble throws on a non-numeric
                    // value. Money stats get a pound sign before the raw value, so 7.5 becomes
                    // £7.5.
                    if (statConfig.optString("key").contains("transfer")) {
                        stringValue = NumberFormat.getNumberInstance(Locale.UK).format(Double.parseDouble(TransferListView.getStatValue(findElementById, statConfig)));
                    } else {
                        stringValue = statConfig.optBoolean("money") ? "£" + TransferListView.getStatValue(findElementById, statConfig) : TransferListView.getStatValue(findElementById, statConfig);
                    }
                    String optString = statConfig.optString("key");
                    // highlights maps a stat key to the value to highlight; a key with no entry
                    // gives null, which leads to the plain-text branch.
                    Double highlightValue = (Double) comparePlayersView.highlights.get(optString);
                    // The best value of a stat is shown bold and coloured.
                    if (highlightValue != null && highlightValue.doubleValue() == ComparePlayersView.getStatNumber(optString, findElementById)) {
                        CardTextBuilder styledText = AppDataStore.styleTextAsBadge(statTextView);
                        styledText.style = 2;
                        styledText.append(stringValue, context.getColor(AppDataStore.secondaryContainerColorRes), context.getColor(AppDataStore.actionColorRes));
                        statTextView.setText(styledText.build());
                        // Style 1 is Typeface.BOLD, applied on top of the view's current typeface
                        // family.
                        statTextView.setTypeface(statTextView.getTypeface(), 1);
                    } else {
                        statTextView.setText(stringValue);
                    }
                    // The content description always gets the plain string, so accessibility
                    // services read the value without the badge spans.
                    statTextView.setContentDescription(stringValue);
                }
                return;
            case 2:
                // Kind 2: StatusFragment.bindPlayerRow fills the row from the JSONObject at this
                // position, and the click listener is given the position rather than the object.
                TransferRowHolder transferRowHolder = (TransferRowHolder) oVar;
                StatusFragment.bindPlayerRow((JSONObject) ((ArrayList) this.items).get(i2), transferRowHolder.row);
                transferRowHolder.row.setOnClickListener(new PositionClickListener(this, i2, (byte) 2));
                return;
            case 3:
                // Kind 3: position 0 is the join page and position 1 the create page. Each branch
                // stores widget references in fields of the CreateJoinLeagueView, which the
                // LeagueClickListener built on that same view also receives.
                JoinCreateViewHolder joinCreateViewHolder = (JoinCreateViewHolder) oVar;
                CreateJoinLeagueView createJoinLeagueView = (CreateJoinLeagueView) this.source;
                ActivityMain activityMain = createJoinLeagueView.activity;
                if (i2 == 0) {
                    View view = joinCreateViewHolder.contentView;
                    // Only the chooser section starts visible; the private and public sections
                    // start hidden (visibility 0 is VISIBLE, 8 is GONE).
                    createJoinLeagueView.page1Layout = (LinearLayout) view.findViewById(R.id.chooseLeague);
                    createJoinLeagueView.page1Layout.setVisibility(0);
                    createJoinLeagueView.page2Layout = (LinearLayout) view.findViewById(R.id.privateLeague);
                    createJoinLeagueView.page2Layout.setVisibility(8);
                    createJoinLeagueView.page3Layout = (LinearLayout) view.findViewById(R.id.publicLeague);
                    createJoinLeagueView.page3Layout.setVisibility(8);
                    // One listener, built with byte 0, serves all six buttons on this page.
                    LeagueClickListener clickListener = new LeagueClickListener(createJoinLeagueView, (byte) 0);
                    view.findViewById(R.id.Button1).setOnClickListener(clickListener);
                    Button btnJoin = (Button) view.findViewById(R.id.Button2);
                    btnJoin.setOnClickListener(clickListener);
                    view.findViewById(R.id.Button3).setOnClickListener(clickListener);
                    view.findViewById(R.id.Button4).setOnClickListener(clickListener);
                    view.findViewById(R.id.button3).setOnClickListener(clickListener);
                    view.findViewById(R.id.ffmLeaguebtn).setOnClickListener(clickListener);
                    LinearLayout ffmLeagueLayout = (LinearLayout) view.findViewById(R.id.ffmLeague);
                    createJoinLeagueView.nameInputLayout = (TextInputLayout) view.findViewById(R.id.textInputLayout1);
                    createJoinLeagueView.nameInputEdit = (TextInputEditText) view.findViewById(R.id.editText1);
                    AppDataStore instance = AppDataStore.instance;
                    // A non-empty currentScreen drives the page by itself. Button1 is clicked in
                    // code and the name field is prefilled with that text. Then either
                    // currentScreen is cleared and the guest login dialog is shown, so a later
                    // bind takes the other branch, or button3 is clicked.
                    if (!TextUtils.isEmpty(instance.currentScreen)) {
                        view.findViewById(R.id.Button1).callOnClick();
                        createJoinLeagueView.nameInputEdit.setText(instance.currentScreen);
                        if (instance.fetchInProgress) {
                            instance.currentScreen = "";
                            AppDataStore.showGuestLoginDialog(activityMain);
                        } else {
                            view.findViewById(R.id.button3).callOnClick();
                        }
                    } else {
                        // The app's own league is offered only when the entry is not in it yet.
                        boolean alreadyJoined = false;
                        try {
                            // Compares the misc JSON id with the id of each classic league of the
                            // entry. If a lookup throws, for example because the entry has no
                            // leagues object, the exception is printed, alreadyJoined stays false
                            // and the league is offered.
                            String optString2 = instance.getMiscJson().optString("id");
                            JSONArray optJSONArray = instance.getEntry().optJSONObject("leagues").optJSONArray("classic");
                            for (int i4 = 0; i4 < optJSONArray.length(); i4++) {
                                if (optJSONArray.optJSONObject(i4).optString("id").equals(optString2)) {
                                    alreadyJoined = true;
                                    break;
                                }
                            }
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        if (!alreadyJoined) {
                            ffmLeagueLayout.setVisibility(0);
                        }
                    }
                    // When getNextEventId() returns -1, the join button is disabled and its
                    // explanation text is shown. The create page applies the same rule to its back
                    // button.
                    if (AppDataStore.instance.getNextEventId() == -1) {
                        btnJoin.setEnabled(false);
                        view.findViewById(R.id.joinBtnDisabledText).setVisibility(0);
                        return;
                    }
                    return;
                }
                if (i2 != 1) {
                    return;
                }
                // The create page binds its own fields. The ids editText1, Button1 and Button2
                // resolve inside this page's inflated view, not the join page's, so they give
                // different widgets from those stored on page 0.
                View view2 = joinCreateViewHolder.contentView;
                createJoinLeagueView.leagueLayout = (LinearLayout) view2.findViewById(R.id.chooseLeague);
                createJoinLeagueView.leagueLayout.setVisibility(0);
                createJoinLeagueView.sizeLayout = (LinearLayout) view2.findViewById(R.id.classicLeague);
                createJoinLeagueView.sizeLayout.setVisibility(8);
                createJoinLeagueView.optionsLayout = (LinearLayout) view2.findViewById(R.id.h2hLeague);
                createJoinLeagueView.optionsLayout.setVisibility(8);
                // Listener built with byte 1 serves the four buttons of this page.
                LeagueClickListener clickListener2 = new LeagueClickListener(createJoinLeagueView, (byte) 1);
                createJoinLeagueView.submitButton = (Button) view2.findViewById(R.id.button1);
                createJoinLeagueView.submitButton.setOnClickListener(clickListener2);
                createJoinLeagueView.cancelButton = (Button) view2.findViewById(R.id.button2);
                createJoinLeagueView.cancelButton.setOnClickListener(clickListener2);
                createJoinLeagueView.passwordLayout = (TextInputLayout) view2.findViewById(R.id.textInputLayout01);
                createJoinLeagueView.confirmLayout = (TextInputLayout) view2.findViewById(R.id.textInputLayout02);
                createJoinLeagueView.passwordInput = (TextInputEditText) view2.findViewById(R.id.editText1);
                createJoinLeagueView.confirmInput = (TextInputEditText) view2.findViewById(R.id.editText2);
                createJoinLeagueView.nextButton = (Button) view2.findViewById(R.id.Button1);
                createJoinLeagueView.nextButton.setOnClickListener(clickListener2);
                createJoinLeagueView.backButton = (Button) view2.findViewById(R.id.Button2);
                createJoinLeagueView.backButton.setOnClickListener(clickListener2);
                if (AppDataStore.instance.getNextEventId() == -1) {
                    createJoinLeagueView.backButton.setEnabled(false);
                    view2.findViewById(R.id.createBtnDisabledText).setVisibility(0);
                }
                // The first dropdown lists every event from 1 to getEventCount(), each shown as
                // the gameweek prefix followed by getGameweekName.
                ArrayAdapter arrayAdapter = new ArrayAdapter(activityMain, R.layout.dropdown_item);
                for (int i5 = 1; i5 <= AppDataStore.instance.getEventCount(); i5++) {
                    arrayAdapter.add(activityMain.getString(R.string.common_label_gameweek_prefix) + AppDataStore.getGameweekName(i5));
                }
                AppDataStore instance2 = AppDataStore.instance;
                createJoinLeagueView.sizeDropdown = (AutoCompleteTextView) view2.findViewById(R.id.dropdownText1);
                createJoinLeagueView.sizeDropdown.setAdapter(arrayAdapter);
                int currentEvent = instance2.getNextEventId() > 0 ? instance2.getNextEventId() - 1 : 0;
                // Preselects the current event. For example, when getNextEventId() returns 5, item
                // index 4 is chosen, which is the label for event 5. When it returns 0 or less,
                // the first entry is chosen.
                createJoinLeagueView.sizeDropdown.setText((String) arrayAdapter.getItem(currentEvent), false);
                // The second dropdown starts at the next event, or at 1 when getNextEventId() is 0
                // or less. With a next event of 36 and 38 events, it offers events 36, 37 and 38.
                int startEvent = instance2.getNextEventId() > 0 ? instance2.getNextEventId() : 1;
                ArrayAdapter arrayAdapter2 = new ArrayAdapter(activityMain, R.layout.dropdown_item);
                for (int currentEvent2 = startEvent; currentEvent2 <= AppDataStore.instance.getEventCount(); currentEvent2++) {
                    arrayAdapter2.add(activityMain.getString(R.string.common_label_gameweek_prefix) + AppDataStore.getGameweekName(currentEvent2));
                }
                AppDataStore instance3 = AppDataStore.instance;
                createJoinLeagueView.typeDropdown = (AutoCompleteTextView) view2.findViewById(R.id.dropdownText2);
                createJoinLeagueView.typeDropdown.setOnItemClickListener(new GameweekItemClickListener(createJoinLeagueView, (byte) 3));
                createJoinLeagueView.typeDropdown.setAdapter(arrayAdapter2);
                // selectedSizeIndex is reset to 0 to match the first item shown in the dropdown.
                createJoinLeagueView.selectedSizeIndex = 0;
                createJoinLeagueView.typeDropdown.setText((String) arrayAdapter2.getItem(0), false);
                // This adapter is built from selectedModeIndex as it stands before this bind; the
                // branch below resets that field to 0 only afterwards.
                ArrayAdapter arrayAdapterCreateDropdownAdapter = CreateJoinLeagueView.createDropdownAdapter(activityMain, createJoinLeagueView.selectedModeIndex);
                AutoCompleteTextView dropdownText3 = (AutoCompleteTextView) view2.findViewById(R.id.dropdownText3);
                dropdownText3.setOnItemClickListener(new ModeItemClickListener(createJoinLeagueView, dropdownText3, (byte) 0));
                dropdownText3.setAdapter(arrayAdapterCreateDropdownAdapter);
                createJoinLeagueView.selectedTypeIndex = 0;
                dropdownText3.setText((String) arrayAdapterCreateDropdownAdapter.getItem(0), false);
                // startEvent is at least 1, so what decides this branch is whether any events
                // follow startEvent. When startEvent is the last event, the whole input at
                // textInputLayout4 is hidden instead.
                if (startEvent > 0 && instance3.getEventCount() != startEvent) {
                    ArrayAdapter arrayAdapter3 = new ArrayAdapter(activityMain, R.layout.dropdown_item);
                    // Offers "none", then 1 up to the smaller of 3 and eventCount - startEvent.
                    // With 38 events and a start of 36 that gives none, 1, 2; with a start of 30
                    // it gives none, 1, 2, 3.
                    for (int i7 = 0; i7 <= 3 && i7 <= AppDataStore.instance.getEventCount() - startEvent; i7++) {
                        arrayAdapter3.add(i7 == 0 ? activityMain.getString(R.string.common_label_none) : Integer.toString(i7));
                    }
                    AutoCompleteTextView dropdownText4 = (AutoCompleteTextView) view2.findViewById(R.id.dropdownText4);
                    dropdownText4.setAdapter(arrayAdapter3);
                    createJoinLeagueView.selectedModeIndex = 0;
                    dropdownText4.setText((String) arrayAdapter3.getItem(0), false);
                    dropdownText4.setOnItemClickListener(new ShareCountItemClickListener(createJoinLeagueView, startEvent, dropdownText3, (byte) 0));
                    return;
                }
                view2.findViewById(R.id.textInputLayout4).setVisibility(8);
                return;
            case 4:
                // Kinds 4, 6 and 7 set nothing here. Their holders wrap views taken from the
                // owning view in onCreateViewHolder.
                H2hViewHolder h2hViewHolder = (H2hViewHolder) oVar;
                return;
            case 5:
                // Kind 5: pageView is the linearLayout found in onCreateViewHolder. Pages 1, 2, 3,
                // 4 and 6 pass literal substrings of their text to EmphasisText.emphasize with a
                // 1.2 relative size and onboarding_color. Page 7 wires its final button, and pages
                // 0 and 5 need nothing.
                View view3 = ((OnboardingViewHolder) oVar).pageView;
                int color = view3.getContext().getColor(R.color.onboarding_color);
                if (i2 == 1) {
                    TextView textView = (TextView) view3.findViewById(R.id.textView1);
                    EmphasisText emphasisText = new EmphasisText(textView.getText());
                    emphasisText.emphasize("£100", SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(color));
                    textView.setText(emphasisText);
                    TextView textView2 = (TextView) view3.findViewById(R.id.textView3);
                    EmphasisText emphasisText2 = new EmphasisText(textView2.getText());
                    emphasisText2.emphasize("15", SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(color));
                    textView2.setText(emphasisText2);
                    return;
                }
                if (i2 == 2) {
                    TextView textView3 = (TextView) view3.findViewById(R.id.textView1);
                    EmphasisText emphasisText3 = new EmphasisText(textView3.getText());
                    // Page 2 passes three separate substrings, each with its own newly made pair
                    // of spans.
                    emphasisText3.emphasize("2", SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(color));
                    emphasisText3.emphasize("5", SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(color));
                    emphasisText3.emphasize("3", SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(color));
                    textView3.setText(emphasisText3);
                    return;
                }
                if (i2 == 3) {
                    TextView textView4 = (TextView) view3.findViewById(R.id.textView1);
                    EmphasisText emphasisText4 = new EmphasisText(textView4.getText());
                    emphasisText4.emphasize("three", SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(color));
                    textView4.setText(emphasisText4);
                    return;
                }
                if (i2 == 4) {
                    TextView textView5 = (TextView) view3.findViewById(R.id.textView1);
                    EmphasisText emphasisText5 = new EmphasisText(textView5.getText());
                    emphasisText5.emphasize("11", SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(color));
                    textView5.setText(emphasisText5);
                    return;
                }
                if (i2 == 6) {
                    TextView textView6 = (TextView) view3.findViewById(R.id.textView1);
                    EmphasisText emphasisText6 = new EmphasisText(textView6.getText());
                    emphasisText6.emphasize("doubled", SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(color));
                    textView6.setText(emphasisText6);
                    return;
                }
                if (i2 == 7) {
                    view3.findViewById(R.id.finalBtn).setOnClickListener(new ActionClickListener(this, (byte) 25));
                    return;
                }
                return;
            case 6:
                PlayerViewHolder playerViewHolder = (PlayerViewHolder) oVar;
                return;
            default:
                LeagueViewHolder leagueViewHolder = (LeagueViewHolder) oVar;
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        int layoutRes;
        switch (this.kind) {
            case 0:
                // Kind 0 inflates one news row without attaching it (attachToRoot false);
                // RecyclerView adds it to the list itself.
                View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_rss_item, viewGroup, false);
                return new NewsItemViewHolder(this, viewInflate);
            case 1:
                ComparePlayersView comparePlayersView = (ComparePlayersView) this.source;
                BottomSheetActivity bottomSheetActivity = comparePlayersView.activity;
                // Kind 1 builds each column in code. It is a vertical LinearLayout barWidth wide
                // with wrap-content height (-2), holding one TextView per stat. Each TextView
                // fills the width (-1) and is rowHeight tall.
                LinearLayout linearLayout = new LinearLayout(bottomSheetActivity);
                linearLayout.setOrientation(1);
                linearLayout.setLayoutParams(new FrameLayout.LayoutParams((int) comparePlayersView.barWidth, -2));
                for (int i4 = 0; i4 < comparePlayersView.playerStats.length() - 1; i4++) {
                    TextView textView = new TextView(bottomSheetActivity);
                    textView.setLayoutParams(new FrameLayout.LayoutParams(-1, (int) comparePlayersView.rowHeight));
                    // Gravity 81 is BOTTOM (80) plus CENTER_HORIZONTAL (1). Text size unit 0 is
                    // pixels, so baseTextSize is taken as a pixel size.
                    textView.setGravity(81);
                    textView.setTextSize(0, AppDataStore.baseTextSize);
                    textView.setSingleLine();
                    AppUiUtils.applyBackground(textView, 0, 2, false);
                    linearLayout.addView(textView);
                }
                // Only the column with view type 0, the first one, gets the global layout action.
                // Since every column has its own view type, this is added once per created first
                // column.
                if (i2 == 0) {
                    linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(this, linearLayout, (byte) 5));
                }
                return new CompareViewHolder(linearLayout);
            case 2:
                // Kind 2 inflates from the ComparePlayersView's activity, so the source given to
                // the generic constructor must be a ComparePlayersView.
                TableRow rowView = (TableRow) LayoutInflater.from(((ComparePlayersView) this.source).activity).inflate(R.layout.transferlist_item, viewGroup, false);
                // The row height is 1.2 times iconSize, and the lastTxt column is removed so
                // this row omits it.
                rowView.setLayoutParams(new TableRow.LayoutParams(-1, (int) (AppDataStore.iconSize * 1.2f)));
                rowView.removeView(rowView.findViewById(R.id.lastTxt));
                TransferRowHolder transferRowHolder = new TransferRowHolder(rowView);
                return transferRowHolder;
            case 3:
                CreateJoinLeagueView createJoinLeagueView = (CreateJoinLeagueView) this.source;
                // Kind 3 knows only two pages. Any other view type goes to Assertions2.fail, and
                // the method returns null.
                if (i2 == 0) {
                    layoutRes = R.layout.joinleague;
                } else {
                    if (i2 != 1) {
                        Assertions2.fail(StringFormatter.format(i2, "Unexpected value: "));
                        return null;
                    }
                    layoutRes = R.layout.createleague;
                }
                ViewGroup pageGroup = (ViewGroup) LayoutInflater.from(createJoinLeagueView.activity).inflate(layoutRes, viewGroup, false);
                JoinCreateViewHolder joinCreateViewHolder2 = new JoinCreateViewHolder(pageGroup);
                // contentView is set here because onBindViewHolder reads it for both pages.
                joinCreateViewHolder2.contentView = pageGroup;
                return joinCreateViewHolder2;
            case 4:
                // Kind 4 reuses views held by H2hStandingsView: 0 is standings, 1 is matches, and
                // any other position gets the new entries view.
                H2hStandingsView h2hStandingsView = (H2hStandingsView) this.source;
                View pageView;
                if (i2 == 0) {
                    pageView = h2hStandingsView.standingsScroll;
                } else if (i2 == 1) {
                    pageView = h2hStandingsView.matchesView;
                } else {
                    pageView = h2hStandingsView.newEntriesScroll;
                }
                return new H2hViewHolder(pageView);
            case 5:
                // Kind 5 maps view types 0 to 7 onto the eight onboarding layouts, in line with
                // getItemCount returning 8.
                switch (i2) {
                    case 0:
                        layoutRes = R.layout.onboarding_page1;
                        break;
                    case 1:
                        layoutRes = R.layout.onboarding_page2;
                        break;
                    case 2:
                        layoutRes = R.layout.onboarding_page3;
                        break;
                    case 3:
                        layoutRes = R.layout.onboarding_page4;
                        break;
                    case 4:
                        layoutRes = R.layout.onboarding_page5;
                        break;
                    case 5:
                        layoutRes = R.layout.onboarding_page6;
                        break;
                    case 6:
                        layoutRes = R.layout.onboarding_page7;
                        break;
                    case 7:
                        layoutRes = R.layout.onboarding_page8;
                        break;
                    default:
                        Assertions2.fail(StringFormatter.format(i2, "Unexpected value: "));
                        return null;
                }
                // For kind 5, source is the LayoutInflater made in the onboarding constructor.
                ViewGroup viewGroup2 = (ViewGroup) ((LayoutInflater) this.source).inflate(layoutRes, viewGroup, false);
                OnboardingViewHolder onboardingViewHolder = new OnboardingViewHolder(viewGroup2);
                // pageView is the inner linearLayout, not the inflated root, so onBindViewHolder
                // searches within it. When present, it is tagged with its page number.
                LinearLayout linearLayout2 = (LinearLayout) viewGroup2.findViewById(R.id.linearLayout);
                onboardingViewHolder.pageView = linearLayout2;
                if (linearLayout2 != null) {
                    linearLayout2.setTag(Integer.valueOf(i2));
                }
                return onboardingViewHolder;
            case 6:
                PlayerInfoView playerInfoView = (PlayerInfoView) this.source;
                View tabView;
                // Kind 6 maps three positions onto the PlayerInfoView's header, body and footer
                // views, matching its three tab labels; any other position fails.
                if (i2 == 0) {
                    tabView = playerInfoView.headerView;
                } else if (i2 == 1) {
                    tabView = playerInfoView.bodyView;
                } else if (i2 == 2) {
                    tabView = playerInfoView.footerView;
                } else {
                    Assertions2.fail(StringFormatter.format(i2, "Unexpected value: "));
                    return null;
                }
                PlayerViewHolder playerViewHolder = new PlayerViewHolder(tabView);
                return playerViewHolder;
            default:
                LeagueStandingsView leagueStandingsView = (LeagueStandingsView) this.source;
                // Default kind: position 0 is the standings scroll view. A later position gets the
                // entries scroll view only while hasNewEntries is true; otherwise the holder is
                // built with null.
                ScrollView scrollView = null;
                if (i2 == 0) {
                    scrollView = leagueStandingsView.standingsScroll;
                } else if (leagueStandingsView.hasNewEntries) {
                    scrollView = leagueStandingsView.entriesScroll;
                }
                LeagueViewHolder leagueViewHolder = new LeagueViewHolder(scrollView);
                return leagueViewHolder;
        }
    }

    /**
     * Onboarding, kind 5, swaps the usual roles: items keeps the OnboardingView and source keeps
     * the inflater from its context.
     */
    public MultiTypeAdapter2(OnboardingView onboardingView) {
        this.kind = 5;
        this.items = onboardingView;
        this.source = LayoutInflater.from(onboardingView.getContext());
    }

    /**
     * Kind 3: the join and create labels give exactly two pages.
     */
    public MultiTypeAdapter2(CreateJoinLeagueView createJoinLeagueView) {
        this.kind = 3;
        this.source = createJoinLeagueView;
        this.items = new String[]{createJoinLeagueView.activity.getString(R.string.league_button_join), createJoinLeagueView.activity.getString(R.string.league_button_create)};
    }

    /**
     * Kind 1 keeps the full elements array of the static data as items, used only to look up a
     * column's element by id; the column count comes from ComparePlayersView.selectedIds.
     */
    public MultiTypeAdapter2(ComparePlayersView comparePlayersView) {
        this.kind = 1;
        this.source = comparePlayersView;
        this.items = AppDataStore.instance.getStaticData().optJSONArray("elements");
    }

    /**
     * Generic constructor: the caller picks the kind. No other constructor sets kind 0 or 2, so
     * the news and transfer-row lists come only through here, with an ArrayList of NewsItem or
     * JSONObject respectively.
     */
    public MultiTypeAdapter2(Object obj, ArrayList arrayList, byte b3) {
        this.kind = b3;
        this.source = obj;
        this.items = arrayList;
    }

    /**
     * League standings, kind 7: one standings tab, plus a new entries tab only when hasNewEntries
     * is true at construction.
     */
    public MultiTypeAdapter2(LeagueStandingsView leagueStandingsView) {
        this.kind = 7;
        this.source = leagueStandingsView;
        this.items = new ArrayList();
        ArrayList arrayList = (ArrayList) this.items;
        arrayList.add(leagueStandingsView.activity.getString(R.string.standings_tab_standings));
        if (leagueStandingsView.hasNewEntries) {
            arrayList.add(leagueStandingsView.activity.getString(R.string.standings_tab_new_entries));
        }
    }

    /**
     * Kind 6: the summary, history and fixtures labels give three pages.
     */
    public MultiTypeAdapter2(PlayerInfoView playerInfoView) {
        this.kind = 6;
        this.source = playerInfoView;
        this.items = new String[]{playerInfoView.activity.getString(R.string.navigation_title_summary), playerInfoView.activity.getString(R.string.navigation_title_history), playerInfoView.activity.getString(R.string.navigation_title_fixtures)};
    }
}
