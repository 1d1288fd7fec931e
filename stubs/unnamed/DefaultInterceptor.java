// Stand-in for the HTTP client's default (logging) interceptor that the merged build names
// DefaultInterceptor: it passes each request on unchanged, except that a request to the sign-in
// service's user directory (api.pingone.eu, an address fixed in PremierAuthApi) goes to the
// address in ffm2.auth.base when that is set: the sign-in stand-in serves the directory too.
package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DefaultInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String base = System.getProperty("ffm2.auth.base");
        if (base != null && request.url().host().equals("api.pingone.eu")) {
            HttpUrl to = HttpUrl.get(base);
            request = request.newBuilder().url(request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
        }
        return chain.proceed(request);
    }
}
