/*
 * Handles a dialog button click, choosing its behaviour by a byte code fixed at construction.
 * Every code dismisses the dialog first. Codes 0 and 10 then open ActivityResetPass, codes 6, 13
 * and 15 open ActivityRegister, and code 8 opens ActivitySquadSelection, each started from the
 * dialog's Context. All other codes, including values outside 0 to 28, only dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.melvaria.ffm2.ActivityRegister;
import com.melvaria.ffm2.ActivityResetPass;
import com.melvaria.ffm2.ActivitySquadSelection;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; one class serves many dialogs, so this code alone decides
     * whether a screen is launched after dismissal.
     */
    public final byte action;

    public DialogButtonListener(byte b) {
        this.action = b;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.action) {
            case 0: {
                dialogInterface.dismiss();
                // The cast requires the DialogInterface to be a Dialog, because getContext is
                // taken from Dialog; any other implementation would throw ClassCastException here.
                Dialog dialog = (Dialog) dialogInterface;
                dialog.getContext().startActivity(new Intent(dialog.getContext(), ActivityResetPass.class));
                return;
            }
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6: {
                dialogInterface.dismiss();
                Dialog dialog = (Dialog) dialogInterface;
                // Cases 6, 13 and 15 are identical, so changing the register flow means editing
                // all three, or the codes will start to differ.
                dialog.getContext().startActivity(new Intent(dialog.getContext(), ActivityRegister.class));
                return;
            }
            case 7:
                dialogInterface.dismiss();
                return;
            case 8: {
                dialogInterface.dismiss();
                Dialog dialog = (Dialog) dialogInterface;
                // Unlike the other launch cases, the Intent is first held in a local, but it is
                // the same explicit Intent for ActivitySquadSelection.
                Intent intent = new Intent(dialog.getContext(), ActivitySquadSelection.class);
                dialog.getContext().startActivity(intent);
                return;
            }
            case 9:
                dialogInterface.dismiss();
                return;
            case 10: {
                dialogInterface.dismiss();
                Dialog dialog = (Dialog) dialogInterface;
                dialog.getContext().startActivity(new Intent(dialog.getContext(), ActivityResetPass.class));
                return;
            }
            case 11:
                dialogInterface.dismiss();
                return;
            case 12:
                dialogInterface.dismiss();
                return;
            case 13: {
                dialogInterface.dismiss();
                Dialog dialog = (Dialog) dialogInterface;
                dialog.getContext().startActivity(new Intent(dialog.getContext(), ActivityRegister.class));
                return;
            }
            case 14:
                dialogInterface.dismiss();
                return;
            case 15: {
                dialogInterface.dismiss();
                Dialog dialog = (Dialog) dialogInterface;
                dialog.getContext().startActivity(new Intent(dialog.getContext(), ActivityRegister.class));
                return;
            }
            case 16:
                dialogInterface.dismiss();
                return;
            case 17:
                dialogInterface.dismiss();
                return;
            case 18:
                dialogInterface.dismiss();
                return;
            case 19:
                dialogInterface.dismiss();
                return;
            case 20:
                dialogInterface.dismiss();
                return;
            case 21:
                dialogInterface.dismiss();
                return;
            case 22:
                dialogInterface.dismiss();
                return;
            case 23:
                dialogInterface.dismiss();
                return;
            case 24:
                dialogInterface.dismiss();
                return;
            case 25:
                dialogInterface.dismiss();
                return;
            case 26:
                dialogInterface.dismiss();
                return;
            case 27:
                dialogInterface.dismiss();
                return;
            case 28:
                dialogInterface.dismiss();
                return;
            // Reached for any code not listed above, so unknown codes still close the dialog
            // rather than leaving it open.
            default:
                dialogInterface.dismiss();
        }
    }
}
