// Stand-in for the remote config client's fetch response (not served; merged name): the status
// (0: new configs were fetched) and the fetched configs.
package unnamed;

public class FetchResponse {
    public final int status;
    public final ConsentResponse fetchedConfigs;

    public FetchResponse(int status, ConsentResponse fetchedConfigs) {
        this.status = status;
        this.fetchedConfigs = fetchedConfigs;
    }
}
