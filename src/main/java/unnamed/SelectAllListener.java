package unnamed;

import android.widget.CompoundButton;

import java.util.List;

/**
 * The select-all switch of a list of switches (kind 1, the news sources): every switch takes its
 * state, and each one's own listener records its change.
 */
public final class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final List switches;

    public SelectAllListener(List switches, byte kind) {
        this.kind = kind;
        this.switches = switches;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        for (Object view : switches) {
            ((CompoundButton) view).setChecked(checked);
        }
    }
}
