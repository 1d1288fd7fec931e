/*
 * Shows one player's transfer history as a two-page pager, with a per-gameweek list of players in
 * and out on the first page and a summary table of transfer counts, cost, gain and net points on
 * the second. The constructor inflates both pages, starts an AsyncTask with the chip list and
 * queues an init runnable on a private three-thread executor. The table fields point at whichever
 * page bindPage last selected, and populateTable, showContent and refreshPage all draw into that
 * bound page. maybeShowContent reveals the content once, after dataLoaded is set.
 * loadPointsForFinishedEvents queues one task per gameweek whose player points are not yet in
 * playerPointsByEvent, and costText and netPointsForEvent read that map.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Root view. It owns both pages and the shared state that the page builders read.
 */
public final class TransferHistoryView extends FrameLayout {
	/**
	 * Column weights for the five summary columns: gameweek, transfers, cost, gain and net. They
	 * are indexed by column in the header loop and in addTransferRow, and sum to 12.
	 */
	public static final int[] COLUMN_WEIGHTS = {3, 3, 2, 2, 2};

	public final ActivityMain activity;
	public final String playerId;
	public final String title;
	public final ProgressBar loadingBar;
	public final LinearProgressIndicator backgroundProgress;
	public final MaterialButtonToggleGroup toggleGroup;
	public final TabLayout tabs;
	public final ViewPager2 pager;
	/**
	 * The AsyncTask started in the constructor with the chip list.
	 */
	public final AsyncTask loadTask;
	/**
	 * Transfer objects as read here, with the fields event, element_in, element_out,
	 * element_in_cost, element_out_cost and time.
	 */
	public final ArrayList<JSONObject> transfers = new ArrayList<>();
	/**
	 * Index 0 is the transfers list page, wrapped together with the toggle buttons. Index 1 is the
	 * summary page, used unwrapped.
	 */
	public final View[] pages = new View[2];
	/**
	 * These three fields are reassigned by bindPage and always refer to the page bound last.
	 */
	public MaterialCardView cardView;
	public TableLayout tableLayout;
	public TextView footerView;
	/**
	 * Must be true before maybeShowContent does anything.
	 */
	public boolean dataLoaded;
	/**
	 * Lets maybeShowContent reach the empty state when there are neither transfers nor chips.
	 */
	public boolean hasNoTransfers;
	/**
	 * Set once content is shown, so a repeated maybeShowContent call does not rebuild the pager.
	 */
	public boolean contentShown;
	public boolean unusedFlag;
	public final ExecutorService executor = createExecutor();
	/**
	 * When true, the list page shows each player's points instead of the price, and
	 * netPointsForEvent works on the list page too.
	 */
	public boolean showPoints;
	public boolean isSecondPage;
	/**
	 * Maps event id to a map from element id to total points. An event is treated as loaded as
	 * soon as its key exists, even if some values are null.
	 */
	public final SparseArray<HashMap<Integer, Integer>> playerPointsByEvent = new SparseArray<>();
	/**
	 * Maps event id to chip name. Events that have a chip get a gameweek row even without
	 * transfers.
	 */
	public final SparseArray<String> chipsByEvent = new SparseArray<>();
	/**
	 * Per-event value shown in the cost column of the summary and subtracted from gain to give
	 * net.
	 */
	public final SparseArray<Integer> pointsTotalsByEvent = new SparseArray<>();
	/**
	 * Event of the chip in play now, or -1. It picks the active label instead of the played label.
	 */
	public int activeChipEvent = -1;
	/**
	 * Number of per-event point loads in flight. While it is positive, loadPointsForFinishedEvents
	 * starts no new batch.
	 */
	public int pendingRequests;

