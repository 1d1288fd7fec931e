/*
 * Screen that lists reported chat messages. The constructor logs a screen_view event and inflates
 * the reports layout. It then builds a top-to-bottom RecyclerView with tinted dividers and a
 * scroll listener, and shows the loading state before attaching to the report query. updateViews
 * switches between the spinner, an empty-state message, and help text with the three action names
 * coloured. setupMenu adds a Dismiss all action, which it hides while isReady is true.
 */
package unnamed;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.R;

import java.util.ArrayList;

public final class ReportedMessagesView extends FrameLayout {
    public final BottomSheetActivity activity;
    public final RecyclerView listView;
    public final TextView messageView;
    public final View cardView;
    public final ProgressBar progressBar;
    public MultiTypeAdapter reportsRequest;
    /**
     * Its size decides whether updateViews shows the empty-state message instead of the list.
     */
    public final ArrayList reportItems = new ArrayList<>();
    public ChatRef reportsQuery;
    public MenuItem dismissAllItem;
    public boolean isLoading = false;
    public boolean isReady = false;
    public long lastUpdateTime;
    public final TypedHolder listener;
    public CallbackStore store;

    public ReportedMessagesView(BottomSheetActivity activity) {
        super(activity);
        this.activity = activity;

        Bundle eventParams = new Bundle();
        eventParams.putString("screen_class", activity.getClass().getSimpleName());
        eventParams.putString("screen_name", "ViewReportsList");
        AppDataStore.logAnalyticsEvent(eventParams, "screen_view");
        LayoutInflater.from(activity).inflate(R.layout.reports, this);
        AppDataStore.instance.applyContentPadding(findViewById(R.id.mainLayout));
        progressBar = findViewById(R.id.progressBar1);
        cardView = findViewById(R.id.cardView0);
        messageView = findViewById(R.id.message);

        // COMPLEX_UNIT_PX means AppDataStore.baseTextSize is applied as raw pixels, not scaled sp.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);

        listView = findViewById(R.id.list_chat);
        listView.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setReverseLayout(false);
        listView.setLayoutManager(linearLayoutManager);

        DividerDecoration dividerDecoration = new DividerDecoration(listView.getContext(), linearLayoutManager.getOrientation());
        int dividerColor = dividerDecoration.color = AppUiUtils.getDividerColor(activity);
        dividerDecoration.divider.setTint(dividerColor);
        listView.addItemDecoration(dividerDecoration);
        listView.addOnScrollListener(new ReportsScrollListener(this, linearLayoutManager));
        // isReady is set here, so a later setupMenu call hides the dismiss item. With true,
        // updateViews still takes its else branch, which builds the help text and makes the list
        // visible while the card and message stay hidden.
        isReady = true;
        updateViews(true);

        if (dismissAllItem != null) {
            dismissAllItem.setVisible(false);
        }

        if (reportsQuery == null) {
            reportsQuery = ChatFragment.getDatabase().child("reportedMessages");
        }

        // Orders reports by their "time" child and listens only to the latest one. The holder
        // (mode 24) is kept in listener, and the node in store, so the view can still remove it.
        ChatQuery timeQuery = reportsQuery.orderByChild("time");
        final int timeOffset = ChatFragment.slowModeMillis;
        ChatQuery latestQuery = timeQuery.latest();
        TypedHolder holder = new TypedHolder(this, (byte) 24);
        latestQuery.addListener(holder);
        listener = holder;
        store = reportsQuery;
    }

    /**
     * The parameter shadows the isLoading field, which this method neither reads nor writes. The
     * empty-state text appears only when not loading and reportItems is empty. In every other
     * case, loading included, the help text is rebuilt and the list shown.
     */
    public final void updateViews(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        cardView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        messageView.setVisibility(isLoading ? View.GONE : View.VISIBLE);

        if (!isLoading && reportItems.size() == 0) {
            messageView.setText(R.string.chat_empty_state_reports);
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);
            listView.setVisibility(View.GONE);
        } else {
            String actionStrike = getResources().getString(R.string.chat_report_button_strike);
            String actionDelete = getResources().getString(R.string.common_delete);
            String actionDismiss = getResources().getString(R.string.chat_report_button_dismiss);
            // The three action names are formatted into the template, then found again in the
            // result so they can be coloured.
            String text = getResources().getString(R.string.chat_message_review_report, actionStrike, actionDelete, actionDismiss);

            String[] actions = {actionStrike, actionDelete, actionDismiss};
            StyledTextBuilder stringBuilder = new StyledTextBuilder(text);
            int from = 0;

            // Highlight each action name inside the explanation text
            for (String action : actions) {
                // Each search starts at the end of the previous match, so an earlier occurrence is
                // not coloured twice. With "Use Strike, Delete or Dismiss", Strike is found at 4
                // (end 10), Delete from 10 at 12 (end 18), and Dismiss from 18 at 22. A name that
                // is not found is skipped and from stays where it was.
                final int start = text.indexOf(action, from);
                if (start >= 0) {
                    final int end = start + action.length();
                    // A new span is made for each match, because reusing one span object would
                    // move it rather than add a second range.
                    stringBuilder.applySpans(start, end, SpanFactory.colorSpan(activity.getColor(AppDataStore.accentColor)));
                    from = end;
                }
            }

            messageView.setText(stringBuilder);
            // Both branches set gravity, so left alignment replaces the centred empty-state
            // layout.
            messageView.setGravity(Gravity.LEFT);

            listView.setVisibility(View.VISIBLE);
        }
    }

    public final void setupMenu(Menu menu) {
        final BottomSheetActivity activity = this.activity;
        activity.setActionBarShown(false);
        activity.setTitleAndSubtitle(activity.getString(R.string.reports_title), null);

        // The item is kept in a field so this view can change its visibility later. It is wired to
        // MenuClickListener mode 8.
        dismissAllItem = menu.add(activity.getString(R.string.menu_dismiss_all)).setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_circle_deny));
        dismissAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        dismissAllItem.setOnMenuItemClickListener(new MenuClickListener(this, (byte) 8));

        if (isReady) {
            dismissAllItem.setVisible(false);
        }
    }

}
