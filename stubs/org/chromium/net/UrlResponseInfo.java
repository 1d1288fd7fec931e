// Stand-in for a library internal that the merged build names UrlResponseInfo: only the members the app's code uses.
package org.chromium.net;

import unnamed.*;

public interface UrlResponseInfo {
}