	public TransferHistoryView(ActivityMain activity, String playerId, ArrayList chips, String title) {
		super(activity);
		this.activity = activity;
		Bundle params = new Bundle();
		params.putString("screen_class", activity.getClass().getSimpleName());
		params.putString("screen_name", "ViewTransferHistory");
		params.putString("player_id", playerId);
		// Logs a screen_view analytics event carrying this player id before any layout work.
		AppDataStore.logAnalyticsEvent(params, "screen_view");
		this.playerId = playerId;
		this.title = title;
		LayoutInflater inflater = LayoutInflater.from(activity);
		inflater.inflate(R.layout.transhistory, this);
		loadingBar = findViewById(R.id.progressBar1);
		backgroundProgress = findViewById(R.id.backgroundProgressBar);
		// Builds both pages from the same page layout. The cards stay hidden until showContent
		// finds something to show.
		for (int i = 0; i < 2; ++i) {
			View page = inflater.inflate(R.layout.transhistory_page, this, false);
			AppDataStore.instance.applyContentPadding(page);
			TextView footer = page.findViewById(R.id.footer);
			footer.setTextSize(0, AppDataStore.baseTextSize * 0.9f);
			// The footer is hidden entirely when there is no entry id, so it only appears in the
			// empty state when an entry id is set.
			if (TextUtils.isEmpty(GameweekPageView.entryId)) {
				footer.setVisibility(View.GONE);
			}
			page.findViewById(R.id.cardView1).setVisibility(View.GONE);
			View wrapper;
			// Only page 0 gets the outer wrapper, because that wrapper holds the toggle buttons
			// looked up just below.
			if (i == 0) {
				wrapper = inflater.inflate(R.layout.transhistory_transfers_page, this, false);
				wrapper.<ViewGroup>findViewById(R.id.pageContainer).addView(page);
			} else {
				wrapper = page;
			}
			pages[i] = wrapper;
		}
		toggleGroup = pages[0].findViewById(R.id.toggleBtns);
		toggleGroup.addOnButtonCheckedListener(new ToggleListener(this));
		// Binds page 0 so that cardView, tableLayout and footerView are non-null before any load
		// callback uses them.
		bindPage(0);
		tabs = findViewById(R.id.tabs);
		pager = findViewById(R.id.pager);
		// Runs on the shared AsyncTask thread pool, not on this view's executor.
		loadTask = new ActivityHolder(this, chips, (byte) 5).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		// Without an entry id, and when no fetch is running, the active chip for the next event is
		// recorded. getGameweeks then lists that event and labels it as active.
		if (TextUtils.isEmpty(GameweekPageView.entryId)) {
			AppDataStore store = AppDataStore.instance;
			if (!store.fetchInProgress) {
				ChipInfo2 activeChip = store.getActiveChip();
				int activeEvent = store.getNextEventId();
				if (activeChip != null && activeEvent != -1) {
					this.chipsByEvent.put(activeEvent, activeChip.name);
					activeChipEvent = activeEvent;
				}
			}
		}
		// Queued after the chip is recorded, so the runnable sees chipsByEvent already filled.
		executor.execute(new InitRunnable(this, (byte) 0));
	}

	/** Three worker threads that exit once they have been idle, so an unused view holds none. */
	private static ExecutorService createExecutor() {
		// Core and maximum are both 3 and the queue is unbounded, so extra tasks wait in the queue
		// instead of being rejected.
		ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 3, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
		pool.allowCoreThreadTimeOut(true);
		return pool;
	}

	/**
	 * Static entry point that forwards to setView.
	 */
	public static void showPage(TransferHistoryView view, int index) {
		view.setView(index);
	}

	/** Maps each requested player id to its total points, or null when the player has no explain data. */
	public static HashMap<Integer, Integer> buildPointsMap(JSONArray liveElements, HashSet<Integer> elementIds) {
		var result = new HashMap<Integer, Integer>();
		// A null array leaves the loop at once and yields an empty map.
		for (int i = 0; liveElements != null && i < liveElements.length(); ++i) {
			var element = liveElements.optJSONObject(i);
			int elementId = element.optInt("id");
			// Ids that were not requested are skipped, so the map only holds requested ids found
			// in the live data.
			if (elementIds.contains(elementId)) {
				JSONArray explanations = element.optJSONArray("explain");
				JSONObject stats = element.optJSONObject("stats");
				// The key is stored even when the value is null. netPointsForEvent and costText
				// treat that the same as an absent key.
				result.put(elementId,
						explanations != null && explanations.length() != 0 && stats != null
								? Integer.valueOf(stats.optInt("total_points")) : null);
			}
		}
		return result;
	}

	/**
	 * Returns the union of transfer events and chip events, newest first, without duplicates. For
	 * example, transfers in gameweeks 5, 5 and 3 plus a chip in 7 give [7, 5, 3]. A transfer
	 * without an event field counts as 0.
	 */
	private ArrayList<Integer> getGameweeks() {
		var gameweeks = new TreeSet<Integer>(Collections.reverseOrder());
		for (JSONObject transfer : transfers) {
			gameweeks.add(transfer.optInt("event"));
		}
		for (int i = 0; i < chipsByEvent.size(); ++i) {
			gameweeks.add(chipsByEvent.keyAt(i));
		}
		return new ArrayList<>(gameweeks);
	}

