/*
 * Handles clicks for an InjuryNewsView by byte code. Codes 0 and 1 turn latest mode off and on,
 * code 2 toggles one data layout accordion-style, and any other code opens player info for the
 * Integer stored in the view's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ToggleClickListener implements View.OnClickListener {
    public final byte action;
    public final InjuryNewsView presenter;

    public ToggleClickListener(InjuryNewsView injuryNewsView, byte b) {
        this.action = b;
        this.presenter = injuryNewsView;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.action;
        InjuryNewsView injuryNewsView = this.presenter;
        switch (b) {
            case 0:
                injuryNewsView.setLatestMode(false);
                return;
            case 1:
                injuryNewsView.setLatestMode(true);
                return;
            case 2: {
                // The tag must be an Integer index into dataLayouts. wasShown is captured before
                // the loop because the loop collapses that same layout.
                int intValue = (Integer) view.getTag();
                ArrayList dataLayouts = injuryNewsView.dataLayouts;
                boolean wasShown = ((ViewGroup) dataLayouts.get(intValue)).isShown();

                for (int i = 0; i < dataLayouts.size(); i++) {
                    if (((ViewGroup) dataLayouts.get(i)).isShown()) {
                        AppDataStore.collapseView((View) dataLayouts.get(i));
                        injuryNewsView.setExpanded(i, false);
                    }
                }

                // Clicking an already open layout therefore just closes it. Otherwise it expands,
                // and a DelayedViewTask with its parent and the scroll view is posted on the
                // scroll view to run 250 ms later, after this click has returned.
                if (!wasShown) {
                    AppDataStore.animateExpand((View) dataLayouts.get(intValue));
                    injuryNewsView.setExpanded(intValue, true);
                    View scrollView = injuryNewsView.scrollView;
                    View parent = (View) ((ViewGroup) dataLayouts.get(intValue)).getParent();
                    scrollView.postDelayed(new DelayedViewTask(parent, scrollView, (byte) 10), 250L);
                }

                return;
            }
            default:
                // The tag must hold an Integer here too; it is passed with a null second argument.
                injuryNewsView.activity.openPlayerInfo((Integer) view.getTag(), null);
        }
    }
}
