package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.FitWidthTableLayout;
import com.melvaria.ffm2.HideViewOnScrollBehavior;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.recyclerview.widget.RecyclerView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Head-to-head league screen with standings, pending entries and matches tabs. Page, filter and
 * search state live in these public fields and are read by the listeners and tasks that receive
 * this view.
 */
public final class H2hStandingsView extends FrameLayout {
    /** The tab shown first: the standings. */
    public static final int DEFAULT_INDEX = 0;
    public AsyncTask loadTask;

    public final ClickDispatcher2 pageClickListener;
    public final ViewPager2 pager;
    public final String leagueId;
    public final ActivityMain activity;

    public final ProgressBar progressBar;
    public final TabLayout tabs;


    public final ArrayList teamList = new ArrayList();
    public static final int ZERO_DEFAULT = 0;
    public MenuItem filterMenuItem;
    public MenuItem chatMenuItem;
    public JSONObject leagueData;
    public JSONObject matchesData;
    public boolean newEntriesShown = false;
    public int newEntriesPage = 1;
    public int matchesPage = 1;
    public AsyncTask refreshTask;
    public View matchesView;
    public MenuItem refreshMenuItem;
    public MenuItem shareMenuItem;
    public MenuItem sortMenuItem;
    // Menu items the main screen adds for this league: invite, favourite, admin, leave.
    public MenuItem inviteItem, favouriteItem, adminItem, leaveItem;
    public ScrollView standingsScroll;
    public int standingsPage = 1;
    public ScrollView newEntriesScroll;
    public Integer teamFilter;
    public Integer gameweekFilter;
    public String searchText = "";

    public int scoringStartGameweek = 1;
    public boolean isLargeLeague = false;


 public H2hStandingsView(ActivityMain activity, String leagueId) {
   super(activity);
   this.pageClickListener = new ClickDispatcher2(this, (byte) 8);

   this.activity = activity;
   Bundle b = new Bundle();
   b.putString("screen_class", activity.getClass().getSimpleName());
   b.putString("screen_name", "ViewH2hStandings");
   b.putString("league_id", leagueId);
   b.putString("league_type", "h2h");
   // The screen-view event is logged once per view creation, before any data loads.
   AppDataStore.logAnalyticsEvent(b, "screen_view");

   LayoutInflater inflater = LayoutInflater.from(activity);
   // Inflating with this view as root attaches the layout, so the findViewById calls below must
   // come after it.
   inflater.inflate(R.layout.standings, this);

   this.leagueId = leagueId;
   this.pager = (ViewPager2) this.findViewById(R.id.pager);
   this.tabs = (TabLayout) this.findViewById(R.id.tabs);
   this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar1);

   // THREAD_POOL_EXECUTOR lets the load run alongside other AsyncTasks instead of queuing behind
   // them on the serial executor.
   this.loadTask = new LeagueLoadTask(this, 1, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
 }

