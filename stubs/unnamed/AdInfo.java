// Stand-in for the mobile ads SDK (not served): what a loaded ad tells of itself.
package unnamed;

public final class AdInfo {
    public final AdResponseInfo responseInfo;

    public AdInfo(AdResponseInfo responseInfo) {
        this.responseInfo = responseInfo;
    }

    public AdResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
