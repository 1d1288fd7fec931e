// Stand-in for Cronet's certificate utility (not served); only its shared lock is used.
package org.chromium.net;

public final class X509Util {
    public static final Object sLock = new Object();

    private X509Util() {
    }
}
