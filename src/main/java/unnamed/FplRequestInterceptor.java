/*
 * Acts as an OkHttp interceptor whose behaviour is fixed by kind. Kind 0 adds a User-Agent header
 * taken from AppDataStore. Kind 1 watches fantasy API error responses for an expired session and
 * retries once with a new access token. Any other kind hands the chain to VungleApiClient. Kind 1
 * may block the calling thread while a two-factor step runs on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.BaseApplication;
import com.vungle.ads.internal.network.VungleApiClient;

import java.io.IOException;
import java.lang.ref.Reference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

public final class FplRequestInterceptor implements Interceptor {
    public final byte kind;
    public final Object target;

    public FplRequestInterceptor(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response result;
        switch (this.kind) {
            case 0:
                AppDataStore dataStore = (AppDataStore) this.target;
                RealInterceptorChain realChain = (RealInterceptorChain) chain;
                Request request = realChain.request();
                Request.Builder builder = request.newBuilder();
                builder.method(request.method(), request.body());
                // The user agent is read from prefs key UserAgent only while the cached value is
                // empty, with a fixed browser-style string as the fallback; later requests reuse
                // the cached value.
                if (TextUtils.isEmpty(dataStore.userAgent)) {
                    dataStore.userAgent = dataStore.prefs.getString("UserAgent", "Mozilla/5.0 (Linux; Android 9; SM-G960F Build/PPR1.180610.011; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.157 Mobile Safari/537.36");
                }
                if (!TextUtils.isEmpty(dataStore.userAgent)) {
                    if (TextUtils.isEmpty(dataStore.userAgent)) {
                        dataStore.userAgent = dataStore.prefs.getString("UserAgent", "Mozilla/5.0 (Linux; Android 9; SM-G960F Build/PPR1.180610.011; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/74.0.3729.157 Mobile Safari/537.36");
                    }
                    builder.header("User-Agent", dataStore.userAgent);
                }
                Request updated = builder.build();
                Interceptor.Companion companion = Interceptor.Companion;
                return realChain.proceed(updated);
            case 1:
                // Retries FPL API calls with a refreshed token once the session has expired
                AppDataStore dataStore2 = (AppDataStore) this.target;
                RealInterceptorChain realChain2 = (RealInterceptorChain) chain;
                Request request2 = realChain2.request();
                // The request proceeds first; everything below only inspects its response and may
                // replace it.
                Response response = realChain2.proceed(request2);
                ResponseBody responseBody = response.body();
                Activity activity = null;
                Reference activityRef = AppDataStore.instance.activityRef;
                if (activityRef != null) {
                    activity = (Activity) activityRef.get();
                }
                String url = response.request().url().toString();
                // A retry is considered only for a failed response that has a body, comes from a
                // URL under the fantasy API prefix, and arrives while the current activity is an
                // ActivityMain; anything else is returned untouched.
                if (responseBody != null && (activity instanceof ActivityMain) && !response.isSuccessful() && url.startsWith("https://fantasy.premierleague.com/api/")) {
                    // Reading the body consumes it, so every path below returns a copy rebuilt
                    // from string with the same content type.
                    String string = responseBody.string();
                    AppDataStore appDataStore = AppDataStore.instance;
                    String savedToken = appDataStore.getAccessToken();
                    try {
                        // Only an error body containing the expiry text triggers a new login;
                        // other errors come back unchanged.
                        if (!string.contains("Authentication credentials expired")) {
                            ResponseBody unchangedBody = ResponseBody.create(string, responseBody.contentType());
                            Response.Builder unchangedBuilder = response.newBuilder();
                            unchangedBuilder.body(unchangedBody);
                            return unchangedBuilder.build();
                        }
                        // The stored token is cleared before logging in, and savedToken is kept so
                        // it can be restored if no new token results.
                        appDataStore.setAccessToken("", true);
                        // The three SpanFactory diagnostic fields are saved before the login and
                        // restored in finally, so values set during the login do not leak out,
                        // even when it throws.
                        String[] snapshot = {SpanFactory.diagnosticFlow, SpanFactory.diagnosticStep, SpanFactory.diagnosticCode};
                        String loginResult;
                        try {
                            loginResult = appDataStore.performLogin(null, null, null);
                        } finally {
                            SpanFactory.restoreSnapshot(snapshot);
                        }
                        // A "2fa" result needs user input. A task is posted to the UI thread, and
                        // this thread waits on the latch until that task counts it down. completed
                        // reports whether the step succeeded, and an interruption surfaces as an
                        // IOException.
                        if (loginResult.equals("2fa")) {
                            CountDownLatch latch = new CountDownLatch(1);
                            AtomicBoolean completed = new AtomicBoolean(false);
                            activity.runOnUiThread(new TaskRunnable2(dataStore2, (ActivityMain) activity, completed, latch));
                            try {
                                latch.await();
                            } catch (InterruptedException e) {
                                throw new IOException(e);
                            }
                            if (completed.get()) {
                                String newToken = appDataStore.getAccessToken();
                                // The original request is retried once with the new token in
                                // X-API-Authorization, and only when that token differs from
                                // savedToken; the retry's response is returned as is.
                                if (!savedToken.equals(newToken)) {
                                    Request.Builder retryBuilder = request2.newBuilder();
                                    retryBuilder.method(request2.method(), request2.body());
                                    retryBuilder.header("X-API-Authorization", newToken);
                                    return realChain2.proceed(retryBuilder.build());
                                }
                            }
                        } else {
                            // Without two-factor, a retry also needs a non-empty token; an empty
                            // token from a failed login falls through.
                            String newToken = appDataStore.getAccessToken();
                            if (!TextUtils.isEmpty(newToken) && !savedToken.equals(newToken)) {
                                Request.Builder retryBuilder = request2.newBuilder();
                                retryBuilder.method(request2.method(), request2.body());
                                retryBuilder.header("X-API-Authorization", newToken);
                                return realChain2.proceed(retryBuilder.build());
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // Falling through restores savedToken and returns the original error with its
                    // rebuilt body.
                    AppDataStore.instance.setAccessToken(savedToken, true);
                    ResponseBody rebuiltBody = ResponseBody.create(string, responseBody.contentType());
                    Response.Builder responseBuilder = response.newBuilder();
                    responseBuilder.body(rebuiltBody);
                    result = responseBuilder.build();
                } else {
                    result = response;
                }
                return result;
            default:
                return VungleApiClient.a((VungleApiClient) this.target, chain);
        }
    }
}
