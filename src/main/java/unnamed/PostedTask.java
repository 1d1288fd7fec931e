package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.melvaria.ffm2.ViewSortableTable;
import com.melvaria.ffm2.WidgetProviderDeadline;
import com.melvaria.ffm2.WidgetProviderLong;

import java.util.ArrayList;

/**
 * Work posted to a UI handler, chosen by kind. Kind 0 re-fits the sortable table's cells after a
 * width change; kind 13 stores the deadline widget's state and redraws those widgets; kind 14
 * draws the long widgets from freshly loaded squad data.
 */
public final class PostedTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Context context;
    public final AppWidgetManager manager;
    public final int[] widgetIds;

    public PostedTask(Object target, byte kind) {
        this(target, null, null, null, kind);
    }

    public PostedTask(Object target, Context context, AppWidgetManager manager, int[] widgetIds, byte kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.manager = manager;
        this.widgetIds = widgetIds;
    }

    public PostedTask(int[] widgetIds, Context context, AppWidgetManager manager, Object target, byte kind) {
        this(target, context, manager, widgetIds, kind);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ViewSortableTable) this.target).wrapAllCells();
                return;
            case 13: {
                LabelledTimestamp state = (LabelledTimestamp) this.target;
                // The keys are the ones renderDeadlineWidgets reads back: the flags become the
                // season state (0 no data, 1 deadline ahead, 2 none ahead, 3 season over).
                SharedPreferences.Editor editor = context.getSharedPreferences("ffm_deadline_widget_prefs", Context.MODE_PRIVATE).edit();
                editor.putString("gameweek", state.label);
                editor.putInt("season_state", state.flags);
                editor.putLong("deadline_epoch_millis", state.timeMillis);
                editor.apply();
                WidgetProviderDeadline.renderDeadlineWidgets(context, manager, widgetIds);
                return;
            }
            default: {
                WidgetState state = (WidgetState) this.target;
                for (int widgetId : widgetIds) {
                    manager.updateAppWidget(widgetId, WidgetProviderLong.renderLongWidget(context, manager, widgetId,
                            (ArrayList<CellData>) state.picks, state.tripleCaptain, state.points, state.gameweek, state.firstGameweek));
                }
                return;
            }
        }
    }
}
