// Stand-in for the alert dialog's controller under the merged build's name DialogController: the
// three buttons, the message each sends when pressed, and the handler that closes the dialog.
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public class DialogController {
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public final Handler handler;
    public final DialogInterface dialog;

    public DialogController(DialogInterface dialog, Handler handler) {
        this.dialog = dialog;
        this.handler = handler;
    }
}
