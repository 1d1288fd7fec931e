// Stand-in for a library internal that the merged build names RemoteCall: only the members the app's code uses.
package com.google.android.gms.common.api.internal;

import unnamed.*;

public interface RemoteCall {
}
