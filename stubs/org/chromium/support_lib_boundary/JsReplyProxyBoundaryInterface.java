// Stand-in for a library internal that the merged build names JsReplyProxyBoundaryInterface (not served): only what BackgroundTask2 uses.
package org.chromium.support_lib_boundary;

public class JsReplyProxyBoundaryInterface {
}
