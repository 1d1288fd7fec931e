// Stand-in for the mobile ads SDK (not served): one ad source's part of an ad response.
package unnamed;

public final class AdapterResponse {
    public final String adSourceName;
    public final String adapterClassName;
    public final AdLoadError adError;

    public AdapterResponse(String adSourceName, String adapterClassName, AdLoadError adError) {
        this.adSourceName = adSourceName;
        this.adapterClassName = adapterClassName;
        this.adError = adError;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getAdapterClassName() {
        return adapterClassName;
    }

    public AdLoadError getAdError() {
        return adError;
    }
}
