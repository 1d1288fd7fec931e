package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A row of a bottom-sheet option list: 0 checks its radio button and unchecks the others,
 * remembers its index for the apply button and, for a list without one, tells the listener at
 * once.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final byte kind;
    public final int index;
    public final ArrayList radioButtons;
    public final int[] selected;
    public final OptionSelectedListener listener;

    public OptionClickListener(byte kind, int index, ArrayList radioButtons, int[] selected, OptionSelectedListener listener) {
        this.kind = kind;
        this.index = index;
        this.radioButtons = radioButtons;
        this.selected = selected;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < this.radioButtons.size(); i++) {
            ((OptionRadioButton) this.radioButtons.get(i)).setChecked(i == this.index);
        }
        this.selected[0] = this.index;
        if (this.listener != null) {
            this.listener.onItemClick(this.index);
        }
    }
}
