package unnamed;

/**
 * Told by SwipeCallback which message row the user swiped aside to reply to.
 */
public interface MessageSwipeListener {
    void onMessageSwiped(int position);
}
