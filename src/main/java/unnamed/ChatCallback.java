package unnamed;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatData;

/**
 * ChatView's callbacks: a sent message (the list goes back to the newest message), a swiped
 * message (the reply mentions its sender) and a ban (writing is switched off).
 */
public final class ChatCallback implements OnSuccessListener<Object>, MessageSwipeListener, BanCallback {
    public final ChatView view;

    public ChatCallback(ChatView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(Object result) {
        AppDataStore.logAnalyticsEvent(null, "chat_message_sent");
        view.messageList.scrollToPosition(0);
    }

    @Override
    public final void onMessageSwiped(int position) {
        if (position < 0 || position >= view.items.size()) {
            return;
        }
        ChatData data = view.getItem(position);
        ChatFragment.mentionUser(view.activity, view.messageInput, data.getUserName());
    }

    @Override
    public final void onBanned(int days, long remainingMillis) {
        view.messageInput.setEnabled(false);
        view.inputLayout.setHint(view.activity.getString(R.string.chat_message_banned_request));
        view.sendButton.setVisibility(View.GONE);
        // Writing comes back when the ban ends.
        view.postDelayed(new RunnableDispatcher(view, (byte) 26), remainingMillis);
    }
}
