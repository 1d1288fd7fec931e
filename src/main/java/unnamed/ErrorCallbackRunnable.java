/*
 * Delivers a deferred error to a pending callback as a Bundle with the target package, error code
 * and message.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

public final class ErrorCallbackRunnable implements Runnable {

    public final HsdpCallbackStub stub;
    public final String targetPackage;
    public final CallbackRecord record;
    public final int errorCode;
    public final String errorMessage;

    public ErrorCallbackRunnable(HsdpCallbackStub stub, String targetPackage, CallbackRecord record, int errorCode, String errorMessage) {
        this.stub = stub;
        this.targetPackage = targetPackage;
        this.record = record;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        // ConcurrentHashMap.remove(key, value) succeeds atomically only while the package still
        // maps to this exact record. If the record was already removed or replaced, no error is
        // sent, and a second run of this runnable sends nothing.
        ConcurrentHashMap map = this.stub.manager.callbacks;
        String targetPackage = this.targetPackage;
        CallbackRecord record = this.record;
        // only report the error if the callback was still pending
        if (map.remove(targetPackage, record)) {
            Bundle bundle = new Bundle();
            bundle.putString("targetPackage", targetPackage);
            bundle.putInt("errorCode", this.errorCode);
            bundle.putString("errorMessage", this.errorMessage);
            record.callback.onError(bundle);
        }
    }
}
