// Stand-in for Remote Config's settings task (not served; merged build name FetchTask): kind 2
// applies the settings to the config.
package unnamed;

import java.util.concurrent.Callable;

public final class FetchTask implements Callable {
    public final RemoteConfig config;
    public final ConfigSettings settings;
    public final byte kind;

    public FetchTask(RemoteConfig config, ConfigSettings settings, byte kind) {
        this.config = config;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 2:
            default:
                this.config.setConfigSettings(this.settings);
                return null;
        }
    }
}
