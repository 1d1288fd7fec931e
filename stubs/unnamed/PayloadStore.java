// Stand-in for a library's payload store (not served; merged name): payloads kept by id.
package unnamed;

import java.util.LinkedHashMap;

public class PayloadStore {
    public final LinkedHashMap<String, Payload> payloads = new LinkedHashMap<>();

    public void put(Payload payload) {
        this.payloads.put(payload.id, payload);
    }

    public void delete(Payload payload) {
        this.payloads.remove(payload.id);
    }
}
