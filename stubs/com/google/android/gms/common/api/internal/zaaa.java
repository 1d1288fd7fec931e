// Stand-in for a library internal that the merged build names zaaa (not served): only what ServiceDispatcher uses.
package com.google.android.gms.common.api.internal;

public class zaaa {
}
