// Stand-in for the WebView support library's prefetch callback boundary (not served).
package org.chromium.support_lib_boundary;

public interface PrefetchOperationCallbackBoundaryInterface {
    void onSuccess();

    void onFailure(int errorType, String errorMessage, int errorCode);
}
