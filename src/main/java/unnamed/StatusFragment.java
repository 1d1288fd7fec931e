/*
 * Builds a fantasy-football status screen: the manager's points and rank, transfers and chip
 * states, gameweek status dates, a gameweek summary, top transfers in and out, top players, and
 * injury and newly added player tables. onCreateView inflates the layout once. It then either
 * fills the layout from statusJSON or starts a FixtureLoadTask, and reload and onResume can start
 * a fresh load later. populateAll builds the sections from statusJSON plus the shared
 * AppDataStore.instance data. Most sections clear their table, rebuild rows from JSON, and on
 * failure hide their card and keep the exception in AppDataStore.instance.lastError. Row taps and
 * the heading, load-more and dream-team buttons go to listener objects that are handed this
 * fragment.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatusFragment extends BaseFragment {
	/**
	 * rootView is inflated once and handed back by later onCreateView calls, so the tables already
	 * built survive view re-creation. statusLayout is the content block that is hidden while a
	 * load is running.
	 */
	public View rootView,statusLayout;
	public ActivityMain activity;
	/**
	 * Load result read by populateAll: its "status" array fills the gameweek status table and its
	 * "leagues" string picks the message row. While it is null, onCreateView starts a load instead
	 * of populating.
	 */
	public JSONObject statusJSON;
	/**
	 * Made visible by populateAll once data is on screen; it may be null, which is why it is
	 * checked first.
	 */
	public MenuItem menuItem;
	public ProgressBar progressBar;
	/**
	 * The current FixtureLoadTask. An AsyncTask instance can be executed only once, so each
	 * restart in this class creates a new one.
	 */
	public AsyncTask loadTask;
	public SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Lists of player JSONObjects read by populateNewsTable; a null or empty list hides the
	 * matching card.
	 */
	public ArrayList injuryPlayers,newlyAdded;
	/**
	 * Returns num_played of the first chip_plays entry whose chip_name matches case-insensitively,
	 * or 0 when none matches. For example, "WILDCARD" against
	 * [{chip_name:"wildcard",num_played:1200}] gives 1200.
	 */
	public static int getChipPlayCount(String plays,JSONObject object){
		JSONArray names=object.optJSONArray("chip_plays");
		for(int a=0;a<names.length();a++) {
			if(plays.equalsIgnoreCase(names.optJSONObject(a).optString("chip_name"))) {
				return names.optJSONObject(a).optInt("num_played");
			}
		}
		return 0;
	}
	/**
	 * Groups digits with the UK format, so "1234567" becomes "1,234,567". Empty input and the
	 * literal "null" become "-". Text that Integer.parseInt rejects, such as "£100.5m",
	 * "Available" or a number beyond int range, is returned unchanged because the exception is
	 * swallowed.
	 */
	public static String formatThousands(String value){
		try{
			if(!TextUtils.isEmpty(value)&&!value.equals("null")){
				value=NumberFormat.getNumberInstance(Locale.UK).format(Integer.parseInt(value));
			}
			else{
				value="-";
			}
		}
		catch(Exception e){}
		return value;
	}
	/**
	 * Zero shows as "-" rather than "0"; other counts are grouped, so 45321 becomes "45,321".
	 */
	public static String formatCount(int value){
		if(value==0)
			return "-";
		return NumberFormat.getNumberInstance(Locale.UK).format(value);
	}
	/**
	 * Fills an inflated transferlist_item row: name, shirt and icon views through
	 * TransferListView.bindPlayerView, then the price from now_cost. "00" is passed when now_cost
	 * is missing. Used by both the news tables and the top-transfer tables.
	 */
	public static void bindPlayerRow(JSONObject object,TableRow tableRow){
		TextView nameTxt=tableRow.findViewById(R.id.nameTxt);
		ImageView shirtImg=tableRow.findViewById(R.id.shirtImg);
		ImageView dreamImg=tableRow.findViewById(R.id.dreamImg);
		ImageView injImg=tableRow.findViewById(R.id.injImg);
		TransferListView.bindPlayerView(nameTxt,shirtImg,dreamImg,injImg,object,false);
		TransferListView.configureScrollingText(nameTxt);
		String price=AppUiUtils.insertDecimalPoint(object.optString("now_cost","00"),false,true);
		TextView priceTxt=tableRow.findViewById(R.id.priceTxt);
		priceTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
		priceTxt.setText(price);
	}
	@Override
	public final View onCreateView(LayoutInflater inflater,ViewGroup container){
		// Reassigned before the early return, so the field refers to the current host activity
		// even when the cached view is reused.
		activity=(ActivityMain)getActivity();
		// A view built earlier is returned as it is; no reload and no re-population happens on
		// this path.
		if(rootView!=null){
			return rootView;
		}
		rootView=inflater.inflate(R.layout.status,container,false);
		swipeRefreshLayout=rootView.findViewById(R.id.swipe_container);
		swipeRefreshLayout.setOnRefreshListener(new CallbackDispatcher(this, (byte) 8));
		statusLayout=rootView.findViewById(R.id.statusLayout);
		progressBar=(ProgressBar)rootView.findViewById(R.id.progressBar1);
		ScrollView scrollView=rootView.findViewById(R.id.scrollView);
		NavigationController moreToolsPage=activity.moreToolsPage;
		ScrollHelper scrollHelper=new ScrollHelper(scrollView,(byte)3);
		// A measured height of zero means moreToolsPage's view has not been laid out yet, so the
		// ScrollHelper gets the height later from the layout listener.
		int measuredHeight=moreToolsPage.measuredHeight;
		// Wait for the first layout pass when the height is not known yet
		if(measuredHeight==0){
			moreToolsPage.measuredView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(moreToolsPage,scrollHelper,(byte)3));
		}
		else{
			scrollHelper.onHeight(measuredHeight);
		}
		// Data already loaded is shown at once without touching the network task.
		if(statusJSON!=null){
			populateAll();
		}
		else{
			// A new task is needed when there is none or the old one has finished, since a
			// finished AsyncTask cannot be executed again.
			if(loadTask==null||loadTask.getStatus()==AsyncTask.Status.FINISHED){
				loadTask=new FixtureLoadTask(this,false);
			}
			// A task still running from earlier keeps its result path. The page only shows the
			// loading state, and swipe is disabled so a second refresh cannot start alongside it.
			if(loadTask.getStatus()==AsyncTask.Status.RUNNING){
				swipeRefreshLayout.setRefreshing(true);
				swipeRefreshLayout.setEnabled(false);
				progressBar.setVisibility(View.VISIBLE);
				statusLayout.setVisibility(View.GONE);
			}
			else{
				// Reached only for a task in PENDING state. The thread pool executor lets it run
				// in parallel with other AsyncTasks instead of queueing on the default serial
				// executor.
				loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Void[0]);
			}
		}
		return rootView;
	}
	@Override
	public final void onPause(){
		// cancel(true) may interrupt the worker thread, and a cancelled AsyncTask delivers
		// onCancelled instead of onPostExecute, so no result reaches a paused page.
		if(loadTask!=null){
			loadTask.cancel(true);
		}
		super.onPause();
	}
	/**
	 * Set when reload is called while the fragment is not resumed; onResume clears it and starts
	 * the load.
	 */
	public boolean reloadPending=false;
	/**
	 * Loads the status data again: at once while the page is resumed, otherwise when it is next
	 * resumed.
	 */
	public final void reload(){
		if(!isResumed()){
			reloadPending=true;
			return;
		}
		// The old task is cancelled before it is replaced, so its onPostExecute does not run after
		// the newer load starts.
		if(loadTask!=null){
			loadTask.cancel(true);
		}
		loadTask=new FixtureLoadTask(this,false);
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Void[0]);
	}
	@Override
	public final void onResume(){
		// Runs the load deferred by reload. The flag is cleared first so that a later resume does
		// not load again.
		if(reloadPending){
			reloadPending=false;
			loadTask=new FixtureLoadTask(this,false);
			loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Void[0]);
		}
		super.onResume();
	}
	/**
	 * Appends a full-width, padded, coloured text line to the end of a table; populateAll uses it
	 * for the leagues updating or updated notice.
	 */
	public final void addMessageRow(TableLayout tableLayout,String message){
		TextView messageTxt=new TextView(getContext());
		messageTxt.setText(message);
		messageTxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		int padding=AppDataStore.padding;
		messageTxt.setPadding(padding,padding,padding,padding);
		messageTxt.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
		messageTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
		AppUiUtils.applyBackground(messageTxt,AppDataStore.surfaceColorRes,2,false);
		tableLayout.addView(messageTxt);
	}
	/**
	 * Adds one page of ten player rows from playerJSON. Each row is tagged with the player id for
	 * its StatusClickListener. In injury mode the price cell is reused for the player's news text.
	 */
	public final void addPlayerRows(ArrayList playerJSON,TableLayout tableLayout,int page,boolean showInjuryInfo){
		// Page p covers indices p*10 to p*10+9. With 23 players, page 2 adds only indices 20 to
		// 22, because indices past size() are skipped.
		for(int a=page*10;a<page*10+10;a++) {
			if(a<playerJSON.size()) {
				JSONObject object=(JSONObject)playerJSON.get(a);
				TableRow tableRow=(TableRow)LayoutInflater.from(getActivity()).inflate(R.layout.transferlist_item,tableLayout,false);
				tableRow.findViewById(R.id.constraintLayout).getLayoutParams().height=(int)(AppDataStore.iconSize*1.2f);
				AppUiUtils.applyBackground(tableRow,0,2,true);
				tableRow.setTag(object.optInt("id"));
				tableRow.setOnClickListener(new StatusClickListener(this,(byte)1));
				bindPlayerRow(object,tableRow);
				// Widths are switched to WRAP_CONTENT and weights to 0, so the table's own column
				// stretch and shrink settings from populateNewsTable size the news column instead
				// of the row weights.
				if(showInjuryInfo){
					TextView priceTxt=tableRow.findViewById(R.id.priceTxt);
					View constraintLayout=tableRow.findViewById(R.id.constraintLayout);
					constraintLayout.getLayoutParams().width=TableRow.LayoutParams.WRAP_CONTENT;
					((TableRow.LayoutParams)constraintLayout.getLayoutParams()).weight=0;
					View nameTxt=constraintLayout.findViewById(R.id.nameTxt);
					ConstraintLayout.LayoutParams nameParams=(ConstraintLayout.LayoutParams)nameTxt.getLayoutParams();
					nameParams.width=ViewGroup.LayoutParams.WRAP_CONTENT;
					nameParams.horizontalWeight=0;
					nameTxt.setLayoutParams(nameParams);
					priceTxt.getLayoutParams().width=TableRow.LayoutParams.WRAP_CONTENT;
					((TableRow.LayoutParams)priceTxt.getLayoutParams()).weight=0;
					priceTxt.setTag(R.id.fit_width_excluded,Boolean.TRUE);
					// News may take two lines and is cut with an ellipsis after that, unlike the
					// single-line price.
					priceTxt.setSingleLine(false);
					priceTxt.setMaxLines(2);
					priceTxt.setEllipsize(TextUtils.TruncateAt.END);
					// Must come after bindPlayerRow, which writes the price into this same view;
					// in the other order the price would replace the news.
					priceTxt.setText(object.optString("news"));
				}
				// Drops the lastTxt cell, which these two-column tables have no heading for.
				tableRow.removeView(tableRow.findViewById(R.id.lastTxt));
				tableLayout.addView(tableRow);
			}
		}
	}
	/**
	 * Builds the injury table when injuryNews is true, otherwise the newly added table: a heading,
	 * a two-cell column header, the first ten players, and a load-more button if more exist.
	 */
	public final void populateNewsTable(boolean injuryNews){
		TableLayout tableLayout=(TableLayout)rootView.findViewById(injuryNews?R.id.injuriesTable:R.id.newlyAddedTable);
		try{
			tableLayout.removeAllViews();
			ArrayList src=injuryNews?injuryPlayers:newlyAdded;
			// The whole card, the table's parent, is hidden when there is nothing to list, and
			// shown again on the next call that has data.
			if(src==null||src.isEmpty()){
				((ViewGroup)tableLayout.getParent()).setVisibility(View.GONE);
				return;
			}
			((ViewGroup)tableLayout.getParent()).setVisibility(View.VISIBLE);
			TextView headingTxt=AppDataStore.createTextView(getContext());
			headingTxt.setText(injuryNews?getString(R.string.injury_news_title):getString(R.string.status_label_newly_added));
			// Only the injury heading is tappable and shows a forward icon sized to AppDataStore's
			// scaled height.
			if(injuryNews){
				Drawable dw = AppUiUtils.getTintedDrawable(getActivity(),R.drawable.ic_tab_forward,0);
				dw.setBounds(0,0, AppDataStore.instance.getScaledHeight(), AppDataStore.instance.getScaledHeight());
				headingTxt.setCompoundDrawables(null,null,dw, null);
				AppUiUtils.applyBackground(headingTxt,0,1,true);
				headingTxt.setOnClickListener(new StatusClickListener(this,(byte)3));
				// Column 1 holds the news text. Letting only it stretch and shrink gives it the
				// remaining width and lets long news wrap rather than push the row off screen.
				tableLayout.setStretchAllColumns(false);
				tableLayout.setColumnStretchable(1,true);
				tableLayout.setColumnShrinkable(1,true);
			}
			tableLayout.addView(headingTxt);
			TableRow headingRow=new TableRow(getContext());
			headingRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT));
			AppUiUtils.applyBackground(headingRow,AppDataStore.secondaryContainerColorRes,1,false);
			for(int a=0;a<2;a++){
				TextView textView=new TextView(getContext());
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
				textView.setTextColor(getActivity().getColor(AppDataStore.actionColorRes));
				textView.setTypeface(textView.getTypeface(),Typeface.BOLD);
				int padding=AppDataStore.padding;
				textView.setPadding(padding,padding,padding,padding);
				textView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				AppUiUtils.applyBackground(textView,0,1,true);
				CharSequence text="";
				if(a==0){
					// Injury tables size the player column to its content, while the newly added
					// table splits width 3 : 1.1 between player and price.
					textView.setLayoutParams(injuryNews?new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT):new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT,3));
					text=getString(R.string.transfer_label_player);
				}
				else if(a==1){
					if(injuryNews){
						textView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
						text=getString(R.string.navigation_title_news);
					}
					else{
						textView.setLayoutParams(new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT,1.1f));
						StyledTextBuilder styledTextBuilder=new StyledTextBuilder();
						text=styledTextBuilder;
						styledTextBuilder.appendStyled("\u00A3",SpanFactory.headerStyle());
						AppUiUtils.bindCopyableText(textView,getString(R.string.transfer_tooltip_price));
					}
				}
				textView.setText(text);
				headingRow.addView(textView);
			}
			tableLayout.addView(headingRow);
			// A mutable page holder, starting at 0, shared with ActionClickListener3 so the page
			// number is kept between load-more taps.
			AtomicInteger currentPage=new AtomicInteger();
			addPlayerRows(src,tableLayout,currentPage.get(),injuryNews);
			// Shown only when there is more than one page; for example, 11 players leave one for
			// the next page.
			if(src.size()>10){
				TextView moreTxt=new TextView(getContext());
				moreTxt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.MATCH_PARENT));
				moreTxt.setMinHeight(AppDataStore.iconSize);
				moreTxt.setGravity(Gravity.CENTER);
				moreTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
				int padding=AppDataStore.padding;
				moreTxt.setPadding(padding,padding,padding,padding);
				moreTxt.setTextColor(getActivity().getColor(AppDataStore.accentColor));
				moreTxt.setTypeface(moreTxt.getTypeface(),Typeface.BOLD);
				AppUiUtils.applyBackground(moreTxt,0,2,true);
				moreTxt.setText(getString( R.string.common_button_load_more));
				moreTxt.setOnClickListener(new ActionClickListener3(this,tableLayout,moreTxt,src,currentPage,injuryNews));
				tableLayout.addView(moreTxt);
			}
		}
		catch(Exception e){
			((ViewGroup)tableLayout.getParent()).setVisibility(View.GONE);
			// Any failure hides the whole card and keeps the exception in lastError.
			e.printStackTrace();
			AppDataStore.instance.lastError=e;
		}
	}
	/**
	 * Builds the most valuable teams table when teams is true, otherwise the best leagues table,
	 * with position, name and value columns for at most the first five entries of dataJSON.
	 */
	public final void populateTopTable(JSONArray dataJSON,boolean teams){
		TableLayout tableLayout=null;
		try{
			String headingStr=teams?activity.getString(R.string.status_title_most_valuable_teams):activity.getString(R.string.status_title_best_leagues);
			tableLayout=rootView.findViewById(teams?R.id.valuableTeamsTable:R.id.bestLeaguesTable);
			tableLayout.removeAllViews();
			// An empty array hides the card instead of showing a header with no rows.
			if(dataJSON.length()==0){
				((ViewGroup)tableLayout.getParent()).setVisibility(View.GONE);
				return;
			}
			((ViewGroup)tableLayout.getParent()).setVisibility(View.VISIBLE);
			TextView headingTxt=AppDataStore.createTextView(activity);
			headingTxt.setText(headingStr);
			tableLayout.addView(headingTxt);
			TableRow headingRow=new TableRow(activity);
			headingRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT));
			AppUiUtils.applyBackground(headingRow,AppDataStore.secondaryContainerColorRes,1,false);
			for(int a=0;a<3;a++){
				TextView headingCellTxt=new TextView(activity);
				headingCellTxt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
				headingCellTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
				headingCellTxt.setTextColor(activity.getColor(AppDataStore.actionColorRes));
				headingCellTxt.setTypeface(headingCellTxt.getTypeface(),Typeface.BOLD);
				int padding=AppDataStore.padding;
				headingCellTxt.setPadding(padding,padding,padding,padding);
				AppUiUtils.applyBackground(headingCellTxt,0,1,true);
				CharSequence text="";
				if(a==0){
					text=activity.getString(R.string.status_label_pos);
				}
				else if(a==1){
					text=teams?activity.getString(R.string.common_label_team):activity.getString(R.string.common_label_league);
				}
				else if(a==2){
					if(teams){
						text=activity.getString(R.string.status_label_value);
					}
					else{
						StyledTextBuilder styledTextBuilder=new StyledTextBuilder();
						text=styledTextBuilder;
						styledTextBuilder.appendStyled(activity.getString(R.string.status_label_average),SpanFactory.headerStyle());
						AppUiUtils.bindCopyableText(headingCellTxt, activity.getString(R.string.status_tooltip_top5_average));
					}
				}
				if(a==1){
					headingCellTxt.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				}
				else{
					headingCellTxt.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
					headingCellTxt.setSingleLine();
				}
				headingCellTxt.setText(text);
				headingRow.addView(headingCellTxt);
			}
			tableLayout.addView(headingRow);
			// count is the 1-based position shown in the first column; a is the array index. For
			// example, 8 entries still give positions 1 to 5 only.
			for(int a=0,count=1;a<5&&a<dataJSON.length();a++,count++){
				JSONObject object=dataJSON.optJSONObject(a);
				TableRow tableRow=new TableRow(activity);
				tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT));
				AppUiUtils.applyBackground(tableRow,0,2,true);
				tableRow.setMinimumHeight(AppDataStore.iconSize);
				// The row tag is the team's entry or the league's id string, which the
				// ToggleClickListener2 receives through the row.
				tableRow.setTag(object.optString(teams?"entry":"league"));
				tableRow.setOnClickListener(new ToggleClickListener2(this,teams,(byte)0));
				for(int b=0;b<3;b++){
					TextView cellTxt=new TextView(activity);
					cellTxt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.MATCH_PARENT));
					cellTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
					cellTxt.setTextColor(activity.getColor(AppDataStore.actionColorRes));
					int padding=AppDataStore.padding;
					cellTxt.setPadding(padding,padding,padding,padding);
					// Column 2 shows value_with_bank for teams and average_score for leagues as
					// returned.
					cellTxt.setText(b==0?Integer.toString(count):b==1?object.optString("name"):teams?AppUiUtils.insertDecimalPoint(object.optString("value_with_bank"),false,true):object.optString("average_score"));
					if(b==1){
						cellTxt.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
						// The name column alone may wrap and break words; the position and value
						// columns stay on one line.
						cellTxt.setTag(R.id.fit_width_allow_word_breaks,Boolean.TRUE);
					}
					else{
						cellTxt.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
						cellTxt.setSingleLine();
					}
					tableRow.addView(cellTxt);
				}
				tableLayout.addView(tableRow);
			}
		}
		catch(Exception e){
			((ViewGroup)tableLayout.getParent()).setVisibility(View.GONE);
			e.printStackTrace();
			AppDataStore.instance.lastError=e;
		}
	}
	/**
	 * Styles a title and value pair looked up by id, then sets the value through formatThousands.
	 * So an empty string shows "-", and already formatted text, such as prices, passes through
	 * unchanged.
	 */
	public final void setStatValue(int valueId,int titleId,String value){
		TextView titleTxt=rootView.findViewById(titleId);
		titleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
		int padding=AppDataStore.padding;
		titleTxt.setPadding(padding,padding,padding,padding);
		TextView valueTxt=rootView.findViewById(valueId);
		valueTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
		int padding2=AppDataStore.padding;
		valueTxt.setPadding(padding2,padding2,padding2,padding2);
		valueTxt.setText(formatThousands(value));
		View parent=(View)valueTxt.getParent();
		if(parent!=null){
			AppUiUtils.applyBackground(parent,0,2,true);
		}
		// The team id value is the only tappable statistic and is drawn in the accent colour.
		if(valueId==R.id.teamid){
			valueTxt.setTextColor(getActivity().getColor(AppDataStore.accentColor));
			valueTxt.setOnClickListener(new ActionClickListener2(this,value,(byte)7));
		}
	}
	/**
	 * There are two layouts. In guest mode (fetchInProgress: no team of its own), only the last-deadline totals from the entry
	 * are shown, and the gameweek transfer and chip rows are hidden. Otherwise the current team's
	 * transfers and chip states are shown.
	 */
	public final void populateTransfersSection(){
		AppDataStore app=AppDataStore.instance;
		if(app.fetchInProgress){
			try{
				AppDataStore.applyTextStyle((TextView)rootView.findViewById(R.id.transfersHeading));
				JSONObject summaryData=app.getEntry();
				// A missing or "null" value or bank is passed as "", which setStatValue turns into
				// "-".
				setStatValue(R.id.tottrans,R.id.tottranstitle,summaryData.optString("last_deadline_total_transfers"));
				String value=summaryData.optString("last_deadline_value");
				setStatValue(R.id.teamval,R.id.teamvaltitle,!TextUtils.isEmpty(value)&&!value.equals("null")?AppUiUtils.insertDecimalPoint(value,true,true):"");
				String bank=summaryData.optString("last_deadline_bank");
				setStatValue(R.id.inbank,R.id.inbanktitle,!TextUtils.isEmpty(bank)&&!bank.equals("null")?AppUiUtils.insertDecimalPoint(bank,true,true):"");
				rootView.findViewById(R.id.gwtransrow).setVisibility(View.GONE);
				rootView.findViewById(R.id.benchboostrow).setVisibility(View.GONE);
				rootView.findViewById(R.id.freehitrow).setVisibility(View.GONE);
				rootView.findViewById(R.id.triplecaprow).setVisibility(View.GONE);
				rootView.findViewById(R.id.wildcardrow).setVisibility(View.GONE);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			return;
		}
		try{
			AppDataStore.applyTextStyle((TextView)rootView.findViewById(R.id.transfersHeading));
			// Regular mode reads the current team's transfers object for this gameweek's count,
			// value and bank.
			JSONObject myTeam=app.getMyTeam();
			JSONObject transfersJSON=myTeam.optJSONObject("transfers");
			setStatValue(R.id.gwtrans,R.id.gwtranstitle,transfersJSON.optString("made"));
			// The total adds this gameweek's transfers to the last-deadline total; for example, 2
			// made and 15 before gives "17".
			String compoundStr=Integer.toString(transfersJSON.optInt("made")+app.getEntry().optInt("last_deadline_total_transfers"));
			setStatValue(R.id.tottrans,R.id.tottranstitle,compoundStr);
			setStatValue(R.id.teamval,R.id.teamvaltitle,AppUiUtils.insertDecimalPoint(transfersJSON.optString("value"),true,true));
			setStatValue(R.id.inbank,R.id.inbanktitle,AppUiUtils.insertDecimalPoint(transfersJSON.optString("bank"),true,true));
			// In the final gameweek (current id equals the event count) the four chip rows are
			// hidden and none of the chip logic runs.
			if(app.getCurrentEventId()==app.getEventCount()){
				rootView.findViewById(R.id.benchboostrow).setVisibility(View.GONE);
				rootView.findViewById(R.id.freehitrow).setVisibility(View.GONE);
				rootView.findViewById(R.id.triplecaprow).setVisibility(View.GONE);
				rootView.findViewById(R.id.wildcardrow).setVisibility(View.GONE);
			}
			else{
				// "Available" only fills the rows for styling; the setChipStatus calls below
				// replace it with the localised status text.
				setStatValue(R.id.benchboost,R.id.benchboosttitle,"Available");
				setStatValue(R.id.freehit,R.id.freehittitle,"Available");
				setStatValue(R.id.triplecap,R.id.triplecaptitle,"Available");
				setStatValue(R.id.wildcard,R.id.wildcardtitle,"Available");
				ChipInfo2.ChipName chipBenchBoost=ChipInfo2.ChipName.BENCH_BOOST;
				setChipIcon(R.id.benchboosttitle,chipBenchBoost);
				ChipInfo2.ChipName chipFreeHit=ChipInfo2.ChipName.FREE_HIT;
				setChipIcon(R.id.freehittitle,chipFreeHit);
				ChipInfo2.ChipName chipTripleCaptain=ChipInfo2.ChipName.TRIPLE_CAPTAIN;
				setChipIcon(R.id.triplecaptitle,chipTripleCaptain);
				ChipInfo2.ChipName chipWildcard=ChipInfo2.ChipName.WILDCARD;
				setChipIcon(R.id.wildcardtitle,chipWildcard);
				TextView bbTxt=rootView.findViewById(R.id.benchboost);
				TextView fhTxt=rootView.findViewById(R.id.freehit);
				TextView tcTxt=rootView.findViewById(R.id.triplecap);
				TextView wcTxt=rootView.findViewById(R.id.wildcard);
				// Every chip starts as available, and each later step may overwrite it, so the
				// last matching call decides what shows.
				ChipInfo2.ChipStatus chipAvailable=ChipInfo2.ChipStatus.AVAILABLE;
				setChipStatus(bbTxt,chipAvailable);
				setChipStatus(fhTxt,chipAvailable);
				setChipStatus(tcTxt,chipAvailable);
				setChipStatus(wcTxt,chipAvailable);
				// An active chip marks itself ACTIVE and marks the other three UNAVAILABLE for
				// this gameweek.
				ChipInfo2 activeChip=app.getActiveChip();
				if(activeChip!=null){
					ChipInfo2.ChipName chipName=activeChip.chipName;
					if(chipName==chipBenchBoost){
						ChipInfo2.ChipStatus chipActive=ChipInfo2.ChipStatus.ACTIVE;
						setChipStatus(bbTxt,chipActive);
						ChipInfo2.ChipStatus chipUnavailable=ChipInfo2.ChipStatus.UNAVAILABLE;
						setChipStatus(fhTxt,chipUnavailable);
						setChipStatus(tcTxt,chipUnavailable);
						setChipStatus(wcTxt,chipUnavailable);
					}
					else if (chipName==chipFreeHit){
						ChipInfo2.ChipStatus chipActive=ChipInfo2.ChipStatus.ACTIVE;
						setChipStatus(fhTxt,chipActive);
						ChipInfo2.ChipStatus chipUnavailable=ChipInfo2.ChipStatus.UNAVAILABLE;
						setChipStatus(bbTxt,chipUnavailable);
						setChipStatus(tcTxt,chipUnavailable);
						setChipStatus(wcTxt,chipUnavailable);
					}
					else if (chipName==chipTripleCaptain){
						ChipInfo2.ChipStatus chipActive=ChipInfo2.ChipStatus.ACTIVE;
						setChipStatus(tcTxt,chipActive);
						ChipInfo2.ChipStatus chipUnavailable=ChipInfo2.ChipStatus.UNAVAILABLE;
						setChipStatus(bbTxt,chipUnavailable);
						setChipStatus(fhTxt,chipUnavailable);
						setChipStatus(wcTxt,chipUnavailable);
					}
					else if(chipName==chipWildcard){
						ChipInfo2.ChipStatus chipActive=ChipInfo2.ChipStatus.ACTIVE;
						setChipStatus(wcTxt,chipActive);
						ChipInfo2.ChipStatus chipUnavailable=ChipInfo2.ChipStatus.UNAVAILABLE;
						setChipStatus(bbTxt,chipUnavailable);
						setChipStatus(fhTxt,chipUnavailable);
						setChipStatus(tcTxt,chipUnavailable);
					}
				}
				// Each chip's own status then overrides the earlier steps. A played chip shows
				// PLAYED even if the active-chip step had set UNAVAILABLE, and an AVAILABLE or
				// ACTIVE stored status changes nothing here.
				ChipInfo2 tripleCaptainChip=app.getChip(chipTripleCaptain);
				ChipInfo2 freeHitChip=app.getChip(chipFreeHit);
				ChipInfo2 benchBoostChip=app.getChip(chipBenchBoost);
				ChipInfo2 wildcardChip=app.getChip(chipWildcard);
				ChipInfo2.ChipStatus chipPlayed=ChipInfo2.ChipStatus.PLAYED;
				if(benchBoostChip.chipStatus==chipPlayed){
					setChipStatus(bbTxt,chipPlayed);
				}
				else{
					ChipInfo2.ChipStatus chipUnavailable=ChipInfo2.ChipStatus.UNAVAILABLE;
					if(benchBoostChip.chipStatus==chipUnavailable){
						setChipStatus(bbTxt,chipUnavailable);
					}
				}
				if(freeHitChip.chipStatus==chipPlayed){
					setChipStatus(fhTxt,chipPlayed);
				}
				else{
					ChipInfo2.ChipStatus chipUnavailable=ChipInfo2.ChipStatus.UNAVAILABLE;
					if(freeHitChip.chipStatus==chipUnavailable){
						setChipStatus(fhTxt,chipUnavailable);
					}
				}
				if(tripleCaptainChip.chipStatus==chipPlayed){
					setChipStatus(tcTxt,chipPlayed);
				}
				else{
					ChipInfo2.ChipStatus chipUnavailable=ChipInfo2.ChipStatus.UNAVAILABLE;
					if(tripleCaptainChip.chipStatus==chipUnavailable){
						setChipStatus(tcTxt,chipUnavailable);
					}
				}
				if(wildcardChip.chipStatus==chipPlayed){
					setChipStatus(wcTxt,chipPlayed);
				}
				else{
					ChipInfo2.ChipStatus chipUnavailable=ChipInfo2.ChipStatus.UNAVAILABLE;
					if(wildcardChip.chipStatus==chipUnavailable){
						setChipStatus(wcTxt,chipUnavailable);
					}
				}
				// With no active chip, layoutMode 2 marks a still-available free hit and wildcard
				// UNAVAILABLE, while layoutMode 3 marks only the wildcard.
				if(activeChip==null){
					int layoutMode=app.layoutMode;
					if(layoutMode==3||layoutMode==2){
						if(freeHitChip.chipStatus==chipAvailable&&layoutMode==2){
							setChipStatus(fhTxt,ChipInfo2.ChipStatus.UNAVAILABLE);
						}
						if(wildcardChip.chipStatus==chipAvailable){
							setChipStatus(wcTxt,ChipInfo2.ChipStatus.UNAVAILABLE);
						}
					}
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Builds the top five transfers in table when in is true, otherwise top five transfers out, by
	 * sorting every player in the static elements list on the gameweek transfer key.
	 */
	public final void populateTransferList(boolean in){
		TableLayout tableLayout=null;
		try{
			String val=in?"transfers_in_event":"transfers_out_event";
			String th=in?"TI(GW)":"TO(GW)";
			String description=in?"Transfers in (Gameweek)":"Transfers out (Gameweek)";
			if(in){
				tableLayout=(TableLayout)rootView.findViewById(R.id.transfersInTable);
			}
			else{
				tableLayout=(TableLayout)rootView.findViewById(R.id.transfersOutTable);
			}
			tableLayout.removeAllViews();
			((ViewGroup)tableLayout.getParent()).setVisibility(View.VISIBLE);
			TextView textView=AppDataStore.createTextView(getContext());
			String viewMoreTxt=in?getString(R.string.status_label_top_transfers_in):getString(R.string.status_label_top_transfers_out);
			textView.setText(viewMoreTxt);
			Drawable drawable = AppUiUtils.getTintedDrawable(getActivity(),R.drawable.ic_tab_forward,0);
			drawable.setBounds(0,0, AppDataStore.instance.getScaledHeight(), AppDataStore.instance.getScaledHeight());
			textView.setCompoundDrawables(null,null,drawable, null);
			AppUiUtils.applyBackground(textView,0,1,true);
			textView.setOnClickListener(new ToggleClickListener2(this,in,(byte)1));
			tableLayout.addView(textView);
			TableRow headingRow=new TableRow(getContext());
			headingRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT));
			AppUiUtils.applyBackground(headingRow,AppDataStore.secondaryContainerColorRes,1,false);
			// Player, price and transfer columns split the width 3 : 1.1 : 1.5, with zero base
			// width so only the weights count.
			float[] weights={3f,1.1f,1.5f};
			for(int b=0;b<3;b++){
				TextView text=new TextView(getContext());
				text.setLayoutParams(new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT,weights[b]));
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
				text.setTextColor(getActivity().getColor(AppDataStore.actionColorRes));
				text.setTypeface(text.getTypeface(),Typeface.BOLD);
				int padding=AppDataStore.padding;
				text.setPadding(padding,padding,padding,padding);
				text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				AppUiUtils.applyBackground(text,0,1,true);
				CharSequence txt="";
				if(b==0){
					txt=getString(R.string.transfer_label_player);
				}
				else{
					StyledTextBuilder styledTextBuilder=new StyledTextBuilder();
					String prefix=b==1?"\u00A3":th;
					styledTextBuilder.appendStyled(prefix,SpanFactory.headerStyle());
					AppUiUtils.bindCopyableText(text,b==1?getString(R.string.transfer_tooltip_price):description);
					txt=styledTextBuilder;
				}
				text.setText(txt);
				headingRow.addView(text);
			}
			tableLayout.addView(headingRow);
			// All players are copied into a list so they can be sorted with SortComparator on the
			// chosen key without touching the static JSON array.
			ArrayList sorted=new ArrayList();
			JSONObject staticData=AppDataStore.instance.getStaticData();
			JSONArray elems=staticData.optJSONArray("elements");
			int n=elems.length();
			for(int a=0;a<n;a++){
				sorted.add(elems.optJSONObject(a));
			}
			Collections.sort(sorted,new SortComparator(val,(byte)2));
			// Exactly five rows are read. With fewer than five players, get throws, and the catch
			// hides the card.
			for(int a=0;a<5;a++){
				JSONObject p=(JSONObject)sorted.get(a);
				TableRow tableRow=(TableRow)LayoutInflater.from(getActivity()).inflate(R.layout.transferlist_item,tableLayout,false);
				View innerLayout=tableRow.findViewById(R.id.constraintLayout);
				innerLayout.getLayoutParams().height=(int)(AppDataStore.iconSize*1.2f);
				AppUiUtils.applyBackground(tableRow,0,2,true);
				tableRow.setTag(p.optInt("id"));
				tableRow.setOnClickListener(new StatusClickListener(this,(byte)2));
				bindPlayerRow(p,tableRow);
				TextView txt=(TextView)tableRow.findViewById(R.id.lastTxt);
				txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
				// The transfer count goes in lastTxt; if the player has no such key, the
				// status_label_score string is shown instead.
				txt.setText(p.optString(val,getString(R.string.status_label_score)));
				tableLayout.addView(tableRow);
			}
		}
		catch(Exception e){
			((ViewGroup)tableLayout.getParent()).setVisibility(View.GONE);
			e.printStackTrace();
			AppDataStore.instance.lastError=e;
		}
	}
	/**
	 * Switches the page from loading state to content and builds each section in turn. Each
	 * section has its own try block, so a failure in one leaves the others intact.
	 */
	public final void populateAll(){
		// Re-enables swipe-to-refresh, which onCreateView disables while a load runs.
		swipeRefreshLayout.setRefreshing(false);
		swipeRefreshLayout.setEnabled(true);
		statusLayout.setVisibility(View.VISIBLE);
		if(menuItem!=null){
			menuItem.setVisible(true);
		}
		ActivityMain activityMainExt=(ActivityMain)getActivity();
		activityMainExt.showFriendRequests();
		try{
			AppDataStore.applyTextStyle((TextView)rootView.findViewById(R.id.pointsHeading));
			AppDataStore appDataStore=AppDataStore.instance;
			JSONObject headerData=appDataStore.getEntry();
			if(headerData!=null){
				setStatValue(R.id.teamid,R.id.teamidtitle,appDataStore.getManagerId());
				setStatValue(R.id.ovrpts,R.id.ovrptstitle,headerData.optString("summary_overall_points"));
				setStatValue(R.id.ovrrank,R.id.ovrranktitle,headerData.optString("summary_overall_rank"));
				setStatValue(R.id.totplayers,R.id.totplayerstitle,appDataStore.getStaticData().optString("total_players"));
				setStatValue(R.id.gwpts,R.id.gwptstitle,headerData.optString("summary_event_points"));
				setStatValue(R.id.gwrank,R.id.gwranktitle,headerData.optString("summary_event_rank"));
			}
			// Average and highest points rows are always hidden here; those figures appear in the
			// gameweek summary table instead.
			rootView.findViewById(R.id.avgptsrow).setVisibility(View.GONE);
			rootView.findViewById(R.id.highptsrow).setVisibility(View.GONE);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		populateTransfersSection();
		TableLayout tableLayout=(TableLayout)rootView.findViewById(R.id.statusTable);
		try{
			tableLayout.removeAllViews();
			// The status table is hidden when statusJSON has no "status" entries. A null
			// statusJSON throws, and the catch hides it.
			JSONArray array=statusJSON.optJSONArray("status");
			if(array==null||array.length()==0){
				((ViewGroup)tableLayout.getParent()).setVisibility(View.GONE);
			}
			else{
				((ViewGroup)tableLayout.getParent()).setVisibility(View.VISIBLE);
				TextView headerTxt=AppDataStore.createTextView(getContext());
				headerTxt.setText(getString(R.string.status_title_gameweek_status, AppDataStore.getGameweekName(AppDataStore.instance.getCurrentEventId())));
				tableLayout.addView(headerTxt);
				// Index -1 builds the bold column header; each later index is one "status" entry.
				for(int a=-1;a<array.length();a++){
					TableRow tableRow=new TableRow(getContext());
					tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT));
					if(a==-1){
						AppUiUtils.applyBackground(tableRow,AppDataStore.secondaryContainerColorRes,1,false);
					}
					else{
						AppUiUtils.applyBackground(tableRow,0,2,true);
					}
					for(int b=0;b<2;b++){
						TextView cellTxt=new TextView(getContext());
						cellTxt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.MATCH_PARENT));
						cellTxt.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
						cellTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
						int padding=AppDataStore.padding;
						cellTxt.setPadding(padding,padding,padding,padding);
						AppUiUtils.applyBackground(cellTxt,0,1,true);
						if(a==-1||b==0){
							cellTxt.setTextColor(getActivity().getColor(AppDataStore.actionColorRes));
						}
						else{
							cellTxt.setTextColor(getContext().getColor(AppDataStore.positiveTextColorRes));
						}
						if(a==-1){
							cellTxt.setTypeface(cellTxt.getTypeface(),Typeface.BOLD);
							if(b==0){
								cellTxt.setText(getString( R.string.status_label_day));
							}
							else if(b==1){
								StyledTextBuilder spannableStringBuilder=new StyledTextBuilder();
								spannableStringBuilder.appendStyled(getString( R.string.status_label_status),SpanFactory.headerStyle());
								cellTxt.setText(spannableStringBuilder);
								cellTxt.setTag(getString( R.string.status_message_status_info));
								cellTxt.setOnClickListener(new StatusClickListener(this,(byte)0));
							}
						}
						else if(b==0){
							// Dates arrive as yyyy-MM-dd and are shown as weekday, day and month
							// in the device locale. Both formats use UTC so the parsed day does
							// not shift with the device time zone.
							SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.US);
							simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
							Date date=simpleDateFormat.parse(array.optJSONObject(a).optString("date"));
							SimpleDateFormat sdf2=new SimpleDateFormat("EEE dd MMM",Locale.getDefault());
							sdf2.setTimeZone(TimeZone.getTimeZone("UTC"));
							cellTxt.setText(sdf2.format(date));
						}
						else if(b==1){
							String points=array.optJSONObject(a).optString("points");
							// Codes l, p and r map to live, provisional and confirmed,
							// case-insensitively; any other code leaves the cell empty.
							if(points.equalsIgnoreCase("l")){
								cellTxt.setText(getString( R.string.status_label_live));
							}
							else if(points.equalsIgnoreCase("p")){
								cellTxt.setText(getString( R.string.status_label_provisional));
							}
							else if(points.equalsIgnoreCase("r")){
								cellTxt.setText(getString( R.string.status_label_confirmed));
							}
						}
						tableRow.addView(cellTxt);
					}
					tableLayout.addView(tableRow);
				}
				// A leagues value of "Updating" or "Updated" appends a notice row; any other value
				// adds nothing.
				String statusStr=statusJSON.optString("leagues");
				if(statusStr.equalsIgnoreCase("Updating"))
					addMessageRow(tableLayout, getString( R.string.status_message_leagues_updating));
				else if(statusStr.equalsIgnoreCase("Updated"))
					addMessageRow(tableLayout,getString( R.string.status_message_leagues_updated));
			}
		}
		catch(Exception e){
			((ViewGroup)tableLayout.getParent()).setVisibility(View.GONE);
			e.printStackTrace();
			AppDataStore.instance.lastError=e;
		}
		TableLayout summaryTable=(TableLayout)rootView.findViewById(R.id.summaryTable);
		try{
			summaryTable.removeAllViews();
			AppDataStore appDataStore=AppDataStore.instance;
			// Before the first gameweek (current id 0 or less) there is nothing to summarise, so
			// the card is hidden.
			if(appDataStore.getCurrentEventId()<=0){
				((ViewGroup)summaryTable.getParent()).setVisibility(View.GONE);
			}
			else{
				((ViewGroup)summaryTable.getParent()).setVisibility(View.VISIBLE);
				TextView headingTxt=AppDataStore.createTextView(getContext());
				headingTxt.setText(getString( R.string.status_title_gameweek_summary, AppDataStore.getGameweekName(appDataStore.getCurrentEventId())));
				summaryTable.addView(headingTxt);
				JSONArray elementJSON=appDataStore.getStaticData().optJSONArray("elements");
				// Ten fixed rows: label in column 0, value in column 1, chosen by the row index a.
				for(int a=0;a<10;a++){
					TableRow tableRow=new TableRow(getContext());
					tableRow.setLayoutParams(new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.WRAP_CONTENT));
					AppUiUtils.applyBackground(tableRow,0,2,false);
					tableRow.setGravity(Gravity.CENTER_VERTICAL);
					for(int b=0;b<2;b++){
						TextView valTxt=new TextView(getContext());
						valTxt.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,TableRow.LayoutParams.WRAP_CONTENT));
						valTxt.setGravity(Gravity.CENTER_VERTICAL);
						valTxt.setTextColor(getActivity().getColor(AppDataStore.actionColorRes));
						valTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
						int padding=AppDataStore.padding;
						valTxt.setPadding(padding,padding,padding,padding);
						String val="-";
						if(b==0){
							switch(a){
								case 0:
									val=getString( R.string.points_label_highest_points);
									break;
								case 1:
									val=getString( R.string.points_label_average_points);
									break;
								case 2:
									val=getString( R.string.status_summary_most_selected_player);
									break;
								case 3:
									val=getString( R.string.status_summary_most_captained);
									break;
								case 4:
									val=getString( R.string.status_summary_most_vice_captained);
									break;
								case 5:
									val=getString( R.string.status_summary_transfers_made);
									break;
								case 6:
									val=getString( R.string.status_summary_wildcards_played);
									break;
								case 7:
									val=getString( R.string.status_summary_bench_boosts_played);
									break;
								case 8:
									val=getString( R.string.status_summary_free_hits_played);
									break;
								case 9:
									val=getString( R.string.status_summary_triple_captains_played);
									break;
							}
							// Rows 6 to 9 are the chip-count rows and get the chip icon beside
							// their label, built the same way as in setChipIcon.
							ChipInfo2.ChipName chipName;
							switch(a){
								case 6:
									chipName=ChipInfo2.ChipName.WILDCARD;
									break;
								case 7:
									chipName=ChipInfo2.ChipName.BENCH_BOOST;
									break;
								case 8:
									chipName=ChipInfo2.ChipName.FREE_HIT;
									break;
								case 9:
									chipName=ChipInfo2.ChipName.TRIPLE_CAPTAIN;
									break;
								default:
									chipName=ChipInfo2.ChipName.NONE;
									break;
							}
							if(chipName!=ChipInfo2.ChipName.NONE){
								int color=activity.getColor(AppDataStore.actionColorRes);
								int iconSizePx=(int)(AppDataStore.baseTextSize*1.3f);
								int iconRes=AppUiUtils.getChipIconRes(chipName);
								Drawable drawable;
								if(iconRes==0){
									drawable=null;
								}
								else{
									drawable=activity.getDrawable(iconRes).mutate();
									drawable.setTint(color);
									drawable.setBounds(0,0,iconSizePx,iconSizePx);
								}
								valTxt.setCompoundDrawables(drawable,null,null,null);
								valTxt.setCompoundDrawablePadding(AppDataStore.padding/2);
							}
						}
						else{
							// Event ids start at 1 while the events array starts at 0, so gameweek
							// 5 reads events[4].
							JSONObject eventData=appDataStore.getStaticData().optJSONArray("events").optJSONObject(appDataStore.getCurrentEventId()-1);
							switch(a){
								case 0:
									int hs=eventData.optInt("highest_score");
									// A highest or average score of 0 leaves the default "-"
									// rather than showing "0".
									if(hs!=0) val=Integer.toString(hs);
									break;
								case 1:
									int avg=eventData.optInt("average_entry_score");
									if(avg!=0) val=Integer.toString(avg);
									break;
								case 2:
									JSONObject selEl=AppDataStore.findElementById(eventData.optInt("most_selected"), elementJSON);
									val=selEl.optString("web_name");
									break;
								case 3:
									JSONObject capEl=AppDataStore.findElementById(eventData.optInt("most_captained"), elementJSON);
									val=capEl.optString("web_name");
									break;
								case 4:
									JSONObject vcEl=AppDataStore.findElementById(eventData.optInt("most_vice_captained"), elementJSON);
									val=vcEl.optString("web_name");
									break;
								case 5:
									val=formatCount(eventData.optInt("transfers_made"));
									break;
								case 6:
									// The chip_plays names used are "wildcard", "bboost",
									// "freehit" and "3xc"; zero plays show "-" through
									// formatCount.
									val=formatCount(getChipPlayCount("wildcard", eventData));
									break;
								case 7:
									val=formatCount(getChipPlayCount("bboost", eventData));
									break;
								case 8:
									val=formatCount(getChipPlayCount("freehit", eventData));
									break;
								case 9:
									val=formatCount(getChipPlayCount("3xc", eventData));
									break;
							}
						}
						valTxt.setText(val);
						tableRow.addView(valTxt);
					}
					summaryTable.addView(tableRow);
				}
				appDataStore=AppDataStore.instance;
				int currentEventId2=appDataStore.getCurrentEventId();
				// Adds a centred button for the current gameweek's dream team, wrapped in a
				// FrameLayout so its gravity centres it in the table.
				if(currentEventId2>0){
					MaterialButton dreamTeamBtn=new MaterialButton(getContext());
					FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.gravity=Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL;
					layoutParams.setMargins(0,AppDataStore.padding,0,0);
					dreamTeamBtn.setLayoutParams(layoutParams);
					dreamTeamBtn.setText(getString( R.string.status_dream_team_format, AppDataStore.getGameweekName(currentEventId2)));
					dreamTeamBtn.setOnClickListener(new DreamTeamClickListener(this,currentEventId2,(byte)0));
					FrameLayout viewGroup2=new FrameLayout(getContext());
					viewGroup2.addView(dreamTeamBtn);
					summaryTable.addView(viewGroup2);
				}
			}
		}
		catch(Exception e){
			((ViewGroup)summaryTable.getParent()).setVisibility(View.GONE);
			e.printStackTrace();
			AppDataStore.instance.lastError=e;
		}
		populateTransferList(true);
		populateTransferList(false);
		AppDataStore instanceData=AppDataStore.instance;
		JSONArray playerJSON=instanceData.getStaticData().optJSONArray("elements");
		JSONArray gwJSON=instanceData.getStaticData().optJSONArray("events");
		// First gameweek without top player info, used as the initial scroll position
		AtomicInteger topPlayersGW=new AtomicInteger(-1);
		// Scans events in order and stops at the first one lacking top_element_info; for example,
		// if events 0 to 9 have it and 10 does not, the value is 10.
		int eventCount=gwJSON.length();
		for(int a=0;a<eventCount;a++){
			JSONObject object=gwJSON.optJSONObject(a);
			JSONObject topEl=object.optJSONObject("top_element_info");
			if(topEl==null){
				topPlayersGW.set(a);
				break;
			}
		}
		// When every event has top player info, the final gameweek points past the last index (the
		// event count), and otherwise the start, 0.
		if(topPlayersGW.get()==-1){
			AppDataStore instAppDataStore=AppDataStore.instance;
			if(instAppDataStore.getCurrentEventId()==instAppDataStore.getEventCount()){
				topPlayersGW.set(instAppDataStore.getEventCount());
			}
			else{
				topPlayersGW.set(0);
			}
		}
		TextView topPlayersTxt=(TextView)rootView.findViewById(R.id.topPlayersHeading);
		try{
			if(AppDataStore.instance.getCurrentEventId()<=0){
				rootView.findViewById(R.id.topPlayersCardView).setVisibility(View.GONE);
			}
			else{
				rootView.findViewById(R.id.topPlayersCardView).setVisibility(View.VISIBLE);
				AppDataStore.applyTextStyle(topPlayersTxt);
				topPlayersTxt.setText(getString( R.string.status_label_top_players));
				RecyclerView topPlayersRecyclerView=(RecyclerView)rootView.findViewById(R.id.topPlayersRecyclerView);
				TopPlayersAdapter topPlayersAdapter=new TopPlayersAdapter(this,gwJSON,playerJSON);
				topPlayersRecyclerView.setAdapter(topPlayersAdapter);
				// Posted to the main thread's queue, so TaskRunnable2 runs after populateAll
				// returns and the adapter has been attached.
				new Handler().post(new TaskRunnable2(this,topPlayersGW,topPlayersRecyclerView,(byte)13));
			}
		}
		catch(Exception e){
			rootView.findViewById(R.id.topPlayersCardView).setVisibility(View.GONE);
			e.printStackTrace();
			AppDataStore.instance.lastError=e;
		}
		// The news tables come last and read injuryPlayers and newlyAdded as they are at this
		// moment.
		populateNewsTable(true);
		populateNewsTable(false);
	}
	/**
	 * Maps a chip status to its localised text and colour: available, unavailable in the neutral
	 * colour, active in the positive colour, played in the negative colour.
	 */
	public final void setChipStatus(TextView bbTxt,ChipInfo2.ChipStatus chipAvailable){
		int colorRes;
		int statusTxt;
		switch(chipAvailable){
			case AVAILABLE:
				statusTxt=R.string.chip_status_available;
				colorRes=AppDataStore.actionColorRes;
				break;
			case UNAVAILABLE:
				statusTxt=R.string.chip_status_unavailable;
				colorRes=R.color.neutralTextColor;
				break;
			case ACTIVE:
				statusTxt=R.string.chip_status_active;
				colorRes=AppDataStore.positiveTextColorRes;
				break;
			case PLAYED:
				statusTxt=R.string.chip_status_played;
				colorRes=AppDataStore.negativeTextColorRes;
				break;
			// Any other enum value leaves the text and colour unchanged.
			default:
				return;
		}
		bbTxt.setText(statusTxt);
		bbTxt.setTextColor(activity.getColor(colorRes));
	}
	/**
	 * Puts the chip's icon to the left of a title view, at 1.3 times the base text size; for
	 * example, 40 px text gives a 52 px icon. An icon resource of 0 clears any existing left
	 * drawable.
	 */
	public final void setChipIcon(int resId,ChipInfo2.ChipName chipName){
		TextView titleTxt=(TextView)rootView.findViewById(resId);
		@ColorInt int color=activity.getColor(AppDataStore.actionColorRes);
		int iconSizePx=(int)(AppDataStore.baseTextSize*1.3f);
		int iconRes=AppUiUtils.getChipIconRes(chipName);
		Drawable drawable;
		if(iconRes==0){
			drawable=null;
		}
		else{
			// mutate() gives this drawable its own state, so tinting it does not change other
			// drawables loaded from the same resource.
			drawable=activity.getDrawable(iconRes).mutate();
			drawable.setTint(color);
			drawable.setBounds(0,0,iconSizePx,iconSizePx);
		}
		titleTxt.setCompoundDrawables(drawable,null,null,null);
		titleTxt.setCompoundDrawablePadding(AppDataStore.padding/2);
	}
}
