/*
 * Runnable that passes a stored map and downloader to ConfigManager.a, and the constructor used
 * fixes the argument order. The (downloader, map) constructor sets mode 0, and run then calls
 * a(downloader, params). The (map, downloader) constructor sets mode 1, and run calls a(params,
 * downloader).
 */
package unnamed;

import com.vungle.ads.internal.ConfigManager;

import java.util.Map;

public final class ConfigRunnable implements Runnable
{
    public final byte mode;
    public final Map params;
    public final com.vungle.ads.internal.downloader.u downloader;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ConfigManager.a(downloader, params);
                break;
            default:
                ConfigManager.a(params, downloader);
        }
    }

    public ConfigRunnable(Map params, com.vungle.ads.internal.downloader.u downloader) {
        mode = 1;
        this.params = params;
        this.downloader = downloader;
    }

    public ConfigRunnable(com.vungle.ads.internal.downloader.u downloader, Map params) {
        mode = 0;
        this.downloader = downloader;
        this.params = params;
    }
}
