/*
 * Shows a table screen and the match details sheet. The constructor inflates the table layout,
 * logs a screen_view analytics event and starts a LoadTask on the thread pool unless one is
 * already running. showMatchDetails reads a match JSON object (two teams, outcome, gameweek,
 * kickoff) and builds a bottom sheet with a result badge, gameweek and date, team names with
 * badges, score or kickoff time, and a details button. The home flag picks the viewer's side,
 * which supplies the title, decides WON or LOST and gets the bold score. Any exception in that
 * method ends in a connection error dialog.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlTableView extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;

    public JSONArray tableData;

    public final ArrayList items=new ArrayList<>();

    public final ActivityMain activity;

    public final ScrollView scrollView;

    public LoadTask loadTask;

    public final ProgressBar progressBar;

    public final LinearLayout tableLayout;

    public final View tableContainer;

    public PlTableView(final ActivityMain activity) {
        super(activity);

        this.activity=activity;

        // Logged as a screen_view event carrying the activity's simple class name and a fixed
        // screen name.
        final Bundle bundle=new Bundle();
        bundle.putString("screen_class", activity.getClass()
                .getSimpleName());
        bundle.putString("screen_name", "ViewPLTable");
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");

        LayoutInflater.from(activity)
                .inflate(R.layout.pl_table, this);

        scrollView=findViewById(R.id.scrollView1);

        AppDataStore.instance.applyContentPadding(scrollView);

        tableContainer =findViewById(R.id.tableLayout1);

        // Same id as tableContainer, so both fields refer to one view.
        tableLayout=findViewById(R.id.tableLayout1);

        progressBar=findViewById(R.id.progressBar1);

        // A new task replaces a missing or finished one; a running task only shows the progress
        // bar, otherwise the task is executed on the shared thread pool instead of the serial
        // default executor.
        if(loadTask ==null||loadTask.getStatus()==AsyncTask.Status.FINISHED)
            loadTask =new LoadTask(this, (byte) 9);

        if(loadTask.getStatus()==AsyncTask.Status.RUNNING)
            progressBar.setVisibility(View.VISIBLE);
        else
            loadTask
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void showMatchDetails(final JSONObject match, final boolean home) {
        final ActivityMain activity=this.activity;

        try {
            // optJSONObject returns null for a missing key, so an absent teams, team or club entry
            // throws a NullPointerException that the catch block below turns into the error
            // dialog.
            String team1Name=match.optJSONArray("teams").optJSONObject(0)
                    .optJSONObject("team").optJSONObject("club")
                    .optString("shortName"), team1Score=match.optJSONArray("teams")
                    .optJSONObject(0).optString("score");
            // Team indices come from the club abbreviation and feed both the badge drawables and
            // the details button.
            final int team1Id=AppDataStore
                    .findTeamIndexByShortName(match.optJSONArray("teams")
                            .optJSONObject(0).optJSONObject("team")
                            .optJSONObject("club").optString("abbr")), team2Id;
            String team2Name=match.optJSONArray("teams").optJSONObject(1)
                    .optJSONObject("team").optJSONObject("club")
                    .optString("shortName"), team2Score=match.optJSONArray("teams")
                    .optJSONObject(1).optString("score");
            team2Id=AppDataStore
                    .findTeamIndexByShortName(match.optJSONArray("teams")
                            .optJSONObject(1).optJSONObject("team")
                            .optJSONObject("club").optString("abbr"));

            final LayoutInflater inflater=LayoutInflater.from(activity);

            // Inflated without a parent because it becomes the content of the bottom sheet.
            final LinearLayout mainLayout=(LinearLayout) inflater
                    .inflate(R.layout.bottomsheet, null);

            final TextView titleView=AppDataStore
                    .createCenteredTextView(activity);

            // Title is the full club name of the viewer's side: teams[0] when home, teams[1]
            // otherwise.
            titleView.setText((home
                    ? match.optJSONArray("teams").optJSONObject(0)
                    : match.optJSONArray("teams").optJSONObject(1))
                    .optJSONObject("team").optJSONObject("club")
                    .optString("name"));

            final LinearLayout titleLayout=mainLayout
                    .findViewById(R.id.titleLayout);

            titleLayout.addView(titleView);

            final LinearLayout drawerView=mainLayout
                    .findViewById(R.id.bottom_drawer);

            final TextView resultView=new TextView(activity);
            resultView.setGravity(Gravity.CENTER_HORIZONTAL);
            resultView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            resultView.setTextColor(activity.getColor(AppDataStore.actionColorRes));

            final StyledTextBuilder textBuilder=new StyledTextBuilder();

            // An empty outcome marks an unplayed match: no result badge, no date line, and the
            // score view shows the kickoff time instead.
            final String outcome=match.optString("outcome");
            String text;
            if(!TextUtils.isEmpty(outcome)) {
                final int backgroundColorResId;
                // Example: outcome "A" with home false gives WON on the positive colour, while
                // outcome "H" with home false falls through to LOST.
                if(outcome.equals("D")) {
                    text="DRAWN";
                    backgroundColorResId=R.color.neutralTextColor;
                }
                else if((outcome.equals("H")&&home)||(outcome.equals("A")&&!home)) {
                    text="WON";
                    backgroundColorResId=AppDataStore.positiveBgColorRes;
                }
                else {
                    text="LOST";
                    backgroundColorResId=AppDataStore.negativeBgColorRes;
                }

                final CardTextBuilder cardTextBuilder= AppDataStore.styleTextAsBadge(
                        resultView);
                cardTextBuilder.style=2;
                cardTextBuilder.append(text, activity
                                .getColor(backgroundColorResId), Color.WHITE);

                // Badge text is bold and followed by a newline so the gameweek label starts on its
                // own line.
                textBuilder.appendStyled(cardTextBuilder.build(), SpanFactory.boldSpan());
                textBuilder.appendText("\n");
            }

            // The gameweek number is used both for the label and for the details button's
            // listener.
            final int gameWeekNumber=match.optJSONObject("gameweek")
                    .optInt("gameweek");

            textBuilder.appendText(activity.getString(R.string.common_label_gameweek_prefix));

            textBuilder.appendText(AppDataStore.instance
                    .getGameweekName(gameWeekNumber));

            // optLong yields 0 when millis is missing, giving the epoch instant rather than an
            // error.
            final Date date=new Date(match.optJSONObject("kickoff")
                    .optLong("millis"));

            // The date line is only added for played matches; for unplayed ones the date and time
            // appear in the score view.
            if(!TextUtils.isEmpty(outcome)) {
                textBuilder.appendText("\n");
                textBuilder.appendStyled(AppUiUtils.formatWeekdayDate(date), SpanFactory.relativeSizeSpan(0.8f));
            }

            resultView.setText(textBuilder);

            drawerView.addView(resultView);

            // The builder is reused for the score text, so it must be cleared or the badge and
            // gameweek text would appear in the score.
            textBuilder.clear();

            final View scoreLayout=inflater
                    .inflate(R.layout.score_layout, mainLayout, false);

            // Shift doubles the padding, e.g. 8 px becomes 16 px above and below the score row.
            final int padding = AppDataStore.padding <<1;
            scoreLayout.setPadding(0, padding, 0, padding);

            drawerView.addView(scoreLayout);

            final TextView team1View=scoreLayout
                            .findViewById(R.id.textView1),
                    scoreView=scoreLayout
                            .findViewById(R.id.textView2),
                    team2View=scoreLayout
                            .findViewById(R.id.textView3);

            team1View.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            scoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            team2View.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);

            // Only the opposing team's name is reset to the default typeface, which sets it apart
            // from the viewer's side.
            team1View.setText(team1Name);
            team2View.setText(team2Name);

            (home
                    ? team2View
                    : team1View).setTypeface(Typeface.DEFAULT);

            // The outline background is switched on only when the match has an outcome.
            AppUiUtils.applyOutlineBackground(scoreView,
                    !TextUtils.isEmpty(outcome));

            if(TextUtils.isEmpty(outcome)) {
                // Unplayed matches show day, month and time with AM/PM styling, shrunk to 80% of
                // the base size.
                scoreView.setText(AppUiUtils.styleAmPm(
                                AppUiUtils.formatDayMonthTime(date),
                                false));
                scoreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize*0.8f);
            }
            else {
                // Example: scores "2" and "1" build "2 - 1"; home bolds range 0 to 1, away bolds
                // from index 4 to 5, after the separator.
                textBuilder.appendText(team1Score);

                if(home)
                    textBuilder.applySpans(0, textBuilder.length(), SpanFactory.boldSpan());

                textBuilder.appendText(" - ");

                final int index=textBuilder.length();
                textBuilder.appendText(team2Score);

                if(!home)
                    textBuilder.applySpans(index, textBuilder.length(), SpanFactory.boldSpan());

                scoreView.setText(textBuilder);
            }

            Drawable badgeDrawable = AppDataStore.loadDensityDrawable(activity, team1Id, 2);

            // Both badges share the size derived from the first badge's aspect ratio
            final int height=(int) (AppDataStore.iconSize*0.9f);
            // Example: iconSize 40 gives height 36; a 100×120 badge gives width 100*36/120 = 30,
            // multiplied before dividing to keep integer precision.
            final int width=badgeDrawable.getIntrinsicWidth()*height/badgeDrawable.getIntrinsicHeight();

            badgeDrawable.setBounds(0, 0, width, height);

            // The first team's badge sits on the right of its name and the second team's on the
            // left, so both face the score.
            team1View.setCompoundDrawables(null, null, badgeDrawable, null);
            team1View.setCompoundDrawablePadding(AppDataStore.padding);

            badgeDrawable = AppDataStore.loadDensityDrawable(activity, team2Id, 2);

            badgeDrawable.setBounds(0, 0, width, height);

            team2View.setCompoundDrawables(badgeDrawable, null, null, null);
            team2View.setCompoundDrawablePadding(AppDataStore.padding);

            final MaterialButton button=new MaterialButton(getContext());

            final FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity=Gravity.CENTER;
            button.setLayoutParams(layoutParams);

            // The listener gets the gameweek and both team indices to open that fixture's details.
            button.setOnClickListener(new MatchDetailsClickListener(this, gameWeekNumber, team1Id, team2Id));

            button.setText(R.string.fixtures_match_details_title);

            button.setGravity(Gravity.CENTER);

            // Wrapping the button in a FrameLayout lets its CENTER gravity centre the wrap_content
            // button across the sheet.
            final FrameLayout buttonLayout=new FrameLayout(getContext());

            buttonLayout.addView(button);

            mainLayout.addView(buttonLayout);

            activity.showBottomSheet(mainLayout);
        }
        catch(final Exception e) {
            e.printStackTrace();

            AppDataStore.instance.lastError=e;

            AppDataStore.instance.createConnectionErrorDialog(activity, null);
        }
    }
}
