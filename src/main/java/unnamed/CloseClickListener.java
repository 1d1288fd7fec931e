package unnamed;

import android.content.DialogInterface;

/**
 * The button of an information or error dialog that only closes it (OK, No, Cancel, Close).
 * kind tells the dialogs apart: 4 and 7 the connection notices of the login, 13 to 17 the chat's
 * notices and questions, 19 the chip information, 21 the team save error, 27 account switching.
 */
public final class CloseClickListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public CloseClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            default:
                dialog.dismiss();
                return;
        }
    }
}
