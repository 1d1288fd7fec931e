// Stand-in for a library internal that the merged build names AppSetIdInfo (not served): only what MultiCallbackDispatcher uses.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
