// Stand-in for a library internal that the merged build names ApiMetadata (not served): only what ServiceDispatcher uses.
package com.google.android.gms.common.api;

public class ApiMetadata {
    public static final ApiMetadata CREATOR = new ApiMetadata();
}
