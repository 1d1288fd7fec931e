// Stand-in for the store service connection of the store's core library (not served; merged
// build name ServiceConnector): requests run on its handler thread.
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class ServiceConnector {
    private Handler handler;

    public synchronized Handler getHandler() {
        if (this.handler == null) {
            HandlerThread thread = new HandlerThread("ServiceConnector");
            thread.start();
            this.handler = new Handler(thread.getLooper());
        }
        return this.handler;
    }
}
