/*
 * Builds a screen that lists each team's set-piece takers as collapsible rows. The constructor
 * logs a screen view and groups players from the static elements data by team and by set-piece
 * kind into order-sorted maps. It then inflates one row per team and moves each player's view into
 * the matching column of that team's hidden data area, and finally starts SetPieceNotesTask. The
 * dataLayouts, nameViews and arrowViews lists are filled in team order, so one index addresses all
 * three, and setRowExpanded uses that index.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PieceTakersView extends FrameLayout {
  public final ScrollView scrollView;
  public final ActivityMain activity;
  /**
   * These three lists share one index, the team's position in getTeams(), as assigned in the row
   * loop.
   */
  public final ArrayList dataLayouts = new ArrayList();
  public final ArrayList nameViews = new ArrayList();
  public final ArrayList arrowViews = new ArrayList();
  public final AsyncTask loadTask;

  public PieceTakersView(ActivityMain activityMain) {
    super(activityMain);
    this.activity = activityMain;
    Bundle bundle = new Bundle();
    bundle.putString("screen_class", activityMain.getClass().getSimpleName());
    bundle.putString("screen_name", "ViewSetPieceTakers");
    AppDataStore.logAnalyticsEvent(bundle, "screen_view");
    LayoutInflater.from(activityMain).inflate(R.layout.set_piece_takers, this);
    ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView1);
    this.scrollView = scrollView;
    AppDataStore.instance.applyContentPadding(scrollView);
    ((TextView) findViewById(R.id.tv1)).setTextSize(0, AppDataStore.baseTextSize * 1.2f);
    ((TextView) findViewById(R.id.tv2)).setTextSize(0, AppDataStore.baseTextSize * 0.9f);
    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.tableLayout1);
    int length = AppDataStore.instance.getTeams().length();
    // Per team id: set-piece kind (1..3) -> taker views ordered by their order value
    HashMap hashMap = new HashMap();
    // Every team gets all three kind maps up front, so the later lookups by kind find a map even
    // when a team has no takers.
    int i = 0;
    while (i < length) {
      HashMap hashMap2 = new HashMap();
      hashMap2.put(1, new TreeMap());
      hashMap2.put(2, new TreeMap());
      hashMap2.put(3, new TreeMap());
      hashMap.put(
          AppDataStore.instance.getTeams().optJSONObject(i).optInt("id"),
          hashMap2
      );
      i++;
    }
    JSONArray optJSONArray = AppDataStore.instance.getStaticData().optJSONArray("elements");
    int length2 = optJSONArray.length();
    for (int i2 = 0; i2 < length2; i2++) {
      JSONObject optJSONObject = optJSONArray.optJSONObject(i2);
      // Kinds 1 to 3 read penalties, direct free kicks, and corners with indirect free kicks.
      // optInt yields 0 when a key is absent, so that player is skipped for that kind.
      for (int i3 = 1; i3 <= 3; i3++) {
        int intValue;
        if (i3 == 1) {
          intValue = optJSONObject.optInt("penalties_order");
        } else if (i3 == 2) {
          intValue = optJSONObject.optInt("direct_freekicks_order");
        } else if (i3 == 3) {
          intValue = optJSONObject.optInt("corners_and_indirect_freekicks_order");
        } else {
          intValue = 0;
        }
        // A player can appear under several kinds, with a separate TextView for each. If two
        // players of one team share an order value within one kind, only the later element is
        // kept, because TreeMap.put replaces the earlier one.
        if (intValue > 0) {
          TextView textView = new TextView(activityMain);
          // The view takes full width and wrapped height, with centred text (gravity 17). Text
          // sizes in this constructor are in pixels (unit 0).
          textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
          textView.setGravity(17);
          textView.setTextColor(activityMain.getColor(AppDataStore.accentColor));
          textView.setTextSize(0, AppDataStore.baseTextSize * 0.9f);
          textView.setText(optJSONObject.optString("web_name"));
          // The tag carries the player id for the RowClickListener built with byte 0.
          textView.setTag(Integer.valueOf(optJSONObject.optInt("id")));
          AppUiUtils.applyBackground(
              textView,
              0,
              1,
              true
          );
          textView.setOnClickListener(new RowClickListener(this, (byte) 0));
          ((TreeMap) ((Map) hashMap.get(optJSONObject.optInt("team"))).get(i3)).put(
              intValue,
              textView
          );
        }
      }
    }
    LayoutInflater from = LayoutInflater.from(activityMain);
    for (int i5 = 0; i5 < length; i5++) {
      LinearLayout linearLayout2 = (LinearLayout) from.inflate(
          R.layout.set_piece_takers_item,
          linearLayout,
          false
      );
      // The first row gets background variant 1, and every other row gets variant 2.
      AppUiUtils.applyBackground(
          linearLayout2,
          0,
          i5 == 0 ? 1 : 2,
          true
      );
      ViewGroup viewGroup = (ViewGroup) linearLayout2.findViewById(R.id.dataLayout);
      // Each data area starts gone (8), and the row's tag points at its own data area.
      viewGroup.setVisibility(8);
      linearLayout2.setTag(viewGroup);
      this.dataLayouts.add(viewGroup);
      linearLayout.addView(linearLayout2);
      TextView textView2 = (TextView) linearLayout2.findViewById(R.id.textView1);
      textView2.setTextSize(0, AppDataStore.baseTextSize);
      textView2.setGravity(16);
      textView2.setTypeface(textView2.getTypeface(), 1);
      textView2.setMinimumHeight(AppDataStore.iconSize);
      int i6 = AppDataStore.padding;
      textView2.setPadding(
          i6 << 1,
          i6,
          (int) AppUiUtils.dpToPx(activityMain, 44),
          AppDataStore.padding
      );
      // The tag is the row's team position, the same index used by the three lists and by
      // setRowExpanded.
      textView2.setTag(Integer.valueOf(i5));
      textView2.setOnClickListener(new RowClickListener(this, (byte) 1));
      this.nameViews.add(textView2);
      ImageView imageView = (ImageView) linearLayout2.findViewById(R.id.arrowImg);
      imageView.setImageDrawable(
          AppUiUtils.getTintedDrawable(
              activityMain,
              R.drawable.ic_action_arrow_down,
              AppDataStore.actionColorRes
          )
      );
      this.arrowViews.add(imageView);
      textView2.setText(AppDataStore.instance.getTeams().optJSONObject(i5).optString("name"));
      // The badge is looked up by 1-based position (i5 + 1), not by the team's id.
      Drawable loadDensityDrawable =
          AppDataStore.loadDensityDrawable(this.getContext(), i5 + 1, 2);
      int i7 = (int) (AppDataStore.iconSize * 0.9f);
      // Width keeps the drawable's aspect ratio at 90% of the icon size. For example, iconSize 100
      // with a 60x80 drawable gives height 90 and width 60*90/80 = 67 after integer division.
      loadDensityDrawable.setBounds(
          0,
          0,
          (loadDensityDrawable.getIntrinsicWidth() * i7) / loadDensityDrawable.getIntrinsicHeight(),
          i7
      );
      textView2.setCompoundDrawables(loadDensityDrawable, null, null, null);
      textView2.setCompoundDrawablePadding(AppDataStore.padding);
      // Styles this row's three column headers, tv1 to tv3; these are separate from the
      // screen-level tv1 and tv2 sized earlier.
      for (int i8 = 0; i8 < 3; i8++) {
        View findViewById;
        if (i8 == 0) {
          findViewById = linearLayout2.findViewById(R.id.tv1);
        } else if (i8 == 1) {
          findViewById = linearLayout2.findViewById(R.id.tv2);
        } else {
          findViewById = linearLayout2.findViewById(R.id.tv3);
        }
        TextView textView3 = (TextView) findViewById;
        AppUiUtils.applyBackground(
            textView3,
            AppDataStore.secondaryContainerColorRes,
            3,
            false
        );
        // The height is 1.54 times the scaled height; for example, 50 gives 77.
        textView3.setHeight((int) ((AppDataStore.instance.getScaledHeight() * 0.7f) * 2.2f));
        TextViewUtils.applyAutoSize(
            textView3,
            1,
            (int) (AppDataStore.baseTextSize * 0.9f)
        );
      }
    }
    // This runs as a second pass once every row exists. Team i9 uses the i9-th data area because
    // both loops follow the same team order.
    for (int i9 = 0; i9 < length; i9++) {
      for (int i10 = 1; i10 <= 3; i10++) {
        TreeMap treeMap = (TreeMap) ((Map) hashMap.get(
            AppDataStore.instance.getTeams().optJSONObject(i9).optInt("id")
        )).get(i10);
        int size = treeMap.size();
        ViewGroup linearLayout3;
        if (i10 == 1) {
          linearLayout3 = (ViewGroup) ((ViewGroup) this.dataLayouts.get(i9)).findViewById(
              R.id.col1
          );
        } else if (i10 == 2) {
          linearLayout3 = (ViewGroup) ((ViewGroup) this.dataLayouts.get(i9)).findViewById(
              R.id.col2
          );
        } else {
          linearLayout3 = (ViewGroup) ((ViewGroup) this.dataLayouts.get(i9)).findViewById(
              R.id.col3
          );
        }
        // A team with no taker for a kind hides that whole column.
        if (size == 0) {
          linearLayout3.setVisibility(8);
        } else {
          // TreeMap iterates its keys in ascending order, so the order-1 taker is added first.
          for (Integer num : (Set<Integer>) treeMap.keySet()) {
            linearLayout3.addView(
                (View) treeMap.get(num)
            );
          }
        }
      }
    }
    // The task is started only after every row and column is built, and the returned task is kept
    // in loadTask.
    this.loadTask = new SetPieceNotesTask(this).executeOnExecutor(
        AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]
    );
  }

  /**
   * Rotates row i's arrow to 180 degrees over 200 ms when expanded, and back to 0 otherwise. It
   * also switches the name colour between the accent and action colours.
   */
  public final void setRowExpanded(int i, boolean expanded) {
    ((ImageView) this.arrowViews.get(i)).animate().rotation(expanded ? 180.0f : 0.0f).setDuration(200L);
    ((TextView) this.nameViews.get(i)).setTextColor(
        this.activity.getColor(expanded ? AppDataStore.accentColor : AppDataStore.actionColorRes)
    );
  }
}
