// Stand-in for Firebase Remote Config (not served; merged build name RemoteConfig, with the
// merged getter names f = string and e / getNumber = number that callers use). There is no
// config server: a fetch activates the in-app defaults (res/xml/remote_config_defaults.xml, set
// through setDefaults), so every value read is the app's own default. Values that are missing
// read as "", 0 and false.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class RemoteConfig {
    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public ConfigSettings settings = new ConfigSettings();
    private final HashMap<String, String> defaults = new HashMap<>();
    private final HashMap<String, String> active = new HashMap<>();
    public long lastFetchTime;
    // The config update listeners (see ListenerRegistry.listenerSet).
    public final ListenerRegistry listeners = new ListenerRegistry();
    // The activated and default configs as the client's value reader holds them (read by
    // ConsentDialogController); setDefaults and fetchConfig keep them in step.
    public final ConsentStore consentStore = new ConsentStore(new RemoteConfigFetcher(executor, null), new RemoteConfigFetcher(executor, null));

    public RemoteConfig(Context context) {
        this.context = context;
    }

    public synchronized void setDefaults(Map values) {
        this.defaults.clear();
        for (Object key : values.keySet()) {
            Object value = values.get(key);
            this.defaults.put(String.valueOf(key), value == null ? null : String.valueOf(value));
        }
        this.consentStore.defaultsCache.cachedTask = ConsentStore.stored(this.defaults, 0L);
    }

    public synchronized Task setDefaultsAsync(Map values) {
        setDefaults(values);
        return Tasks.forResult(null);
    }

    public synchronized Map<String, String> getAll() {
        HashMap<String, String> all = new HashMap<>(this.defaults);
        all.putAll(this.active);
        return all;
    }

    public synchronized void setConfigSettings(ConfigSettings settings) {
        this.settings = settings;
    }

    /**
     * Fetches and activates: with no server, the fetched values are the defaults.
     */
    public Task fetchConfig() {
        return Tasks.call(this.executor, () -> {
            synchronized (RemoteConfig.this) {
                RemoteConfig.this.active.clear();
                RemoteConfig.this.active.putAll(RemoteConfig.this.defaults);
                RemoteConfig.this.lastFetchTime = System.currentTimeMillis();
                RemoteConfig.this.consentStore.activatedCache.cachedTask = ConsentStore.stored(RemoteConfig.this.active, RemoteConfig.this.lastFetchTime);
            }
            return Boolean.TRUE;
        });
    }

    private synchronized String value(String key) {
        String value = this.active.get(key);
        if (value == null) {
            value = this.defaults.get(key);
        }
        return value;
    }

    public String getString(String key) {
        String value = value(key);
        if (value == null) {
            return "";
        }
        // Addresses of the sign-in service in the defaults name it as ${ffm2.auth.base}: the same
        // setting the app's account client reads, defaulting to the address in the code.
        return value.replace("${ffm2.auth.base}", System.getProperty("ffm2.auth.base", "https://account.premierleague.com/"));
    }

    public String f(String key) {
        return getString(key);
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0d;
        }
    }

    public double getNumber(String key) {
        return getDouble(key);
    }

    public double e(String key) {
        return getDouble(key);
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim();
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on");
    }
}
