// Stand-in for the third ads network's API client (not served): only the request interceptor that
// the app's merged interceptor hands its other kinds to. It sends the request on unchanged.
package com.vungle.ads.internal.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class VungleApiClient {

    public static Response a(VungleApiClient client, Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
