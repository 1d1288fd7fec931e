/*
 * Handles a pick from the time format sheet in a fixed order: the sheet is hidden first, then a
 * new valid index is saved, the time pattern is updated, and the settings row's summary is
 * refreshed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.ViewParent;
import android.widget.TextView;

import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ViewSettings;

import java.util.ArrayList;

/**
 * The time format picked in its sheet: stored as "time_format", applied to the time pattern and
 * shown under the settings entry.
 */
public final class TimeFormatChoiceListener implements OptionSelectedListener {
    public final ArrayList names;
    public final int current;
    public final SharedPreferences prefs;
    public final BottomSheetActivity activity;

    public TimeFormatChoiceListener(ArrayList names, int current, SharedPreferences prefs, BottomSheetActivity activity) {
        this.names = names;
        this.current = current;
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int index) {
        this.activity.hideBottomSheet();
        // The sheet closes on every pick, but re-picking the stored index, or an index outside
        // names such as -1, changes nothing.
        if (index == this.current || index < 0 || index >= this.names.size()) {
            return;
        }
        this.prefs.edit().putInt("time_format", index).apply();
        AppUiUtils.updateTimePattern(this.activity);
        TextView label = this.activity.findViewById(R.id.timeFormatTxt);
        if (label != null) {
            // The label sits somewhere below the settings view, so parents are walked upward until
            // a ViewSettings is found; if none is, the summary stays unchanged.
            for (ViewParent parent = label.getParent(); parent != null; parent = parent.getParent()) {
                if (parent instanceof ViewSettings) {
                    ((ViewSettings) parent).setSummaryValue(label, 4, this.prefs);
                    break;
                }
            }
        }
    }
}
