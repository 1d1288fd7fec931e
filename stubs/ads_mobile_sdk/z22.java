// Stand-in for an ads SDK's download manager (not served; merged build name z22): i is its shared
// component; a(reason, request, retry) cancels a download request.
package ads_mobile_sdk;

public class z22 {
    public static final unnamed.SdkComponent i = new unnamed.SdkComponent();
    public String lastCancelReason;

    public void a(String reason, d61 request, boolean retry) {
        this.lastCancelReason = reason;
        if (request != null) {
            request.cancelled = true;
        }
    }
}
