/*
 * FrameLayout that shows a team's cup matches. The constructor logs a screen view, inflates the
 * layout, binds its child views and starts a LoadTask. render() rebuilds the content list from
 * resultsJson, cupInfo and leagueInfo, and calls bindFilterButtons(), which labels the Team and
 * Gameweek buttons from the shared filter fields and attaches TeamClickListener2 handlers. cupInfo
 * is read without a null check, so it must be set before render() or bindFilterButtons() runs.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CupHistoryView extends FrameLayout{

	public final ActivityMain activity;
	public final JSONObject leagueInfo;
	public final String playerId;
	public final String teamName;
	
	public final ProgressBar progressBar;
	public final LinearLayout container;
	public final ScrollView scrollView;
	public final TextView headerText;
	public final View bottomBar;
	
	/**
	 * One-based page number. The previous button appears only when this is above 1.
	 */
	public int page = 1;
	public JSONObject resultsJson;
	public final ArrayList<JSONObject> entries = new ArrayList<JSONObject>();
	/**
	 * Index into entries for the team filter; null means all teams.
	 */
	public Integer selectedTeam;
	/**
	 * Gameweek filter; null means all gameweeks.
	 */
	public Integer selectedGameweek;
	/**
	 * Used in place of selectedTeam for cups flagged "is_large". It also decides which player id
	 * render() passes to the match rows.
	 */
	public boolean showAllTeams = false;
	public JSONObject cupInfo;
	public AsyncTask loadTask;
	
	/**
	 * Shows the cup history of a player's team.
	 * 
	 * @param context Current context.
	 * @param playerId Player which cup history is to be shown.
	 * 
	 */
	public CupHistoryView(Context context, String playerId, JSONObject leagueInfo, String teamName){
		super(context);
		
		// The context must be an ActivityMain, or this cast throws.
		this.activity = (ActivityMain)context;
		Bundle logParams = new Bundle();
		logParams.putString("screen_class", activity.getClass().getSimpleName());
		logParams.putString("screen_name", "ViewCupHistory");
		logParams.putString("player_id", playerId);
		AppDataStore.logAnalyticsEvent(logParams, "screen_view");
		this.teamName = teamName;
		this.playerId = playerId;
		this.leagueInfo = leagueInfo;
		
		LayoutInflater.from(this.activity).inflate(R.layout.cuphistory, this);
		progressBar = (ProgressBar)findViewById(R.id.progressBar1);
		container = (LinearLayout)findViewById(R.id.LinearLayout);
		scrollView = (ScrollView)findViewById(R.id.scrollView1);
		headerText = (TextView)findViewById(R.id.headerText);
		headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
		bottomBar = findViewById(R.id.bottomBar);
		AppDataStore.instance.applyContentPadding(bottomBar);
		
		H2hStandingsView.attachHideOnScroll(bottomBar, scrollView);

		// Runs on the thread-pool executor, so the task can run alongside other AsyncTasks instead
		// of waiting on the default serial executor.
		loadTask = new LoadTask(this, (byte) 4).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}
	
	public static boolean isBlank(String value){
		// Matches "null" in any case, so "NULL" counts as blank, the same as null or "".
		return TextUtils.isEmpty(value) || (value.equalsIgnoreCase("null"));
	}
	
	/**
	 * Binds "Team" and "Gameweek" buttons and allows user to filter items by team / gameweek.
	 */
	public final void bindFilterButtons(){
		final ActivityMain activity = this.activity;
		activity.invalidateOptionsMenu();
		bottomBar.setVisibility(View.VISIBLE);
		
		// Team
		Button teamBtn = (Button)bottomBar.findViewById(R.id.teamBtn);		
		// Large cups offer only an all-teams or own-team toggle (listener mode 2). Other cups name
		// the selected entry (mode 3).
		if (cupInfo.optBoolean("is_large")){
			StyledTextBuilder s = new StyledTextBuilder(activity.getString(R.string.common_label_team));
			// The leading newline puts the value on a second line under the label, drawn at 0.7
			// size in the accent colour.
			String teamName = (showAllTeams ? "\n" + activity.getString(R.string.common_label_all_teams) : "\n" + this.teamName);
			int accentColor = activity.getColor(AppDataStore.accentColor);
			s.appendStyled(teamName,
					SpanFactory.relativeSize(0.7f), SpanFactory.foregroundColor(accentColor)
			);
			teamBtn.setText(s);
			teamBtn.setOnClickListener(new TeamClickListener2(this, (byte) 2));
		}
		else{
			StyledTextBuilder s = new StyledTextBuilder(activity.getString(R.string.common_label_team));
			// selectedTeam must be a valid index into entries, or get() throws.
			String teamName = (selectedTeam == null ? "\n" + activity.getString(R.string.common_label_all_teams) : "\n" + entries.get(selectedTeam).optString("entry_name"));
			int accentColor = activity.getColor(AppDataStore.accentColor);
			s.appendStyled(teamName,
					SpanFactory.relativeSize(0.7f), SpanFactory.foregroundColor(accentColor)
			);
			teamBtn.setText(s);
			teamBtn.setOnClickListener(new TeamClickListener2(this, (byte) 3));
		}
		
		// Gameweek
		Button gwBtn = (Button)bottomBar.findViewById(R.id.gwBtn);
		
		StyledTextBuilder s = new StyledTextBuilder(activity.getString(R.string.common_label_gameweek));
		// For example, selectedGameweek 5 gives the prefix string followed by "5".
		String text = (selectedGameweek == null ? "\n" + activity.getString(R.string.common_label_all_gameweeks) : "\n" + activity.getString(R.string.common_label_gameweek_prefix) + selectedGameweek);
		int accentColor = activity.getColor(AppDataStore.accentColor);
		s.appendStyled(text,
				SpanFactory.relativeSize(0.7f), SpanFactory.foregroundColor(accentColor)
		);
		gwBtn.setText(s);
		gwBtn.setOnClickListener(new TeamClickListener2(this, (byte) 4));

	}
	
	/**
	 * Renders view.
	 */
	public final void render(){
		
		final ActivityMain activity = this.activity;
		activity.invalidateOptionsMenu();
		scrollView.setVisibility(View.VISIBLE);
		// The view scrolls back to the top and the container is emptied, so each render starts
		// fresh and does not stack rows from an earlier call.
		scrollView.scrollTo(0, 0);
		ViewGroup container = this.container;
		container.removeAllViews();
		
		View footer = scrollView.findViewById(R.id.standings_footer);
		// The footer stays hidden until paging is needed.
		footer.setVisibility(View.GONE);
		JSONObject resultsJson = this.resultsJson;
		String teamName = this.teamName;
		TextView header = headerText;
		
		if (resultsJson != null && resultsJson.length() > 0){
			JSONArray matches = this.resultsJson.optJSONArray("results");
			if (matches.length() > 0){
				int qualEvent = cupInfo.optInt("qualification_event");
				int eventId = AppDataStore.instance.getCurrentEventId();						
				// The header names qualEvent + 1. With qualification event 5, a current event of 5
				// gives "will start" 6, while a current event of 7 gives "started" 6.
				if (eventId <= qualEvent){
					header.setText(activity.getString(R.string.cup_history_label_will_start) + (qualEvent + 1));
				}
				else{
					header.setText(activity.getString(R.string.cup_history_label_started) + (qualEvent + 1));
				}
			}
			else{
				// An empty results list gives the team name in bold followed by the eliminated
				// text.
				StyledTextBuilder ssb = new StyledTextBuilder();
	            ssb.appendStyled(StringUtils.concat(teamName, " "), SpanFactory.bold());
	            ssb.appendText(getContext().getString(R.string.cup_history_footer_eliminated));
	            header.setText(ssb);
			}
			
			// Draw matches
			String playerId = (showAllTeams ? this.playerId : "");
			H2hStandingsView.addMatchRows(activity, matches, container, playerId);
			
			// Has further pages?
			boolean hasNext = this.resultsJson.optBoolean("has_next");
			// The footer shows when a later page exists or the view is past page 1. Page 1 with
			// has_next false keeps it hidden.
			if (hasNext || page > 1){
				footer.setVisibility(View.VISIBLE);

                TextView pageNumText = (TextView)footer.findViewById(R.id.pagenum);
                pageNumText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                pageNumText.setText(activity.getString(R.string.common_label_page_format, page));
                
				Button previousBtn = (Button)footer.findViewById(R.id.previousBtn);				
				if (page > 1){
					previousBtn.setVisibility(View.VISIBLE);
					previousBtn.setOnClickListener(new TeamClickListener2(this, (byte) 0));
				}
				else{
					// INVISIBLE rather than GONE keeps the button's space in the layout.
					previousBtn.setVisibility(View.INVISIBLE);
				}

				Button nextBtn = (Button)footer.findViewById(R.id.nextBtn);
				if (hasNext){
					nextBtn.setVisibility(View.VISIBLE);
					nextBtn.setOnClickListener(new TeamClickListener2(this, (byte) 1));
				}
				else{
					nextBtn.setVisibility(View.INVISIBLE);
				}
			}
			
			bindFilterButtons();
		}
		else{
			// Without results, the message depends on whether the league has a cup and whether
			// this team qualified.
			JSONObject leagueInfo = this.leagueInfo;
			
			if (isBlank(leagueInfo.optString("cup_league"))){
				if (isBlank(cupInfo.optString("qualification_event"))){
					// No cup information available
					header.setText(getContext().getString(R.string.cup_history_footer_no_information));
				}
				else{
					// Tournament to be scheduled
					TextView textView = new TextView(activity);
					textView.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					textView.setPadding(0, AppDataStore.padding, 0, 0);
					textView.setTextColor(activity.getColor(AppDataStore.actionColorRes));
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 0.9f);
					int qualEvent = cupInfo.optInt("qualification_event");
					int qualNumbers = cupInfo.optInt("qualification_numbers");
					// The integers are passed as strings. With qualification event 16 and 64
					// qualifiers, the arguments are "17", "16", "64", "63" and "33", the last from
					// integer division 64 / 2 + 1.
					textView.setText(Html.fromHtml(activity.getString(R.string.cup_history_footer_scheduled,
							Integer.toString(qualEvent + 1), Integer.toString(qualEvent), Integer.toString(qualNumbers), Integer.toString(qualNumbers - 1), Integer.toString(qualNumbers / 2 + 1)
							)));
							
					container.addView(textView);
					
					// The header is hidden because the added text view carries the message.
					header.setVisibility(View.GONE);
				}
			}
			else{
				// A qualified team with no results gets no header change and no filter buttons,
				// only the section below.
				if (!leagueInfo.optBoolean("cup_qualified")){
					StyledTextBuilder ssb = new StyledTextBuilder();
		            ssb.appendStyled(StringUtils.concat(teamName, " "), SpanFactory.bold());
		            ssb.appendText(getContext().getString(R.string.cup_history_footer_not_qualified));
		            header.setText(ssb);

		            bindFilterButtons();
				}
			}
		}
		
		// How it works -section.
		TextView textView = new TextView(activity);
		textView.setLayoutParams(new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		textView.setPadding(0, AppDataStore.padding, 0, 0);
		textView.setTextColor(activity.getColor(AppDataStore.actionColorRes));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 0.9f);
		textView.setText(Html.fromHtml(activity.getString(R.string.cup_history_footer_how_it_works)));
		container.addView(textView);	
	}	

}
