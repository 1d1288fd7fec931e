package unnamed;


import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatData;

/**
 * ChatFragment's callbacks: a sent message (the list goes back to the newest message), a swiped
 * message (the reply mentions its sender) and a ban (writing is switched off).
 */
public final class ChatCallbackListener implements OnSuccessListener<Object>, MessageSwipeListener, BanCallback {
    public final ChatFragment fragment;

    public ChatCallbackListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        AppDataStore.logAnalyticsEvent(null, "chat_message_sent");
        if (fragment.messageList != null) {
            fragment.messageList.scrollToPosition(0);
        }
    }

    @Override
    public final void onMessageSwiped(int position) {
        if (position < 0 || position >= fragment.listItems.size() || fragment.getHostActivity() == null) {
            return;
        }
        ChatData data = (ChatData) fragment.listItems.get(position);
        ChatFragment.mentionUser(fragment.getHostActivity(), fragment.editText, data.getUserName());
    }

    @Override
    public final void onBanned(int days, long remainingMillis) {
        fragment.editText.setEnabled(false);
        fragment.wrapper.setHint(fragment.getString(R.string.chat_message_banned_request));
        fragment.sendButton.setVisibility(android.view.View.GONE);
        // Writing comes back when the ban ends.
        fragment.editText.postDelayed(new TypedRunnable(fragment, (byte) 26), remainingMillis);
    }
}
