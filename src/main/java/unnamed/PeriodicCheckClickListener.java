/*
 * Click handler for a dialog button that closes the dialog and opens the chat screen, passing its
 * boolean as the "periodicCheck" extra.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.melvaria.ffm2.ActivityChat;

public final class PeriodicCheckClickListener implements DialogInterface.OnClickListener {
    public final boolean periodicCheck;

    public PeriodicCheckClickListener(boolean periodicCheck) {
        this.periodicCheck = periodicCheck;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismissing first closes the dialog before the new screen starts; the context read
        // afterwards comes from the same dialog.
        dialogInterface.dismiss();
        Context context = ((Dialog) dialogInterface).getContext();
        ((Dialog) dialogInterface).getContext().startActivity(new Intent(context, ActivityChat.class).putExtra("periodicCheck", this.periodicCheck));
    }
}
