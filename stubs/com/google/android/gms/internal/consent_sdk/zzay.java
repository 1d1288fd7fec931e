// Stand-in for a library internal that the merged build names zzay (not served): only what AdaptingIterator, ServiceDispatcher use.
package com.google.android.gms.internal.consent_sdk;

public interface zzay {
    Object b(zzbs config);
}
