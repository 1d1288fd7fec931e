// Stand-in for the billing SDK's connection-timeout check (not served; merged name), one class
// switching on its kind byte. Kind 0: when the client the dispatcher is still using is still
// connecting for the same attempt after the timeout, the attempt has failed and a reconnect is
// scheduled with the dispatcher's current backoff.
package unnamed;

public class ReconnectRunnable implements Runnable {
    public final Dispatcher dispatcher;
    public final BillingClientWrapper client;
    public final long attempt;
    public final byte kind;

    public ReconnectRunnable(Dispatcher dispatcher, BillingClientWrapper client, long attempt, byte kind) {
        this.dispatcher = dispatcher;
        this.client = client;
        this.attempt = attempt;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default: {
                Dispatcher dispatcher = this.dispatcher;
                synchronized (dispatcher) {
                    if (dispatcher.billingClient != this.client || dispatcher.connectionAttempt.get() != this.attempt) {
                        return;
                    }
                }
                int state;
                synchronized (this.client.stateLock) {
                    state = this.client.connectionState;
                }
                if (state == 1) {
                    dispatcher.scheduleReconnect(dispatcher.reconnectDelay);
                }
                return;
            }
        }
    }
}