	/**
	 * Fills a two-line cell: the name on the first line, then the position badge and the colored
	 * cost. isInOrder true lays it out left to right for the incoming player, and false mirrors it
	 * for the outgoing player.
	 */
	public static void bindPlayerCell(TextView cell, JSONObject element, String costText, int badgeSizeType,
									   boolean isInOrder, float scale, boolean showTeam) {
		Context context = cell.getContext();
		if (showTeam) {
			var drawable = AppDataStore.loadDensityDrawable(context,
					element.optInt("team"), element.optInt("element_type"));
			// Height is 1.5 times the scaled height times scale, and width keeps the aspect ratio.
			// A 40 by 60 drawable with a target of 90 becomes 60 by 90.
			int targetHeight = (int) (AppDataStore.instance.getScaledHeight() * 1.5f * scale);
			drawable.setBounds(0, 0,
					drawable.getIntrinsicWidth() * targetHeight / drawable.getIntrinsicHeight(),
					targetHeight);
			cell.setCompoundDrawablePadding(AppDataStore.padding);
			// The team image sits on the left for an incoming player and on the right for an
			// outgoing one, the outer edge in each case.
			cell.setCompoundDrawables(isInOrder ? drawable : null, null, isInOrder ? null : drawable, null);
		}
		cell.setGravity((isInOrder ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL);
		String playerName = element.optString("web_name", "Name") + "\n";
		// Defaults to 1, which keeps the element_types lookup below at index 0.
		int positionId = element.optInt("element_type", 1);
		int[] badgeColors = AppUiUtils.getElementTypeColors(positionId);
		float shadowRadius = AppUiUtils.dpToPx(context, 4);
		var nameAndCost = AppDataStore.styleTextAsBadge(cell);
		nameAndCost.alignment = !isInOrder ? 1 : 0;
		nameAndCost.verticalOffset = -5.0f;
		float dp = AppUiUtils.dpToPx(context, 0);
		nameAndCost.horizontalPadding = shadowRadius;
		nameAndCost.verticalPadding = dp;
		nameAndCost.append(playerName, 0);
		// Includes the trailing newline, so it marks where the second line starts for the size
		// span applied later.
		int namePrefixLength = playerName.length();
		// Position entries are read by position id minus 1, which assumes element_types is ordered
		// from id 1.
		JSONObject position = AppDataStore.instance.getStaticData().optJSONArray("element_types")
				.optJSONObject(positionId - 1);
		String posName = position.optString("singular_name_short");
		// Incoming gives "POS | cost". Outgoing gives "cost | POS", so the badge ends up on the
		// outer edge in both.
		if (isInOrder) {
			nameAndCost.append(posName, context.getColor(badgeColors[0]), badgeColors[1]);
			var costPart = new StyledTextBuilder();
			costPart.appendText("| ");
			costPart.appendStyled(costText, SpanFactory.bold(),
					SpanFactory.foregroundColor(context.getColor(badgeSizeType)));
			nameAndCost.append(costPart, 0);
		} else {
			var costPart = new StyledTextBuilder();
			costPart.appendStyled(costText, SpanFactory.bold(),
					SpanFactory.foregroundColor(context.getColor(badgeSizeType)));
			costPart.appendText(" |");
			nameAndCost.append(costPart, 0);
			nameAndCost.append(posName, context.getColor(badgeColors[0]), badgeColors[1]);
		}
		cell.setShadowLayer(shadowRadius, 0, 0, 0);
		cell.setTextSize(0, AppDataStore.baseTextSize * 0.9f * scale);
		cell.setLineSpacing(0, 1.1f);
		cell.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
		SpannableStringBuilder formatted = nameAndCost.build();
		var styled = new StyledTextBuilder();
		styled.appendText(formatted);
		// Shrink everything after the name line
		styled.applySpans(namePrefixLength, formatted.length(), SpanFactory.relativeSize(0.8f));
		cell.setText(styled);
		// Team entries are read by team id minus 1, in the same way as the positions.
		var teamCode = AppDataStore.instance.getTeams().optJSONObject(element.optInt("team") - 1);
		// Screen reader text is the name line, the full position name, and then the cost text. If
		// the cost text equals the team's short name, the full team name is used instead.
		cell.setContentDescription(new StringBuilder(playerName)
				.append(position.optString("singular_name")).append(" ")
				.append(teamCode.optString("short_name").equalsIgnoreCase(costText) ?
						teamCode.optString("name") :
						costText)
				.toString());
	}

	/**
	 * Switching to the summary page also starts loading points, because its gain and net columns
	 * need them.
	 */
	private void setView(int index) {
		bindPage(index);
		if (isSecondPage) {
			loadPointsForFinishedEvents();
		}
	}

	/**
	 * Appends the label view and four cells. Null values print as "-". A cost of 4 prints as "-4"
	 * in the negative color and 0 prints as "0". Gain and net print signed, so 6 is "+6" in the
	 * positive color, -2 is "-2" in the negative color and 0 stays neutral.
	 */
	public final void addTransferRow(LinearLayout row, View labelView, int transferCount,
								 Integer costPoints, Integer gainPoints, Integer netPoints,
								 boolean isHeader) {
		row.addView(labelView);
		row.addView(createCell(COLUMN_WEIGHTS[1], AppDataStore.actionColorRes,
				String.valueOf(transferCount), isHeader));
		String costStr = costPoints == null ? "-" :
				costPoints == 0 ? "0" : "-" + costPoints;
		row.addView(createCell(COLUMN_WEIGHTS[2],
				costPoints == null ? AppDataStore.actionColorRes :
						(costPoints > 0 ? AppDataStore.negativeTextColorRes : AppDataStore.actionColorRes),
				costStr, isHeader));
		String gainStr = gainPoints == null ? "-" :
				(gainPoints > 0 ? "+" : "") + gainPoints;
		row.addView(createCell(COLUMN_WEIGHTS[3],
				gainPoints == null ? AppDataStore.actionColorRes :
						(gainPoints == 0 ? AppDataStore.actionColorRes :
								(gainPoints > 0 ? AppDataStore.positiveTextColorRes : AppDataStore.negativeTextColorRes)),
				gainStr, isHeader));
		String netStr = netPoints == null ? "-" :
				(netPoints > 0 ? "+" : "") + netPoints;
		row.addView(createCell(COLUMN_WEIGHTS[4],
				netPoints == null ? AppDataStore.actionColorRes :
						(netPoints == 0 ? AppDataStore.actionColorRes :
								(netPoints > 0 ? AppDataStore.positiveTextColorRes : AppDataStore.negativeTextColorRes)),
				netStr, isHeader));
	}

	/**
	 * Points the shared table fields at a page without drawing anything. Callers must bind the
	 * page they mean to draw into first.
	 */
	public final void bindPage(int index) {
		isSecondPage = index == 1;
		View page = pages[index];
		cardView = page.findViewById(R.id.cardView1);
		tableLayout = page.findViewById(R.id.tableLayout1);
		footerView = page.findViewById(R.id.footer);
	}

	/**
	 * Clears and rebuilds the bound page's table. The summary branch draws header, total and
	 * per-gameweek rows. The list branch draws each gameweek's header, its chip row and its
	 * transfer rows.
	 */
	public final void populateTable() throws ParseException {
		tableLayout.removeAllViews();
		if (isSecondPage) {
			ArrayList<Integer> gameweeks = getGameweeks();
			int transferCount = 0;
			Integer totalPoints = null;
			Integer planned = null;
			int plannedCost = 0;
			for (Integer gameweek : gameweeks) {
				String chip = chipsByEvent.get(gameweek);
				// Wildcard and free hit weeks add nothing to the total transfer count, but their
				// own rows still show their count.
				if (!"wildcard".equals(chip) && !"freehit".equals(chip)) {
					transferCount += countTransfers(gameweek);
				}
				// The total stays null until some event has a value, so the total cell shows "-"
				// instead of 0.
				Integer points = pointsTotalsByEvent.get(gameweek);
				if (points != null) {
					totalPoints = points + (totalPoints == null ? 0 : totalPoints);
				}
				// plannedCost only sums costs of events that have gain data, so total net compares
				// like with like. With GW5 gain 6 and cost 4, and GW4 without gain and cost 4, the
				// totals are cost 8, gain 6 and net 6 - 4 = 2.
				Integer plan = netPointsForEvent(gameweek);
				if (plan != null) {
					planned = plan + (planned == null ? 0 : planned);
					plannedCost += points == null ? 0 : points;
				}
			}
			LinearLayout headerRow = createRow(AppDataStore.secondaryContainerColorRes, 1);
			String[] headers = {
					getContext().getString(R.string.appwidget_label_gameweek),
					getContext().getString(R.string.navigation_title_transfers),
					getContext().getString(R.string.transfer_label_cost),
					getContext().getString(R.string.transfer_history_label_gain),
					getContext().getString(R.string.transfer_history_label_net)};
			for (int i = 0; i < headers.length; ++i) {
				String text = headers[i];
				TextView cell = createCell(COLUMN_WEIGHTS[i], AppDataStore.actionColorRes, text, true);
				// Only the gameweek header is styled as a hint, and it carries the full gameweek
				// label as copyable text.
				if (i == 0) {
					var headerText = new StyledTextBuilder();
					headerText.appendStyled(headers[i], SpanFactory.tooltipHint());
					cell.setText(headerText);
					AppUiUtils.bindCopyableText(cell, getContext().getString(R.string.common_label_gameweek));
				}
				headerRow.addView(cell);
			}
			tableLayout.addView(headerRow);
			LinearLayout totalRow = createRow(AppDataStore.surfaceContainerColorRes, 2);
			String totalLabel = getContext().getString(R.string.league_standings_label_total);
			TextView labelCell = createCell(COLUMN_WEIGHTS[0], AppDataStore.actionColorRes, totalLabel, true);
			addTransferRow(totalRow, labelCell, transferCount, totalPoints, planned,
					planned == null ? null : planned - plannedCost, true);
			tableLayout.addView(totalRow);
			for (Integer gameweek : gameweeks) {
				LinearLayout row = createRow(0, 2);
				row.setOnClickListener(new GameweekClickListener(this, gameweek, (byte) 0));
				String gwPrefix = getContext().getString(R.string.appwidget_label_gameweek);
				String gameweekLabel = gwPrefix + AppDataStore.getGameweekName(gameweek);
				TextView labelCell2 = createCell(COLUMN_WEIGHTS[0], AppDataStore.actionColorRes, gameweekLabel, false);
				View labelView = labelCell2;
				String chip = chipsByEvent.get(gameweek);
				// A chip row label gets a tinted icon after its text. It is placed in a
				// FrameLayout that takes the column weight, so the label wraps its text and the
				// icon stays beside it.
				if (chip != null) {
					int color = activity.getColor(AppDataStore.accentColor);
					ChipInfo2.ChipName info = ChipInfo2.getChipName(chip);
					int iconSize = (int) (AppDataStore.baseTextSize * 1.2f);
					int res = AppUiUtils.getChipIconRes(info);
					Drawable icon = null;
					if (res != 0) {
						// mutate keeps the tint from changing other users of the same drawable
						// resource.
						icon = activity.getDrawable(res).mutate();
						icon.setTint(color);
						icon.setBounds(0, 0, iconSize, iconSize);
					}
					labelCell2.setCompoundDrawables(null, null, icon, null);
					labelCell2.setCompoundDrawablePadding(AppDataStore.padding / 2);
					String chipDescription = AppUiUtils.getChipName(ChipInfo2.getChipName(chip), getContext())
							+ " "
							+ getContext().getString(gameweek == activeChipEvent ? R.string.chip_status_active : R.string.chip_status_played);
					AppUiUtils.bindCopyableText(labelCell2, chipDescription);
					labelCell2.setLayoutParams(new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
							Gravity.START | Gravity.CENTER_VERTICAL));
					FrameLayout chipWrapper = new FrameLayout(activity);
					chipWrapper.setLayoutParams(new LinearLayout.LayoutParams(
							0, ViewGroup.LayoutParams.WRAP_CONTENT, COLUMN_WEIGHTS[0]));
					chipWrapper.addView(labelCell2);
					labelView = chipWrapper;
				}
				int weekTransfers = countTransfers(gameweek);
				Integer points = pointsTotalsByEvent.get(gameweek);
				Integer planned2 = netPointsForEvent(gameweek);
				// Row net is gain minus cost, with a missing cost counted as 0.
				addTransferRow(row, labelView, weekTransfers, points, planned2,
						planned2 == null ? null : planned2 - (points == null ? 0 : points), false);
				tableLayout.addView(row);
			}
		} else {
			var staticData = AppDataStore.instance.getStaticData();
			var elements = staticData.optJSONArray("elements");
			ArrayList<Integer> gameweeks = getGameweeks();
			// Only rows after the first gameweek get a top margin, which separates gameweek
			// blocks.
			boolean isFirst = true;
			for (var gameweek : gameweeks) {
				View.OnClickListener clickListener = new GameweekClickListener(this, gameweek, (byte) 1);
				// Chip-only gameweeks get blank In and Out labels.
				boolean hasTransfers = countTransfers(gameweek) > 0;
				var row = new LinearLayout(activity);
				row.setOrientation(LinearLayout.HORIZONTAL);
				var rowParams = new TableLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				if (!isFirst) {
					rowParams.topMargin = AppDataStore.padding;
				}
				row.setLayoutParams(rowParams);
				AppUiUtils.applyBackground(row, AppDataStore.secondaryContainerColorRes, 1, true);
				// Non-null on this page only when showPoints is on and points are loaded for the
				// week.
				Integer netPoints = netPointsForEvent(gameweek);
				LinearLayout.LayoutParams cellParams;
				// Header cells are In, then the gameweek label with net points, then Out. The
				// middle cell wraps its content and the side cells share the rest equally.
				for (int j = 0; j < 3; ++j) {
					TextView cell = new TextView(activity);
					int gravity = Gravity.CENTER_VERTICAL;
					if (j == 0) {
						gravity |= Gravity.START;
					} else if (j == 2) {
						gravity |= Gravity.END;
					} else {
						gravity |= Gravity.CENTER_HORIZONTAL;
					}
					cell.setGravity(gravity);
					String text;
					if (j == 1) {
						var cellText = new StyledTextBuilder();
						cellText.appendText(getContext().getString(R.string.common_label_gameweek_prefix) + AppDataStore.getGameweekName(gameweek));
						if (netPoints != null) {
							String suffix = " (" +
									(netPoints > 0 ? "+" : "") +
									getContext().getString(R.string.transfer_label_points_value, netPoints) +
									")";
							// A net of 0 is appended without color. Any other value is colored by
							// sign.
							if (netPoints == 0) {
								cellText.appendText(suffix);
							} else {
								cellText.appendStyled(suffix, SpanFactory.foregroundColor(
										activity.getColor(netPoints > 0 ? AppDataStore.positiveTextColorRes : AppDataStore.negativeTextColorRes)));
							}
						}
						cell.setText(cellText);
					} else {
						text = !hasTransfers ? "" :
								getContext().getString(j == 0 ? R.string.transfer_label_in : R.string.transfer_label_out);
						cell.setText(text);
					}
					cellParams = j == 1 ?
							new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) :
							new LinearLayout.LayoutParams(
									0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
					cell.setLayoutParams(cellParams);
					if (j != 1) {
						cell.setEllipsize(TextUtils.TruncateAt.END);
					}
					int padding = j != 1 ? AppDataStore.padding : 0;
					cell.setPadding(padding, AppDataStore.padding / 2, padding, AppDataStore.padding / 2);
					cell.setTextColor(activity.getColor(AppDataStore.actionColorRes));
					cell.setTextSize(0, AppDataStore.baseTextSize);
					AppUiUtils.applyBackground(cell, 0, 1, true);
					cell.setTypeface(cell.getTypeface(), Typeface.BOLD);
					cell.setSingleLine();
					row.addView(cell);
				}
				row.setOnClickListener(clickListener);
				tableLayout.addView(row);
				// A chip adds a centered row under the gameweek header that opens the same
				// gameweek on click.
				String chip = chipsByEvent.get(gameweek);
				if (chip != null) {
					int chipColor = activity.getColor(AppDataStore.accentColor);
					var chipView = new TextView(activity);
					chipView.setGravity(Gravity.CENTER);
					chipView.setText(AppUiUtils.getChipName(ChipInfo2.getChipName(chip), getContext())
							+ " " + getContext().getString(
							gameweek == activeChipEvent ? R.string.chip_status_active :
							R.string.chip_status_played));
					chipView.setTextColor(chipColor);
					chipView.setTextSize(0, AppDataStore.baseTextSize);
					chipView.setTypeface(chipView.getTypeface(), Typeface.BOLD);
					chipView.setPadding(AppDataStore.padding, AppDataStore.padding / 2,
							AppDataStore.padding, AppDataStore.padding / 2);
					var chipInfo = ChipInfo2.getChipName(chip);
					int iconSize = (int) (AppDataStore.baseTextSize * 1.3f);
					int res = AppUiUtils.getChipIconRes(chipInfo);
					Drawable icon = null;
					if (res != 0) {
						icon = activity.getDrawable(res).mutate();
						icon.setTint(chipColor);
						icon.setBounds(0, 0, iconSize, iconSize);
					}
					chipView.setCompoundDrawables(icon, null, null, null);
					chipView.setCompoundDrawablePadding(AppDataStore.padding / 2);
					var chipRow = new LinearLayout(activity);
					chipRow.setGravity(Gravity.CENTER);
					chipRow.setLayoutParams(new TableLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					AppUiUtils.applyBackground(chipRow, 0, 2, true);
					chipRow.addView(chipView, new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					chipRow.setOnClickListener(clickListener);
					tableLayout.addView(chipRow);
				}
				// Rows follow the order of transfers, filtered to this gameweek.
				for (JSONObject transfer : transfers) {
					if (transfer.optInt("event") != gameweek) continue;
					LinearLayout transferRow = new LinearLayout(activity);
					transferRow.setOrientation(LinearLayout.HORIZONTAL);
					transferRow.setLayoutParams(new TableLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
					transferRow.setMinimumHeight(AppDataStore.iconSize);
					transferRow.setGravity(Gravity.CENTER_VERTICAL);
					AppUiUtils.applyBackground(transferRow, 0, 2, true);
					transferRow.setOnClickListener(clickListener);
					// Cells are the incoming player, the transfer time and the outgoing player,
					// with the time column wrapping its content.
					for (int j = 0; j < 3; ++j) {
						TextView cell = new TextView(activity);
						if (j == 1) {
							cellParams = new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
						} else {
							cellParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
						}
						cell.setLayoutParams(cellParams);
						cell.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
						cell.setTextColor(activity.getColor(AppDataStore.actionColorRes));
						transferRow.addView(cell);
						int elementId;
						if (j == 0) {
							elementId = transfer.optInt("element_in");
							var elementIn = AppDataStore.findElementById(elementId, elements);
							bindPlayerCell(cell, elementIn, costText("element_in", transfer),
									AppDataStore.positiveTextColorRes, true, 1, true);
							cell.setMaxLines(2);
							cell.setOnClickListener(new PlayerClickListener2(this, transfer, (byte) 0));
							AppUiUtils.applyBackground(cell, 0, 1, true);
						} else if (j == 1) {
							cell.setTextSize(0, AppDataStore.baseTextSize * 0.80f);
							cell.setGravity(Gravity.CENTER);
							String timeText = transfer.optString("time");
							// Falls back to the raw string when it cannot be parsed as a date.
							Date time = AppDataStore.parseIsoDate(timeText);
							cell.setText(time == null ? timeText : AppUiUtils.formatDayMonthTime(time));
						} else if (j == 2) {
							elementId = transfer.optInt("element_out");
							var elementOut = AppDataStore.findElementById(elementId, elements);
							bindPlayerCell(cell, elementOut, costText("element_out", transfer),
									AppDataStore.negativeTextColorRes, false, 1, true);
							cell.setMaxLines(2);
							cell.setOnClickListener(new PlayerClickListener2(this, transfer, (byte) 1));
							AppUiUtils.applyBackground(cell, 0, 1, true);
						}
					}
					tableLayout.addView(transferRow);
				}
				isFirst = false;
			}
		}
	}

	/**
	 * Builds one weighted summary cell with zero width, so the column weights alone set its width.
	 * Header cells are bold.
	 */
	public final TextView createCell(int weight, int colorRes, String text, boolean isHeader) {
		var cell = new TextView(activity);
		cell.setText(text);
		cell.setLayoutParams(new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
		cell.setPadding(AppDataStore.padding, AppDataStore.padding,
				AppDataStore.padding, AppDataStore.padding);
		cell.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		cell.setTextColor(activity.getColor(colorRes));
		cell.setTextSize(0, AppDataStore.baseTextSize);
		if (isHeader) {
			cell.setTypeface(cell.getTypeface(), Typeface.BOLD);
		}
		return cell;
	}

	/**
	 * Both arguments are passed straight to applyBackground.
	 */
	public final LinearLayout createRow(int background, int gravity) {
		var row = new LinearLayout(activity);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setLayoutParams(new TableLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		AppUiUtils.applyBackground(row, background, gravity, true);
		return row;
	}

	/**
	 * Sums points in minus points out over the event's transfers. A player missing from the map
	 * counts as 0. For example, in 8 and out 2, plus in 3 with out unknown, gives 6 + 3 = 9.
	 * Returns null unless points mode or the summary page is active, the event is loaded and at
	 * least one player has a value.
	 */
	public final Integer netPointsForEvent(int event) {
		if (showPoints || isSecondPage) {
			var points = playerPointsByEvent.get(event);
			if (points != null) {
				int net = 0;
				boolean hasData = false;
				for (JSONObject transfer : transfers) {
					if (transfer.optInt("event") != event) continue;
					var inPoints = points.get(transfer.optInt("element_in"));
					var outPoints = points.get(transfer.optInt("element_out"));
					hasData = hasData || (inPoints != null || outPoints != null);
					net += (inPoints == null ? 0 : inPoints) - (outPoints == null ? 0 : outPoints);
				}
				if (hasData) {
					return net;
				}
			}
		}
		return null;
	}

	/**
	 * Price mode formats the prefix_cost string, such as element_in_cost, with a decimal point.
	 * Points mode shows that player's points for the transfer's event, or "-" when they are not
	 * loaded.
	 */
	public final String costText(String prefix, JSONObject transfer) {
		if (!showPoints) {
			return AppUiUtils.insertDecimalPoint(transfer.optString(prefix + "_cost"), true, true);
		}
		int event = transfer.optInt("event");
		var points = playerPointsByEvent.get(event);
		Integer value = points == null ? null : points.get(transfer.optInt(prefix));
		return value == null ? "-" :
				getContext().getString(R.string.transfer_label_points_value, value);
	}

	public final int countTransfers(int event) {
		int count = 0;
		for (JSONObject transfer : transfers) {
			if (transfer.optInt("event") == event) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Collects finished or current events whose transfers have no points loaded yet, and queues
	 * one task per event with the in and out element ids.
	 */
	public final void loadPointsForFinishedEvents() {
		if (pendingRequests > 0) {
			return;
		}
		var finishedEvents = new HashSet<Integer>();
		var staticData = AppDataStore.instance.getStaticData();
		var events = staticData.optJSONArray("events");
		for (int i = 0; events != null && i < events.length(); ++i) {
			var event = events.optJSONObject(i);
			if (event.optBoolean("finished") || event.optBoolean("is_current")) {
				finishedEvents.add(event.optInt("id"));
			}
		}
		var eventElements = new SparseArray<HashSet<Integer>>();
		for (JSONObject transfer : transfers) {
			int event = transfer.optInt("event");
			// Events already present in playerPointsByEvent are skipped, even when their values
			// are null, so each event is requested once.
			if (!finishedEvents.contains(event) || playerPointsByEvent.indexOfKey(event) >= 0) continue;
			var elements = eventElements.get(event);
			if (elements == null) {
				elements = new HashSet<>();
				eventElements.put(event, elements);
			}
			elements.add(transfer.optInt("element_in"));
			elements.add(transfer.optInt("element_out"));
		}
		// When nothing needs loading, pendingRequests stays 0 and the progress bar is left as it
		// was.
		if (eventElements.size() == 0) {
			return;
		}
		// Set before any task is queued, so a second call made while these tasks run returns at
		// the guard.
		pendingRequests = eventElements.size();
		backgroundProgress.setVisibility(View.VISIBLE);
		for (int i = 0; i < eventElements.size(); ++i) {
			int event = eventElements.keyAt(i);
			var elements = eventElements.valueAt(i);
			executor.execute(new MultiTaskRunnable(this, event, elements, (byte) 9));
		}
	}

	/**
	 * Draws the given page, then rebinds whichever page the pager shows, so later code that uses
	 * the table fields targets the visible page. Drawing errors are printed and swallowed.
	 */
	public final void refreshPage(int index) {
		int selectedIndex = pager.getCurrentItem();
		bindPage(index);
		try {
			populateTable();
		} catch (Exception e) {
			e.printStackTrace();
		}
		bindPage(selectedIndex);
	}

	/**
	 * With neither transfers nor chips, only the bound page shows the empty message, and the
	 * adapter is given one page. Otherwise both pages are drawn before the two-page adapter, page
	 * callback and tab mediator are attached.
	 */
	public final void showContent() {
		activity.invalidateOptionsMenu();
		if (transfers.isEmpty() && chipsByEvent.size() == 0) {
			tableLayout.setVisibility(View.GONE);
			cardView.setVisibility(View.VISIBLE);
			footerView.setVisibility(View.VISIBLE);
			footerView.setText(R.string.transfer_history_empty_state);
			footerView.setTextSize(0, AppDataStore.baseTextSize);
			footerView.setGravity(Gravity.CENTER);
			pager.setAdapter(new TransferPagerAdapter(this, 1));
			return;
		}
		for (View page : pages) {
			page.findViewById(R.id.cardView1).setVisibility(View.VISIBLE);
		}
		tabs.setVisibility(View.VISIBLE);
		toggleGroup.setVisibility(View.VISIBLE);
		// Both pages are drawn up front, so swiping between them does not wait for a rebuild.
		for (int i = 0; i < 2; ++i) {
			refreshPage(i);
		}
		pager.setAdapter(new TransferPagerAdapter(this, 2));
		pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, (byte) 8));
		new TabLayoutMediator(tabs, pager, true,
				new MultiCallbackDispatcher(this, (byte) 12)).attach();
	}

	/**
	 * Runs only once data is loaded and before content has been shown. Exceptions from showContent
	 * are stored as the store's last error and reported, and contentShown stays true.
	 */
	public final void maybeShowContent() {
		if (!dataLoaded || contentShown) return;
		if (!transfers.isEmpty() || chipsByEvent.size() != 0 || hasNoTransfers) {
			contentShown = true;
			loadingBar.setVisibility(GONE);
			try {
				showContent();
			} catch (Exception ex) {
				ex.printStackTrace();
				AppDataStore.instance.lastError = ex; AppDataStore.instance.reportError();
			}
		}
	}

}
