// Stand-in for an ads SDK's job that answers its permission prompt (not served; merged build name
// d3): marks the request refused with the given message.
package ads_mobile_sdk;

public class d3 implements Runnable {
    public final z02 prompt;
    public final d61 request;
    public final String message;
    public final byte kind;

    public d3(z02 prompt, d61 request, String message, Object continuation, byte kind) {
        this.prompt = prompt;
        this.request = request;
        this.message = message;
        this.kind = kind;
    }

    public void run() {
        if (this.request != null) {
            this.request.cancelled = true;
        }
    }
}
