// Stand-in for the Firebase data-transport registrar (not served): the transport factories it
// makes for the app's components; nothing is sent.
package com.google.firebase.datatransport;

import unnamed.AppConfiguration;

public class TransportRegistrar {
    public static Object a(AppConfiguration configuration) {
        return new TransportRegistrar();
    }

    public static Object b(AppConfiguration configuration) {
        return new TransportRegistrar();
    }

    public static Object c(AppConfiguration configuration) {
        return new TransportRegistrar();
    }
}
