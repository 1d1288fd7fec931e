// Stand-in for the HTTP client's default (logging) interceptor that the merged build names
// DefaultInterceptor: it passes each request on unchanged.
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class DefaultInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