 public static void addMatchRows(ActivityMain activity, JSONArray jsonArray, ViewGroup viewGroup, String entryId) {
   for (int i = 0; i < jsonArray.length(); i++) {
     JSONObject match = jsonArray.optJSONObject(i);
     LinearLayout v = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.matches_item, viewGroup, false);
     viewGroup.addView(v);

     v.findViewById(R.id.linearLayout).setMinimumHeight(AppDataStore.instance.getScaledHeight() * 3);
     // The row is highlighted when either side is the given entry; a null or empty entryId
     // highlights nothing. The first row gets a different background style value from the rest.
     AppUiUtils.applyBackground(v, !TextUtils.isEmpty(entryId) && (entryId.equals(match.optString("entry_1_entry")) || entryId.equals(match.optString("entry_2_entry"))) ? AppDataStore.secondaryContainerColorRes : 0, i == 0 ? 1 : 2, true);

     for (int i1 = 0; i1 < 6; i1++) {
       String entry1Name = match.optString("entry_1_name");
       String entry2Name = match.optString("entry_2_name");
       // Each pass of the i1 loop fills one cell of the row: 0 the gameweek badge, 1 entry one, 2
       // the score, 3 entry two, 4 the knockout round name, 5 the result note under the match.
       if (i1 != 0) {
         if (i1 != 1) {
           if (i1 != 2) {
             if (i1 != 3) {
               if (i1 != 4) {
                 if (i1 == 5) {
                   TextView textView15 = (TextView) v.findViewById(R.id.textView16);
                   textView15.setTextSize(0, AppDataStore.baseTextSize * 0.8f);
                   String tiebreak = match.optString("tiebreak");
                   boolean isFinal = "Final".equalsIgnoreCase(match.optString("knockout_name"));
                   String winner = match.optString("winner");

                   // Android's org.json returns a JSON null from optString as the text "null", so
                   // both the empty and the "null" case mean no tiebreak. A tiebreak note wins
                   // over a bye note, and a bye note wins over a plain final winner.
                   if (!TextUtils.isEmpty(tiebreak) && !tiebreak.equalsIgnoreCase("null")) {
                     String desc;
                     switch (tiebreak) {
                       case "default":
                         desc = "virtual coin toss";
                         break;
                       case "goals_scored":
                         desc = "most goals scored";
                         break;
                       case "goals_conceded":
                         desc = "fewest goals conceded";
                         break;
                       // An unrecognised tiebreak value still shows the note, with an empty
                       // description.
                       default:
                         desc = "";
                     }
                     // Any winner value other than entry one's id, including an empty one, names
                     // entry two.
                     String whoWonCoin = winner.equals(match.optString("entry_1_entry")) ? entry1Name : entry2Name;
                     if (isFinal) {
                       String text = activity.getString(R.string.league_tiebreak_format, whoWonCoin, desc);
                       StyledTextBuilder cbuilder = new StyledTextBuilder(text);
                       cbuilder.appendText("\n🏆 ");
                       cbuilder.appendStyled(whoWonCoin, SpanFactory.bold(), SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(activity.getColor(AppDataStore.actionColorRes)));
                       textView15.setText(cbuilder);
                     } else {
                       textView15.setText(activity.getString(R.string.league_tiebreak_format, whoWonCoin, desc));
                     }

                     textView15.setVisibility(View.VISIBLE);
                   } else if (match.optBoolean("is_bye")) {
                     // On a bye the side whose name is "bye" is the missing one, so the other side
                     // is the one that progressed.
                     String whoGotBye = entry1Name.equalsIgnoreCase("bye") ? entry2Name : entry1Name;
                     StringBuilder sb = new StringBuilder(whoGotBye).append(" progressed with a bye due to their GW");
                     AppDataStore gameWeekTools = AppDataStore.instance;
                     int optInt = match.optInt("event");
                     gameWeekTools.getClass();
                     // The bye is decided by the gameweek before the match: a match with event 20
                     // names gameweek 19 here, unlike the badge in cell 0, which uses the event
                     // itself.
                     String text = sb.append(AppDataStore.getGameweekName(optInt - 1)).append(" score").toString();

                     if (isFinal) {
                       StyledTextBuilder cbuilder = new StyledTextBuilder(text);
                       cbuilder.appendText("\n🏆 ");
                       cbuilder.appendStyled(whoGotBye, SpanFactory.bold(), SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(activity.getColor(AppDataStore.actionColorRes)));
                       textView15.setText(cbuilder);
                     } else {
                       textView15.setText(text);
                     }

                     textView15.setVisibility(View.VISIBLE);
                   } else if (isFinal) {
                     if (!TextUtils.isEmpty(winner) && !winner.equalsIgnoreCase("null")) {
                       String winnerName = winner.equals(match.optString("entry_1_entry")) ? entry1Name : entry2Name;
                       StyledTextBuilder cbuilder = new StyledTextBuilder("🏆 ");
                       cbuilder.appendStyled(winnerName, SpanFactory.bold(), SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(activity.getColor(AppDataStore.actionColorRes)));
                       textView15.setText(cbuilder);
                       textView15.setVisibility(View.VISIBLE);
                     } else {
                       // A final without a winner yet shows no note.
                       textView15.setVisibility(View.GONE);
                     }
                   } else {
                     textView15.setVisibility(View.GONE);
                   }
                 }
               } else {
                 TextView textView15 = (TextView) v.findViewById(R.id.textView15);
                 textView15.setTextSize(0, AppDataStore.baseTextSize * 0.8f);
                 String knockoutName = match.optString("knockout_name");

                 // Cell 4 is hidden when the match has no knockout round name.
                 if (!TextUtils.isEmpty(knockoutName) && !knockoutName.equalsIgnoreCase("null")) {
                   textView15.setText(knockoutName);
                 } else {
                   textView15.setVisibility(View.GONE);
                 }
               }
             } else {
               TextView textView13 = (TextView) v.findViewById(R.id.textView14);
               textView13.setTextSize(0, AppDataStore.baseTextSize);
               String entry2Entry = match.optString("entry_2_entry");
               String entry2PlayerName = match.optString("entry_2_player_name");
               boolean isEntry2Empty = TextUtils.isEmpty(entry2Entry) || entry2Entry.equalsIgnoreCase("null");

               // Same rule as entry one: an empty side of a bye is hidden but keeps its space.
               if (match.optBoolean("is_bye") && isEntry2Empty) {
                 textView13.setVisibility(View.INVISIBLE);
               } else {
                 StyledTextBuilder cbuilder = new StyledTextBuilder();
                 cbuilder.appendText(entry2Name);
                 cbuilder.appendStyled("\n" + entry2PlayerName, SpanFactory.relativeSize(0.8f), SpanFactory.foregroundColor(activity.getColor(AppDataStore.accentColor)));

                 if (!isEntry2Empty) {
                   AppUiUtils.applyBackground(textView13, 0, 1, true);
                   textView13.setOnClickListener(new TeamClickListener(activity, entry2Entry, match, (byte) 1));
                   textView13.setOnLongClickListener(new TeamLongClickListener(activity, entry2Entry, entry2Name, entry2PlayerName, (byte) 1));
                 }

                 textView13.setText(cbuilder);
               }
             }
           } else {
             TextView textView11 = (TextView) v.findViewById(R.id.textView13);
             textView11.setTextSize(0, AppDataStore.baseTextSize);
             // A match counts as played once its event is at or before the current event, e.g.
             // event 12 with current event 12 shows the score. A bye shows "not applicable" even
             // when played.
             boolean isPlayed = (match.optInt("event") <= AppDataStore.instance.getCurrentEventId());
             AppUiUtils.applyOutlineBackground(textView11, isPlayed || match.optBoolean("is_bye"));

             if (match.optBoolean("is_bye")) {
               textView11.setText(activity.getString(R.string.common_label_not_applicable));
             } else if (isPlayed) {
               String text = match.optString("entry_1_points") + " - " + match.optString("entry_2_points");
               textView11.setText(new StyledTextBuilder(text));
             } else {
               textView11.setText("v");
             }
           }
         } else {
           TextView textView10 = (TextView) v.findViewById(R.id.textView12);
           textView10.setTextSize(0, AppDataStore.baseTextSize);
           String entry1Entry = match.optString("entry_1_entry");
           String entry1PlayerName = match.optString("entry_1_player_name");
           boolean isEntry1Empty = TextUtils.isEmpty(entry1Entry) || entry1Entry.equalsIgnoreCase("null");

           // INVISIBLE rather than GONE keeps the empty side's width, so the score cell stays in
           // the middle of the row.
           if (match.optBoolean("is_bye") && isEntry1Empty) {
             textView10.setVisibility(View.INVISIBLE);
           } else {
             StyledTextBuilder cbuilder = new StyledTextBuilder();
             cbuilder.appendText(entry1Name);
             cbuilder.appendStyled("\n" + entry1PlayerName, SpanFactory.relativeSize(0.8f), SpanFactory.foregroundColor(activity.getColor(AppDataStore.accentColor)));

             // Click and long-click handlers are only attached when there is a real entry id to
             // open.
             if (!isEntry1Empty) {
               AppUiUtils.applyBackground(textView10, 0, 1, true);
               textView10.setOnClickListener(new TeamClickListener(activity, entry1Entry, match, (byte) 0));
               textView10.setOnLongClickListener(new TeamLongClickListener(activity, entry1Entry, entry1Name, entry1PlayerName, (byte) 0));
             }

             textView10.setText(cbuilder);
           }
         }
       } else {
         TextView textView14 = (TextView) v.findViewById(R.id.textView11);
         // Text sizes passed with unit 0 are raw pixels, scaled from the shared base size.
         textView14.setTextSize(0, AppDataStore.baseTextSize * 0.9f);
         // Style 1 is Typeface.BOLD.
         textView14.setTypeface(textView14.getTypeface(), 1);
         String styledText = "GW " + AppDataStore.instance.getGameweekName(match.optInt("event"));

         CardTextBuilder colorAccessor13 = AppDataStore.styleTextAsBadge(textView14);
         colorAccessor13.style = 2;
         colorAccessor13.append(styledText, activity.getColor(AppDataStore.secondaryContainerColorRes), activity.getColor(AppDataStore.actionColorRes));

         textView14.setText(colorAccessor13.build());
       }
     }
   }
 }

 public static void attachHideOnScroll(View outletView, ViewGroup parentGroup) {
   outletView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(outletView, parentGroup));

   // outletView must already carry CoordinatorLayout.LayoutParams, or this cast throws ClassCastException.
   CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) outletView.getLayoutParams();
   HideViewOnScrollBehavior returnsVisibility = new HideViewOnScrollBehavior(true, true);
   coordinatorParams.setBehavior(returnsVisibility);

   // The scroll listener gets the same behavior instance that was set on the layout params, so
   // both drive one hide/show state.
   parentGroup.setOnScrollChangeListener(new HeaderScrollListener(parentGroup, outletView, returnsVisibility));
 }

 public final void showH2hMatches() {
   ActivityMain activity = this.activity;
   View inflate = LayoutInflater.from(activity).inflate(R.layout.h2h_matches, (ViewGroup) null, false);
   this.matchesView = inflate;
   // -1 is MATCH_PARENT in both directions.
   inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
   TextView textView = (TextView) inflate.findViewById(R.id.messageText);
   ScrollView scrollView = (ScrollView) inflate.findViewById(R.id.scrollView);
   View footerView = inflate.findViewById(R.id.bottomBar);
   AppDataStore.instance.applyContentPadding(footerView);
   attachHideOnScroll(footerView, scrollView);

   JSONObject jsonObject = this.matchesData;
   if (jsonObject != null) {
     JSONArray jsonArray = jsonObject.optJSONArray("results");
     // An empty results array falls through to the empty-state message below.
     if (jsonArray.length() != 0) {
       // Large leagues only load one team's matches, so the notice is added above the list.
       if (this.isLargeLeague) {
         LeagueStandingsView.addTextRow(activity, "In head-to-head leagues with more than 512 teams only matches for a single team can be viewed.", (ViewGroup) this.matchesView.findViewById(R.id.matchesLinearLayout), 0);
       }

       textView.setVisibility(View.GONE);
       scrollView.setVisibility(View.VISIBLE);
       footerView.setVisibility(View.VISIBLE);

       ViewGroup viewGroup = this.matchesView.findViewById(R.id.linearLayout1);
       // The manager's own id is highlighted for leagues it belongs to; otherwise the entry being
       // viewed is used, and with neither set no row is highlighted.
       String entryId = LeagueStandingsView.containsLeague(this.leagueId) ? AppDataStore.instance.getManagerId() : (!TextUtils.isEmpty(GameweekPageView.entryId) ? GameweekPageView.entryId : null);

       addMatchRows(activity, jsonArray, viewGroup, entryId);

       boolean hasNext = this.matchesData.optBoolean("has_next");
       View standingsFooter = inflate.findViewById(R.id.standings_footer);
       // The footer is hidden only on page 1 with no next page; on any later page it stays so the
       // user can go back.
       if (!hasNext && this.matchesPage <= 1) {
         standingsFooter.setVisibility(View.GONE);
       } else {
         standingsFooter.setVisibility(View.VISIBLE);
         TextView pageLabel = (TextView) standingsFooter.findViewById(R.id.pagenum);
         pageLabel.setTextSize(0, AppDataStore.baseTextSize);
         pageLabel.setText(activity.getString(R.string.common_label_page_format, this.matchesPage));

         Button previousBtn = (Button) standingsFooter.findViewById(R.id.previousBtn);
         if (this.matchesPage > 1) {
           previousBtn.setVisibility(View.VISIBLE);
           previousBtn.setOnClickListener(new PageButtonListener(this, (byte) 0));
         } else {
           previousBtn.setVisibility(View.INVISIBLE);
         }

         Button nextBtn = (Button) standingsFooter.findViewById(R.id.nextBtn);
         if (hasNext) {
           nextBtn.setVisibility(View.VISIBLE);
           nextBtn.setOnClickListener(new PageButtonListener(this, (byte) 1));
         } else {
           nextBtn.setVisibility(View.INVISIBLE);
         }
       }

       // Toolbar actions are refreshed once the matches view is populated.
       activity.invalidateOptionsMenu();
       Button btn = (Button) this.matchesView.findViewById(R.id.teamBtn);
       StyledTextBuilder ctb = new StyledTextBuilder(activity.getString(R.string.common_label_team));
       StringBuilder sb = new StringBuilder("\n");

       int color = activity.getColor(AppDataStore.accentColor);
       if (this.teamFilter == null) {
         sb.append(activity.getString(R.string.common_label_all_teams));
       } else {
         Integer num = this.teamFilter;
         // teamFilter is an index into teamList, not an entry id; it must be below teamList.size()
         // or get throws.
         sb.append(((JSONObject) this.teamList.get(num)).optString("entry_name"));
       }
       ctb.appendStyled(sb.toString(), SpanFactory.relativeSize(0.7f), SpanFactory.foregroundColor(color));
       btn.setText(ctb);

       // In large leagues the team button gets no listener, so the team filter cannot be changed
       // there.
       if (!this.isLargeLeague) {
         btn.setOnClickListener(new PageButtonListener(this, (byte) 2));
       }

       Button btn2 = (Button) this.matchesView.findViewById(R.id.gwBtn);
       StyledTextBuilder styledTextBuilder2 = new StyledTextBuilder(activity.getString(R.string.common_label_gameweek));
       StringBuilder stringBuilder2 = new StringBuilder("\n");
       if (this.gameweekFilter == null) {
         stringBuilder2.append(activity.getString(R.string.common_label_all_gameweeks));
       } else {
         stringBuilder2.append(activity.getString(R.string.common_label_gameweek_prefix));
         stringBuilder2.append(this.gameweekFilter);
       }

       styledTextBuilder2.appendStyled(stringBuilder2.toString(), SpanFactory.relativeSize(0.7f), SpanFactory.foregroundColor(color));
       btn2.setText(styledTextBuilder2);
       btn2.setOnClickListener(new PageButtonListener(this, (byte) 3));
       return;
     }
   }

   // Reached when matchesData is null or has no results.
   textView.setVisibility(View.VISIBLE);
   scrollView.setVisibility(View.GONE);
   footerView.setVisibility(View.GONE);

   textView.setText(activity.getString(R.string.league_h2h_empty_state));
 }

 public final void showNewEntries() {
   JSONObject optJSONObject;
   // leagueData must already be loaded; this method reads it without a null check.
   if ((optJSONObject = this.leagueData.optJSONObject("new_entries")) != null) {
     JSONArray jsonArray = optJSONObject.optJSONArray("results");
     if (jsonArray != null && jsonArray.length() > 0) {
       if (this.newEntriesScroll == null) {
         ViewGroup.LayoutParams layoutParams2 = new RecyclerView.LayoutParams(-1, -1);

         this.newEntriesScroll = new ScrollView(this.activity);
         this.newEntriesScroll.setClipToPadding(false);
         AppDataStore.instance.applyContentPadding(this.newEntriesScroll);

         this.newEntriesScroll.setLayoutParams(layoutParams2);
       } else {
         // A ScrollView holds only one direct child, so old content is removed before the new
         // column is added; adding a second child would throw IllegalStateException.
         this.newEntriesScroll.removeAllViews();
       }

       this.newEntriesScroll.setFillViewport(true);

       LinearLayout linearLayout = new LinearLayout(this.activity);
       linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
       linearLayout.setOrientation(1);
       this.newEntriesScroll.addView(linearLayout);
       // Set only when there is at least one pending entry; with no results nothing is built and
       // this flag is left as it was.
       this.newEntriesShown = true;

       MaterialCardView materialCardView = new MaterialCardView(this.activity);
       int padding = (int) this.getResources().getDimension(R.dimen.card_padding);
       materialCardView.setContentPadding(padding, 0, padding, padding);

       ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

       int margin = (int) this.getResources().getDimension(R.dimen.card_margin);
       ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);

       materialCardView.setLayoutParams(layoutParams);
       linearLayout.addView(materialCardView);

       LinearLayout cardContent = new LinearLayout(this.activity);
       materialCardView.addView(cardContent);
       cardContent.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
       cardContent.setOrientation(1);

       TextView labelLine = AppDataStore.createTextView(this.getContext());
       labelLine.setText(this.activity.getString(R.string.league_standings_pending_players));
       cardContent.addView(labelLine);

       for (int i = 0; i < jsonArray.length(); ++i) {
         JSONObject jsonObject = jsonArray.optJSONObject(i);

         // Here the viewed entry takes precedence over the manager's own id, unlike the
         // league-membership rule used for matches.
         String ownEntry = TextUtils.isEmpty(GameweekPageView.entryId) ? AppDataStore.instance.getManagerId() : GameweekPageView.entryId;

         String entry = jsonObject.optString("entry");
         String entryName = jsonObject.optString("entry_name");
         String playerName = jsonObject.optString("player_first_name") + " " + jsonObject.optString("player_last_name");

         boolean isOwnEntry = entry.equals(ownEntry);
         LinearLayout entryRow = new LinearLayout(this.activity);
         entryRow.setOrientation(0);
         entryRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
         entryRow.setMinimumHeight(AppDataStore.iconSize);

         AppUiUtils.applyBackground(entryRow, isOwnEntry ? AppDataStore.secondaryContainerColorRes : 0, 2, true);
         TextView textView = new TextView(this.activity);

         StyledTextBuilder cbuilder = new StyledTextBuilder(entryName);
         cbuilder.appendStyled("\n".concat(playerName), SpanFactory.relativeSize(0.8f), SpanFactory.foregroundColor(this.activity.getColor(AppDataStore.accentColor)));
         textView.setText(cbuilder);
         textView.setLayoutParams(new TableRow.LayoutParams(0, -1, 1.0f));

         textView.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
         // Gravity 16 | 3 is CENTER_VERTICAL | LEFT.
         textView.setGravity(16 | 3);
         textView.setTextColor(this.activity.getColor(AppDataStore.actionColorRes));
         textView.setTextSize(0, AppDataStore.baseTextSize);
         entryRow.addView(textView);

         entryRow.setTag(entry);
         entryRow.setOnClickListener(new PageButtonListener(this, (byte) 4));
         entryRow.setOnLongClickListener(new EntryLongClickListener(this, entry, entryName, playerName, (byte) 0));
         cardContent.addView(entryRow);
       }
         boolean hasNext = optJSONObject.optBoolean("has_next");
         // Pagination is shown when there is a next page or when on a later page, so going back
         // from the last page stays possible.
         if (hasNext || this.newEntriesPage > 1) {
           View footerView = LayoutInflater.from(this.activity).inflate(R.layout.standings_footer, (ViewGroup) linearLayout, false);
           linearLayout.addView(footerView);
           TextView pageNumView = footerView.findViewById(R.id.pagenum);
           // The current page number travels as the tag of the page label, which the page
           // listeners receive.
           pageNumView.setTag(this.newEntriesPage);
           pageNumView.setTextSize(0, AppDataStore.baseTextSize);
           pageNumView.setText(this.activity.getString(R.string.common_label_page_format, this.newEntriesPage));
           pageNumView.setOnClickListener(this.pageClickListener);
           Button previousBtn = (Button) footerView.findViewById(R.id.previousBtn);
           if (this.newEntriesPage > 1) {
             previousBtn.setOnClickListener(new PageNavListener(this, pageNumView, (byte) 2));
           } else {
             previousBtn.setVisibility(View.INVISIBLE);
           }

           Button nextBtn2 = (Button) footerView.findViewById(R.id.nextBtn);
           if (hasNext) {
             nextBtn2.setOnClickListener(new PageNavListener(this, pageNumView, (byte) 3));
           } else {
             nextBtn2.setVisibility(View.INVISIBLE);
           }

       }
     }
   }
 }

 public final void showStandings() {
   if (this.standingsScroll == null) {
     this.standingsScroll = new ScrollView(this.activity);
     this.standingsScroll.setClipToPadding(false);
     AppDataStore.instance.applyContentPadding(this.standingsScroll);
     this.standingsScroll.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
   } else {
     // Reused scroll view is emptied first because a ScrollView accepts only one direct child.
     this.standingsScroll.removeAllViews();
   }
   this.standingsScroll.setFillViewport(true);
   LinearLayout linearLayout = new LinearLayout(this.activity);
   this.standingsScroll.addView(linearLayout);
   linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
   linearLayout.setOrientation(1);
   // Gravity 48 is TOP, so short tables sit at the top of the filled viewport.
   linearLayout.setGravity(48);
   JSONObject optJSONObject;
   // No standings object and an empty results array both show the same waiting message; an empty
   // array also mentions the scoring start when it is after gameweek 1.
   if ((optJSONObject = this.leagueData.optJSONObject("standings")) == null) {
     LeagueStandingsView.addCenteredMessage(this.activity, "League standings will be updated after the next matches", linearLayout);
     return;
   }
   JSONArray jsonArray;
   if ((jsonArray = optJSONObject.optJSONArray("results")) != null) {
     if (jsonArray.length() == 0) {
       if (this.scoringStartGameweek > 1) {
         AppDataStore gameWeekTools = AppDataStore.instance;
         int gameweek = this.scoringStartGameweek;
         gameWeekTools.getClass();
         LeagueStandingsView.addTextRow(this.activity, "League scoring will start in Gameweek " + AppDataStore.getGameweekName(gameweek) + ".", linearLayout, null);
       }
       LeagueStandingsView.addCenteredMessage(this.activity, "League standings will be updated after the next matches", linearLayout);
       return;
     }
     if (jsonArray.length() > 0) {
       if (this.scoringStartGameweek > 1) {
         AppDataStore gameWeekTools2 = AppDataStore.instance;
         int gameweek = this.scoringStartGameweek;
         gameWeekTools2.getClass();
         LeagueStandingsView.addTextRow(this.activity, "League scoring started in Gameweek " + AppDataStore.getGameweekName(gameweek) + ".", linearLayout, null);
       }
       ActivityMain me = this.activity;
       me.getClass();
       String s = "";
       try {
         // Any failure reading the game status leaves s empty, so the recalculation notice is
         // simply not shown.
         s = me.moreToolsPage.statusFragment.statusJSON.optString("leagues");
       }
       catch (Exception ex) {}
       if (s.contains("Updating")) {
         LeagueStandingsView.addTextRow(this.activity, "League tables are currently being re-calculated. The table below may still contain old data.", linearLayout, null);
       }
       MaterialCardView materialCardView = new MaterialCardView(this.activity);
       int padding = (int) this.getResources().getDimension(R.dimen.card_padding);
       materialCardView.setContentPadding(padding, 0, padding, padding);
       ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
       int margin = (int) this.getResources().getDimension(R.dimen.card_margin);
       ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
       materialCardView.setLayoutParams(layoutParams);
       linearLayout.addView(materialCardView);

       TableLayout tableLayout = new FitWidthTableLayout(this.activity);
       tableLayout.setLayoutParams(new TableLayout.LayoutParams(-1, -2));
       tableLayout.setPadding(0, padding, 0, 0);
       tableLayout.setStretchAllColumns(true);
       // Only the team column may shrink, so long team names wrap instead of squeezing the numeric
       // columns.
       tableLayout.setColumnShrinkable(1, true);
       materialCardView.addView(tableLayout);

       TableRow tableRow = new TableRow(this.activity);
       tableRow.setLayoutParams(new TableRow.LayoutParams(-1, -2));
       AppUiUtils.applyBackground(tableRow, AppDataStore.secondaryContainerColorRes, 1, false);

       for (int i = 0; i < 7; i++) {
         TextView textView = new TextView(this.activity);
         if (i == 0) {
           textView.setText("#");
           // The tag holds the tooltip text; headers with a tag get the tooltip marker below, and
           // the team header has none.
           textView.setTag(this.activity.getString(R.string.standings_tooltip_rank));
         }
         else if (i == 1) {
           textView.setText(this.activity.getString(R.string.common_label_team));
         }
         else if (i == 2) {
           textView.setText(this.activity.getString(R.string.standings_header_w));
           textView.setTag(this.activity.getString(R.string.standings_tooltip_wins));
         }
         else if (i == 3) {
           textView.setText(this.activity.getString(R.string.standings_header_d));
           textView.setTag(this.activity.getString(R.string.standings_tooltip_draws));
         }
         else if (i == 4) {
           textView.setText(this.activity.getString(R.string.standings_header_l));
           textView.setTag(this.activity.getString(R.string.standings_tooltip_losses));
         }
         else if (i == 5) {
           textView.setText(this.activity.getString(R.string.standings_header_s));
           textView.setTag(this.activity.getString(R.string.status_label_score));
         }
         else if (i == 6) {
           textView.setText(this.activity.getString(R.string.standings_header_p));
           textView.setTag(this.activity.getString(R.string.navigation_title_points));
         }

         textView.setGravity(16 | 3);
         textView.setLayoutParams(new TableRow.LayoutParams(-2, -2));
         textView.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
         textView.setSingleLine();
         textView.setTextColor(this.activity.getColor(AppDataStore.actionColorRes));
         textView.setTextSize(0, AppDataStore.baseTextSize);
         AppUiUtils.applyBackground(textView, 0, 1, true);
         textView.setTypeface(textView.getTypeface(), 1);

         // Headers with a tooltip get a marker span and a tooltip binding
         if (textView.getTag() != null) {
           StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
           CustomSpan[] customSpans2 = new CustomSpan[1];
           customSpans2[0] = SpanFactory.tooltipHint();
           styledTextBuilder.appendStyled(textView.getText(), customSpans2);
           textView.setText(styledTextBuilder);
           AppUiUtils.bindCopyableText(textView, textView.getTag().toString());
         }
         tableRow.addView(textView);
       }
       tableLayout.addView(tableRow);
       int rowCount = jsonArray.length();

       for (int j = 0; j < rowCount; ++j) {
         JSONObject jsonObject = jsonArray.optJSONObject(j);
         String entry = jsonObject.optString("entry");
         String entryName = jsonObject.optString("entry_name");
         String playerName = jsonObject.optString("player_name");

         TableRow entryRow = new TableRow(this.activity);
         entryRow.setLayoutParams(new TableRow.LayoutParams(-1, -2));
         entryRow.setMinimumHeight(AppDataStore.iconSize);

         // The viewed entry, or the manager's own id when none is viewed, gets the highlighted
         // background.
         AppUiUtils.applyBackground(entryRow, entry.equals(TextUtils.isEmpty(GameweekPageView.entryId) ? AppDataStore.instance.getManagerId() : GameweekPageView.entryId) ? AppDataStore.secondaryContainerColorRes : 0, 2, true);

         for (int k = 0; k < 7; ++k) {
           CharSequence text;
             TextView textView2 = new TextView(this.activity);

           if (k == 0) {
             int rank = jsonObject.optInt("rank");
             int lastRank = jsonObject.optInt("last_rank");

             // Rank movement icon: new, unchanged, up or down
             int iconRes;
             int tint;
             // A rank or last rank of 0 means no previous position, shown as new. A lower number
             // is a better place, so rank below last rank means the team moved up.
             if (rank == 0 || lastRank == 0) {
                 iconRes = R.drawable.ic_league_new;
                 tint = 0;
             }
             else if (rank == lastRank) {
                 iconRes = R.drawable.ic_league_same;
                 tint = 0;
             }
             else if (rank < lastRank) {
                 iconRes = R.drawable.ic_league_up;
                 tint = AppDataStore.positiveBgColorRes;
             }
             else {
                 iconRes = R.drawable.ic_league_down;
                 tint = AppDataStore.negativeBgColorRes;
             }
             DrawableUtils rankIcon = DrawableUtils.create(0.6f, iconRes, tint, this.activity);

             StyledTextBuilder cbuilder = new StyledTextBuilder();
             CallbackDispatcher clickDispatcher = new CallbackDispatcher(rankIcon, (byte) 6);
             CustomSpan[] customSpans3 = new CustomSpan[1];
             customSpans3[0] = new CustomSpan(clickDispatcher);
             // The icon span is carried by a single placeholder character placed before the rank
             // number.
             cbuilder.appendStyled("X", customSpans3);
             cbuilder.appendText(jsonObject.optString("rank"));
             text = cbuilder;
             // The numeric rank is stored as the cell tag, not the displayed text.
             textView2.setTag(rank);
           }
           else if (k == 1) {
             StyledTextBuilder touchInterceptor = new StyledTextBuilder(entryName);
             touchInterceptor.appendStyled("\n" + playerName, SpanFactory.relativeSize(0.8f), SpanFactory.foregroundColor(this.activity.getColor(AppDataStore.accentColor)));
             text = touchInterceptor;
             // Only the team column is marked to allow word breaks when the table fits itself to
             // the width.
             textView2.setTag(R.id.fit_width_allow_word_breaks, Boolean.TRUE);
           }
           else {
             if (k == 2) {
               text = jsonObject.optString("matches_won");
             }
             else if (k == 3) {
               text = jsonObject.optString("matches_drawn");
             }
             else if (k == 4) {
               text = jsonObject.optString("matches_lost");
             }
             else if (k == 5) {
               text = jsonObject.optString("points_for");
             }
             else {
               text = (k == 6) ? jsonObject.optString("total") : null;
             }
           }
           // Cells use MATCH_PARENT height so every cell fills the row's minimum icon-based
           // height.
           textView2.setLayoutParams(new TableRow.LayoutParams(-2, -1));
           textView2.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
           textView2.setGravity(16 | 3);
           textView2.setText(text);
           textView2.setTextColor(this.activity.getColor(AppDataStore.actionColorRes));
           textView2.setTextSize(0, AppDataStore.baseTextSize);
           entryRow.addView(textView2);
         }
         // Rows whose entry came back as JSON null get no tag and no click handlers.
         if (!entry.equalsIgnoreCase("null")) {
           entryRow.setTag(entry);
           entryRow.setOnClickListener(new PageButtonListener(this, (byte) 5));
           entryRow.setOnLongClickListener(new EntryLongClickListener(this, entry, entryName, playerName, (byte) 1));
         }
         tableLayout.addView(entryRow);
       }

       final boolean hasNext2 = optJSONObject.optBoolean("has_next");
       if (hasNext2 || this.standingsPage > 1) {
         View footerView = LayoutInflater.from(this.activity).inflate(R.layout.standings_footer, (ViewGroup) linearLayout, false);
         linearLayout.addView(footerView);
         TextView pageNumView = footerView.findViewById(R.id.pagenum);
         pageNumView.setTag(this.standingsPage);
         pageNumView.setTextSize(0, AppDataStore.baseTextSize);
         pageNumView.setText(this.activity.getString(R.string.common_label_page_format, this.standingsPage));
         pageNumView.setOnClickListener(this.pageClickListener);
         Button previousBtn = (Button) footerView.findViewById(R.id.previousBtn);
         if (this.standingsPage > 1) {
           previousBtn.setOnClickListener(new PageNavListener(this, pageNumView, (byte) 0));
         } else {
           previousBtn.setVisibility(View.INVISIBLE);
         }
         Button nextBtn = (Button) footerView.findViewById(R.id.nextBtn);
         if (hasNext2) {
           nextBtn.setOnClickListener(new PageNavListener(this, pageNumView, (byte) 1));
         } else {
           nextBtn.setVisibility(View.INVISIBLE);
         }
       }
     }
   }
 }


 public final void updateChatIcon() {
   // Menu items may not exist yet; without the chat item there is nothing to update.
   if (this.chatMenuItem == null) {
     return;
   }
   ActivityMain activityMain = this.activity;
   Drawable drawable = AppUiUtils.getDimmedDrawable(activityMain, R.drawable.ic_tab_chat);

   try {
     StringBuilder stringBuilder = new StringBuilder();
     // Chat data is keyed per league and type, e.g. league 123 reads key "123_h2h".
     stringBuilder.append(this.leagueId).append("_h2h");
     String chatKey = stringBuilder.toString();
     int unread;
     try {
       JSONObject jsonObject = AppDataStore.loadLocalLeagueData(AppDataStore.instance.cachePreferences);
       // A missing key, missing cache or any parse failure counts as zero unread, leaving the
       // plain icon.
       unread = jsonObject.optJSONObject(chatKey).optInt("unread");
     }
     catch (Exception ex) {
       ex.printStackTrace();
       unread = 0;
     }

     if (unread > 0) {
       int iconWidth = drawable.getIntrinsicWidth();
       // The badge is sized from the icon, e.g. a 60 px wide icon gives a badge value of 12.
       float f = (float) iconWidth / 5.0f;

       CountBadgeDrawable trapezoidDrawable = new CountBadgeDrawable(f, 2, AppDataStore.negativeBgColorRes, (Context) activityMain);
       trapezoidDrawable.setText(Integer.toString(unread));
       drawable = new LayerDrawable(new Drawable[]{drawable, trapezoidDrawable});
     }
   }
   catch (Exception ex) {
     ex.printStackTrace();
   }
   this.chatMenuItem.setIcon(drawable);
 }
}
