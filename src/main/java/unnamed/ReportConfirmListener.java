/*
 * Turns the selected messages into one multi-path update of the chat database: for an admin or
 * moderator each message path under the room is set to null, for anyone else a report record is
 * written under reportedMessages, keyed by the message's chat id. The write is not awaited; the
 * snackbar shows at once, and only a failure is reported later, through RequestFailureListener
 * kind 30.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The report dialog was confirmed for the selected messages. An admin or moderator deletes them
 * from the room at once; any other user files them under reportedMessages for a moderator to
 * review.
 */
public final class ReportConfirmListener implements DialogInterface.OnClickListener {
    public final ArrayList messages;
    public final ChatChannel room;
    public final boolean admin;
    public final boolean moderator;
    public final Activity activity;

    public ReportConfirmListener(ArrayList messages, ChatChannel room, boolean admin, boolean moderator, Activity activity) {
        this.messages = messages;
        this.room = room;
        this.admin = admin;
        this.moderator = moderator;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Any channel other than GLOBAL or INVITES maps to "english".
        String roomKey = room == ChatChannel.GLOBAL ? "global" : room == ChatChannel.INVITES ? "invites" : "english";
        HashMap updates = new HashMap();
        for (Object obj : messages) {
            ChatData message = (ChatData) obj;
            if (admin || moderator) {
                // Setting the path to null in the update map is what deletes that message from the
                // room.
                updates.put("/chatRooms/" + roomKey + "/" + message._getChatId(), null);
            } else {
                HashMap report = new HashMap();
                report.put("userId", message.getUserId());
                report.put("userName", message.getUserName());
                report.put("msg", message.getMsg());
                report.put("room", roomKey);
                report.put("reportedBy", ChatFragment.userId);
                // Device clock in milliseconds; the reports list orders by this field through
                // orderByChild("time").
                report.put("time", System.currentTimeMillis());
                // Keyed by chat id, so reporting the same message again overwrites the earlier
                // report instead of adding a second one.
                updates.put("/reportedMessages/" + message._getChatId(), report);
            }
        }
        ChatFragment.getDatabase().updateChildren(updates)
                .addOnFailureListener(new RequestFailureListener(activity, (byte) 30));
        AppDataStore.instance.showSnackbarWithoutAction(activity, activity.getString(R.string.error_message_reported), -1, false);
        ChatFragment fragment = activity instanceof ActivityMain ? ((ActivityMain) activity).newsPage.chatFragment
                : activity instanceof ActivityChat ? ((ActivityChat) activity).mainFragment : null;
        if (fragment != null) {
            // Only deleted messages leave the local list; reported ones stay in the room until a
            // moderator acts on them.
            if (admin || moderator) {
                fragment.removeMessages(messages);
            }
            fragment.clearMessages();
        }
    }
}
