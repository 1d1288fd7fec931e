// Stand-in for the alert dialog under the merged build's name dc (AppCompat's AlertDialog, reached
// through the app's AppDialog): g is setButton, j setMessage and l setView.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class dc extends AppDialog {

    public dc(Context context) {
        super(context);
    }

    public final void g(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(which, text, listener);
    }

    public final void j(CharSequence message) {
        setMessage(message);
    }

    public final void l(View view) {
        setView(view);
    }
}
