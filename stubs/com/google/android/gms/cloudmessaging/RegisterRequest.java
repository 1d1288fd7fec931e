// Stand-in for a library internal that the merged build names RegisterRequest (not served): only what ServiceDispatcher uses.
package com.google.android.gms.cloudmessaging;

public class RegisterRequest {
}
