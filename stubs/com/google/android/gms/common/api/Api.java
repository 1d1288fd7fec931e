// Stand-in for a library internal that the merged build names Api: only the members the app's code uses.
package com.google.android.gms.common.api;

import unnamed.*;

public abstract class Api {
}
