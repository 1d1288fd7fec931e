// Stand-in for a library internal that the merged build names InMobiNative: only the members the app's code uses.
package com.inmobi.ads;

import unnamed.*;

public interface InMobiNative {
}
