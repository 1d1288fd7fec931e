package unnamed;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * Colours a dialog's buttons with the theme accent once the dialog is shown (the buttons exist only
 * then).
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int color = this.dialog.getContext().getColor(AppDataStore.accentColor);
        for (int which = -3; which <= -1; which++) {
            Button button = this.dialog.getButton(which);
            if (button != null) {
                button.setTextColor(color);
            }
        }
    }
}
