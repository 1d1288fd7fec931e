// Stand-in for the event transport runtime of Play services (not served; merged name
// TransportHost): no transport backend is served, so events handed to a transport are counted
// and dropped.
package unnamed;

import android.content.Context;

public final class TransportHost {
    private static TransportHost instance;
    public final Context context;

    private TransportHost(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new TransportHost(context.getApplicationContext());
        }
    }

    public static synchronized TransportHost instance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public Factory factoryFor(Destinations destination) {
        return new Factory(destination);
    }

    public static final class Factory {
        public final Destinations destination;

        Factory(Destinations destination) {
            this.destination = destination;
        }

        public Transport transportFor(String name, PayloadEncoding encoding, BillingLogTransformer transformer) {
            return new Transport(name);
        }
    }

    public static final class Transport {
        public final String name;
        public int dropped;

        Transport(String name) {
            this.name = name;
        }

        public void send(Object event) {
            this.dropped++;
        }
    }
}
