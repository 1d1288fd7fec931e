// Stand-in for Play services' API descriptor (not served); only its client type is used.
package com.google.android.gms.common.api;

public final class Api {
    public interface AnyClient {
    }
}
