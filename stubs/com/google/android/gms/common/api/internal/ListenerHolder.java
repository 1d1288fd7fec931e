// Stand-in for the platform services' listener holder (not served): holds a listener and hands it
// notifications; Notifier is one notification to deliver.
package com.google.android.gms.common.api.internal;

public interface ListenerHolder {
    interface Notifier {
        void notifyListener(Object listener);

        default void onNotifyListenerFailed() {
        }
    }
}
