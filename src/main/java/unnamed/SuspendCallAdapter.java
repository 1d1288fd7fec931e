/*
 * Adapts a service method into a suspending call: it creates an HTTP call, wraps the caller's
 * continuation in a cancellable one and enqueues the call with a callback adapter around that
 * wrapper.
 */
package unnamed;

import okhttp3.OkHttpClient;

public final class SuspendCallAdapter extends BaseCallAdapter {
    public final ApiCallFactory callFactory;

    public SuspendCallAdapter(RetrofitInstance retrofitInstance, OkHttpClient okHttpClient, Mapper mapper, ApiCallFactory apiCallFactory) {
        super(retrofitInstance, okHttpClient, mapper);
        this.callFactory = apiCallFactory;
    }

    @Override
    public final Object awaitResponse(ServiceMethod serviceMethod, Object[] objArr) {
        HttpCall httpCall = (HttpCall) this.callFactory.create(serviceMethod);
        // The continuation is the last argument, as Kotlin's suspend calling convention requires.
        Continuation2 continuation = (Continuation2) objArr[objArr.length - 1];
        try {
            v70 cancellableContinuation = new v70(1, SpanFactory.intercepted(continuation));
            cancellableContinuation.t();
            cancellableContinuation.v(new CancelHandler(httpCall, (byte) 2));
            httpCall.enqueue(new ResponseCallbackAdapter(cancellableContinuation, (byte) 1));
            return cancellableContinuation.r();
        } catch (Exception e) {
            TextEscaper.resumeWithException(e, continuation);
            return ou0.COROUTINE_SUSPENDED;
        }
    }
}
