// Stand-in for the mobile ads SDK's internals under the merged build's names (not served). q21: a request check that failed, with its message and code.
package ads_mobile_sdk;

public final class q21 extends m21 {
    public final String message;
    public final int code;

    public q21(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
