// Stand-in for Firebase App Check's delivery steps as the merged build names them (TokenDelivery): kind 1 hands a token result to a listener.
package unnamed;

public final class TokenDelivery implements Runnable {
    public final TokenListener listener;
    public final TokenResult result;
    public final byte kind;

    public TokenDelivery(TokenListener listener, TokenResult result, byte kind) {
        this.listener = listener;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            default:
                this.listener.onSuccess(this.result);
                return;
        }
    }
}
