// Stand-in for the mobile ads SDK (not served): what an ad response told: the ad sources asked, the one that served and the response id.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdResponseInfo {
    public final List adapterResponses = new ArrayList();
    public AdapterResponse loadedAdapterResponse;
    public String responseId;

    public List getAdapterResponses() {
        return adapterResponses;
    }

    public AdapterResponse getLoadedAdapterResponse() {
        return loadedAdapterResponse;
    }

    public String getResponseId() {
        return responseId;
    }
}
