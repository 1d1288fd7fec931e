// Stand-in for an ads SDK's internal request (not served; merged name i6). Ads load nothing here;
// the outcome handed to it is kept.
package com.applovin.impl;

public class i6 {
    public boolean succeeded;
    public t2 response;
    public Exception error;

    public static void r(i6 request, boolean succeeded, t2 response, Exception error) {
        request.succeeded = succeeded;
        request.response = response;
        request.error = error;
    }
}
