package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Receives the chat user of the team shown on an opponent's points page, so the page can offer a
 * private chat with that manager.
 */
public final class ChatLoadListener implements OnSuccessListener {
    public final PointsGridFragment fragment;

    public ChatLoadListener(PointsGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        SnapshotResult snapshot = (SnapshotResult) obj;
        if (snapshot != null && snapshot.exists() && snapshot.getValue() != null) {
            this.fragment.chatUserId = String.valueOf(snapshot.getValue());
            if (this.fragment.getHostActivity() != null) {
                this.fragment.getHostActivity().invalidateOptionsMenu();
            }
        }
    }
}
