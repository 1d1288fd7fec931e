/*
 * Wraps an input object and a byte code in a Callable; call() switches on the code, casts the
 * input to the type that branch needs and runs that one job. The jobs range from reading a stored
 * JSON file or a crash marker to token and challenge requests, job id allocation, a settings
 * request and broadcast receiver registration. Several token branches share one pattern: run the
 * request, wrap the value or the failure in a ResultOrError, notify any listener while holding the
 * input's lock, then return the wrapper. Three branches delegate to private helpers, and both
 * fields are final and set once by a constructor.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import com.google.android.gms.common.util.Strings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

public final class BackgroundTask2 implements Callable {
    /**
     * Branch selector read by call(); codes 0 to 15 each have their own case, and any other value
     * falls to the default file-reading branch.
     */
    public final byte type;
    /**
     * Object the chosen branch works on; it must be of the type that branch casts to, or call()
     * throws ClassCastException.
     */
    public final Object input;
    /**
     * Fixes the code at 6, so call() requests an integrity challenge using the given provider.
     */
    public BackgroundTask2(IntegrityTokenProvider input,IntegrityProviderFactory src) {
        this.type=6;
        this.input=input;
    }

    /**
     * General form: the caller must pair each code with an input of the type its branch expects.
     */
    public BackgroundTask2(Object input,byte type) {
        this.type=type;
        this.input=input;
    }

    // Runs the work selected by type on the object given to the constructor.
    @Override
    public final Object call() throws IOException,JSONException,AppCheckException {
        byte kind=type;
        boolean flag=true;
        int id=0;
        FileInputStream stream=null;
        Object o=null;
        switch(kind) {
            case 0: {
                ConfigFileStore input=(ConfigFileStore)this.input;
                // Holding the store's lock keeps this read from overlapping other code that locks
                // the same store.
                synchronized(input) {
                    try {
                        stream=input.context.openFileInput(input.fileName);
                        // The buffer is sized from available() and filled by a single read call
                        // before being decoded as UTF-8 JSON.
                        int size=stream.available();
                        byte[] bytes=new byte[size];
                        stream.read(bytes,0,size);
                        String str=new String(bytes,"UTF-8");
                        JSONObject jsonObject=new JSONObject(str);
                        o=ConsentResponse.fromJson(jsonObject);
                    } catch(JSONException | FileNotFoundException localException) {
                        // A missing or malformed file yields null.
                    } finally {
                        // Closed in finally so the stream is released whether parsing worked or
                        // not; an IOException from close itself propagates out of call().
                        if(stream!=null) {
                            stream.close();
                        }
                    }
                }
                return o;
            }
            case 1: {
                // Returns true when a crash marker from an earlier run exists, deleting it so a
                // later check does not see it again; without a marker the result is true only if
                // there is a current session id and the native component reports crash data.
                CrashController controller=((CrashReporter)this.input).controller;
                EventBuilder.checkBackgroundThread();
                CrashMarker marker=controller.crashMarker;
                OfflineInfoManager fileStore=(OfflineInfoManager)marker.fileStore;
                String markerName=(String)marker.markerName;
                if(!fileStore.getCrashlyticsFile(markerName).exists()) {
                    if((controller.getCurrentSessionId()!=null) && controller.nativeComponent.hasCrashData()) {
                    } else {
                        flag=false;
                    }
                } else {
                    if(Log.isLoggable("FirebaseCrashlytics",2)) {
                        Log.v("FirebaseCrashlytics","Found previous crash marker.",null);
                    }
                    ((OfflineInfoManager)marker.fileStore).getCrashlyticsFile(markerName).delete();
                }
                return flag;
            }
            case 2: {
                TokenLoader input=(TokenLoader)this.input;
                ResultOrError wrapper;
                try {
                    // load() runs outside the lock; only reading the callback field and invoking
                    // it are locked, so a callback swapped concurrently is read consistently.
                    TokenResult response=input.load();
                    synchronized(input) {
                        TokenListener callback=input.callback;
                        if(callback!=null) {
                            callback.onSuccess(response);
                        }
                    }
                    wrapper=new ResultOrError(response);
                } catch(TokenException error) {
                    synchronized(input){
                        TokenListener callback=input.callback;
                        if(callback!=null) {
                            callback.onFailure(error);
                        }
                    }
                    wrapper=new ResultOrError(error);
                }
                return wrapper;
            }
            case 3: {
                WorkDatabase workDatabase=((JobIdGenerator)this.input).database;
                // Reads the last stored id, stores the next one and returns the one read. For
                // example, stored 41 writes 42 and returns 41, a missing value counts as 0 and
                // writes 1, and Integer.MAX_VALUE writes 0 so the sequence wraps.
                Long lastRegisteredId=workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
                int result;
                if(lastRegisteredId!=null) {
                    // Narrowing the long to int keeps only its low 32 bits.
                    result=(int)lastRegisteredId.longValue();
                } else {
                    result=0;
                }
                int newId=result==Integer.MAX_VALUE ? 0 : (result+1);
                PreferenceDao dao=workDatabase.preferenceDao();
                Long newIdLong=(long)newId;
                Preference newPair=new Preference("next_job_scheduler_id",newIdLong);
                dao.insertPreference(newPair);
                // A negative id read back ends with 1 stored and 0 returned; for example -5 first
                // stores -4, then overwrites it with 1.
                if(result >=0 && result<=Integer.MAX_VALUE) {
                    return result;
                } else {
                    dao=workDatabase.preferenceDao();
                    newIdLong=1L;
                    newPair=new Preference("next_job_scheduler_id",newIdLong);
                    dao.insertPreference(newPair);
                    return id;
                }
            }
            case 4: {
                JsReplyProxyBoundaryInterface input11=(JsReplyProxyBoundaryInterface)this.input;
                return new ReplyProxyWrapper(input11);
            }
            case 5: {
                TokenRequester input12=(TokenRequester)this.input;
                ResultOrError wrapper12;
                try {
                    TokenResult response12=input12.request();
                    wrapper12=new ResultOrError(response12);
                } catch(TokenException error) {
                    wrapper12=new ResultOrError(error);
                } catch(Throwable t2) {
                    // Any other throwable becomes a TokenException with code 6, so the caller and
                    // the listener always receive a ResultOrError rather than an exception.
                    wrapper12=new ResultOrError(new TokenException(6,null,t2));
                }
                synchronized(input12) {
                    TokenListener listener12=input12.listener;
                    if(listener12!=null) {
                        TokenResult value12=wrapper12.value;
                        // A null value counts as failure, so the listener gets the wrapped error
                        // instead.
                        if(value12==null) flag=false;
                        if(flag) {
                            listener12.onSuccess(value12);
                        } else {
                            listener12.onFailure(wrapper12.error);
                        }
                    }
                }
                return wrapper12;
            }
            case 6: {
                IntegrityTokenProvider input13=(IntegrityTokenProvider)this.input;
                AppCheckClient config=input13.client;
                JSONObject jsonObject=new JSONObject();
                // The request body is the UTF-8 bytes of an empty JSON object.
                byte[] bytes=jsonObject.toString().getBytes("UTF-8");
                RetryState backoffState=input13.retryState;
                // While the backoff deadline is still in the future, no request is sent at all.
                if(backoffState.nextAttemptMillis>System.currentTimeMillis()) {
                    throw new AppCheckException("Too many attempts.");
                }
                String str=(String)config.projectId;
                String str2=(String)config.appId;
                String str3=(String)config.apiKey;
                // The URL carries the project id, the app id and the API key from the client
                // config.
                String urlString=HashUtils.builderOf("https://firebaseappcheck.googleapis.com/v1/projects/",str,"/apps/",str2,":generatePlayIntegrityChallenge?key=")
                    .append(str3)
                    .toString();
                URL url=new URL(urlString);
                String serverResponse=config.sendRequest(url,bytes,backoffState,false);
                JSONObject jsonObject2=new JSONObject(serverResponse);
                // optString gives an empty string for an absent key and emptyToNull turns that
                // into null, so a missing or empty challenge or ttl fails the check below.
                String challenge=Strings.emptyToNull(jsonObject2.optString("challenge"));
                String ttl=Strings.emptyToNull(jsonObject2.optString("ttl"));
                if(challenge==null||ttl==null) {
                    throw new AppCheckException("Unexpected server response.");
                }
                // Only the challenge is kept; ttl merely has to be present.
                IntegrityChallenge result=new IntegrityChallenge();
                result.challenge=challenge;
                return result;
            }
            case 7:
                return ((ConfigRegistry)this.input).get("firebase");
            case 8:
                return fetchResult();
            case 9: {
                SettingsLoader settingsRequest=(SettingsLoader)this.input;
                SettingsCall call=(SettingsCall)settingsRequest.call;
                Logger2 client2=(Logger2)call.client;
                SettingsParams webData2=(SettingsParams)call.params;
                String settingsUrl2=client2.url;
                EventBuilder.checkBlockingThread();
                try {
                    HashMap queryParams=Logger2.buildQueryParams(webData2);
                    HttpRequest connection=new HttpRequest(settingsUrl2,queryParams);
                    // Fixed headers are set first, then Logger2.applyHeaders adds those derived
                    // from the params.
                    connection.header("User-Agent","Crashlytics Android SDK/21.1.0");
                    connection.header("X-CRASHLYTICS-DEVELOPER-TOKEN","470fa2b4ae81cd56ecbcda9735803434cec591fa");
                    Logger2.applyHeaders(connection,webData2);
                    String logMsg="Requesting settings from ".concat(settingsUrl2);
                    // Logging runs only when the tag allows debug (3) or verbose (2) level.
                    if(Log.isLoggable("FirebaseCrashlytics",3)) {
                        Log.d("FirebaseCrashlytics",logMsg,null);
                    }
                    String queryMsg="Settings query params were: "+queryParams;
                    if(Log.isLoggable("FirebaseCrashlytics",2)) {
                        Log.v("FirebaseCrashlytics",queryMsg,null);
                    }
                    return client2.parseResponse(connection.execute());
                } catch(IOException exception) {
                    // An IOException is logged and yields null instead of being thrown.
                    Log.e("FirebaseCrashlytics","Settings request failed.",exception);
                    return null;
                }
            }
            case 10:
                return com.vungle.ads.internal.session.b.a((File)this.input);
            case 11:
                return startAppInfoTracker();
            case 12:
                return startFallbackInit();
            case 13:
                return (ads_mobile_sdk.to)((ValueProvider)this.input).provide();
            case 14:
                return com.vungle.ads.internal.embeddedbrowser.n.a((BrowserCallback)(com.vungle.ads.internal.embeddedbrowser.j)this.input);
            case 15: {
                ads_mobile_sdk.n74 state=(ads_mobile_sdk.n74)this.input;
                IntentFilter filter=new IntentFilter();
                filter.addAction("android.intent.action.USER_PRESENT");
                filter.addAction("android.intent.action.SCREEN_OFF");
                Context ctx=state.a;
                // The input object itself is registered, on its own context, as the receiver for
                // user-present and screen-off broadcasts.
                ctx.registerReceiver(state,filter);
                return null;
            }
            default: {
                // Reached by every code without its own case. Under the cache object's lock the
                // file's stream goes to c.a; a missing file calls c.a() with no stream, and
                // failures go to d.apply, with a plain IOException first wrapped in
                // WrappedRuntimeException.
                ads_mobile_sdk.vt0 fileCache=(ads_mobile_sdk.vt0)this.input;
                synchronized(fileCache) {
                    try {
                        File file=fileCache.a;
                        // try-with-resources closes the stream before the lock is released, even
                        // when c.a throws.
                        try(FileInputStream fileInputStream=new FileInputStream(file)) {
                            return fileCache.c.a(fileInputStream);
                        }
                    } catch(FileNotFoundException e) {
                        return fileCache.c.a();
                    } catch(WrappedRuntimeException e2) {
                        return fileCache.d.apply(e2);
                    } catch(IOException e3) {
                        return fileCache.d.apply(new WrappedRuntimeException(e3));
                    }
                }
            }
        }
    }

    /**
     * Builds a future that submits a ClickCallback and transforms its result with a
     * FunctionDispatcher, hands it to the input's tracker under the app info tracker init event id
     * and stores it in input.f, all under the input's lock; returns an empty string rather than
     * null.
     */
    private Object startAppInfoTracker() {
        ads_mobile_sdk.cl input=(ads_mobile_sdk.cl)this.input;
        FunctionDispatcher adFunction=new FunctionDispatcher(input,(byte) 0);
        synchronized(input) {
            ads_mobile_sdk.b34 tracker=input.b;
            ads_mobile_sdk.is0 eventId=ads_mobile_sdk.is0.EVENT_ID_INIT_APP_INFO_TRACKER;
            ChainedFuture future=FutureChain.transform(BaseMessage.submit(new ClickCallback(input.a,input.c,(byte) 9)),adFunction,input.d);
            tracker.a(eventId,(PendingFuture)future);
            input.f=future;
        }
        return "";
    }

    /**
     * Calls a() on the object from task.c first, then, under the provider's lock, calls b on a
     * trace for the fallback init event before running the provider's a, c and d.
     */
    private Object startFallbackInit() {
        ads_mobile_sdk.jt0 task=(ads_mobile_sdk.jt0)input;
        ((ads_mobile_sdk.a)task.c.get()).a();
        ads_mobile_sdk.m02 initMethodProvider=(ads_mobile_sdk.m02)task.b.get();
        synchronized(initMethodProvider) {
            ads_mobile_sdk.b34 tracker=initMethodProvider.e;
            ads_mobile_sdk.is0 eventId = ads_mobile_sdk.is0.EVENT_ID_FALLBACK_INIT_METHOD_PROVIDER;
            ads_mobile_sdk.y14 trace = new ads_mobile_sdk.y14(eventId,tracker.b,tracker.a);
            try {
                trace.b();
                initMethodProvider.a();
                initMethodProvider.c();
                initMethodProvider.d();
                // Set only when a, c and d all return normally.
                initMethodProvider.j = true;
            } catch(InitException skipped) {
                trace.a(skipped);
            } catch(Throwable t2) {
                trace.a(t2);
                throw t2;
            } finally {
                trace.a();
            }
        }
        return null;
    }

    /**
     * Follows the same wrapping and listener steps as case 5, but first chooses fetchNew(false)
     * when no token is held and refresh(true) otherwise.
     */
    private Object fetchResult() {
        TokenRefresher task=(TokenRefresher)input;
        ResultOrError wrapper;
        try {
            TokenResult httpResponse=task.currentToken==null ? task.fetchNew(false) : task.refresh(true);
            wrapper=new ResultOrError(httpResponse);
        } catch(TokenException error) {
            wrapper=new ResultOrError(error);
        } catch(Throwable throwable) {
            TokenException error2=new TokenException(6,null,throwable);
            wrapper=new ResultOrError(error2);
        }
        synchronized(task) {
            TokenListener listener=task.listener;
            if(listener!=null) {
                TokenResult httpResponse2=wrapper.value;
                boolean success=httpResponse2!=null ? true : false;
                if(success) {
                    listener.onSuccess(httpResponse2);
                } else {
                    TokenException error3=wrapper.error;
                    listener.onFailure(error3);
                }
            }
        }
        return wrapper;
    }
}
