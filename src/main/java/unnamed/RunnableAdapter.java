package unnamed;

/**
 * Kind 5: runs a chat command link's action when its text is clicked.
 */
public final class RunnableAdapter implements Runnable {
    public final Runnable action;
    public final byte kind;

    public RunnableAdapter(Runnable action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppDataStore.logAnalyticsEvent(null, "chat_command_link");
        action.run();
    }
}
