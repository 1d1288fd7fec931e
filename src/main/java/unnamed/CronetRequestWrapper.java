/*
 * Presents an android.net.http.UrlRequest through the org.chromium.net ExperimentalUrlRequest API.
 * Control calls such as start, read, cancel and followRedirect go straight to the wrapped request,
 * and getStatus first adapts the status listener. notifyEvent sends an event code with its info or
 * exception to CronetEvents.dispatch, together with the stored callback, URL, event list and
 * finished listener.
 */
package unnamed;

import android.net.http.UrlRequest;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;

public final class CronetRequestWrapper extends ExperimentalUrlRequest {

    public final CronetCallback requestCallback;
    public final ArrayList events;
    public final FinishedListenerWrapper listener;
    public final UrlRequest urlRequest;
    public final String url;

    public CronetRequestWrapper(UrlRequest urlRequest, CronetCallback callback, String str, ArrayList arrayList, RequestFinishedInfo.Listener listener) {
        this.urlRequest = urlRequest;
        this.requestCallback = callback;
        this.url = str;
        this.events = arrayList;
        // A null finished-info listener stays null rather than being wrapped, so dispatch receives
        // null when none was given.
        this.listener = listener == null ? null : new FinishedListenerWrapper(listener);
    }

    public final void notifyEvent(int i, EventInfo eventInfo, CronetException cronetException) {
        CronetCallback callback = this.requestCallback;
        CronetEvents.dispatch(callback, this.url, this.events, this.listener, i, eventInfo, cronetException);
    }

    @Override
    public final void cancel() {
        this.urlRequest.cancel();
    }

    @Override
    public final void followRedirect() {
        this.urlRequest.followRedirect();
    }

    @Override
    public final void getStatus(org.chromium.net.UrlRequest.StatusListener statusListener) {
        // The platform request takes its own listener type, so the Cronet listener is adapted
        // before the call.
        StatusListenerWrapper statusListenerWrapper = new StatusListenerWrapper(statusListener);
        this.urlRequest.getStatus(statusListenerWrapper);
    }

    @Override
    public final boolean isDone() {
        return this.urlRequest.isDone();
    }

    @Override
    public final void read(ByteBuffer byteBuffer) {
        this.urlRequest.read(byteBuffer);
    }

    @Override
    public final void start() {
        this.urlRequest.start();
    }
}
