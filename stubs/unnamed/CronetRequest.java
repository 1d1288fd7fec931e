// Stand-in for Cronet's URL request as the merged build names it (CronetRequest): its state, moved atomically.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;


public class CronetRequest {
    public final AtomicInteger state = new AtomicInteger();
}
