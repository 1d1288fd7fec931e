/*
 * Holds a shared static list of pending URLs and one instance reference to GURL native bindings.
 */
package unnamed;

import java.util.ArrayList;

import org.chromium.net.GURLUtils;

public final class GurlNativesHolder {
    public static ArrayList pendingUrls;
    public GURLUtils.Natives natives;
}
