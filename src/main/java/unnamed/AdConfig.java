package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How one ad format is served, from the remote "adData" setting: which network (type 1 none, 2
 * and 4 the ads SDK, 3 and 5 the mediation SDK), whether it is on, the seconds to wait after an
 * interstitial (cooldown), between loads (frequency, growing every frequencyStep loads), between
 * banner refresh checks, since the last banner shown before a new one loads (interval) and before
 * reloading a closed interstitial.
 */
public final class AdConfig {
    public int type = 2;
    public boolean enabled = true;
    public long cooldown = 60;
    public long frequency = 30;
    public int frequencyStep = 1;
    public int refreshInterval = 60;
    public long intervalSeconds = 30;
    public long reloadDelaySeconds = 30;

    public static AdConfig parse(String json) throws JSONException {
        AdConfig config = new AdConfig();
        if (TextUtils.isEmpty(json)) {
            return config;
        }
        JSONObject object = new JSONObject(json);
        config.type = object.optInt("type", config.type);
        config.enabled = object.optBoolean("enabled", config.enabled);
        config.cooldown = object.optLong("cooldown", config.cooldown);
        config.frequency = object.optLong("frequency", config.frequency);
        config.frequencyStep = Math.max(1, object.optInt("frequencyStep", config.frequencyStep));
        config.refreshInterval = object.optInt("refresh", config.refreshInterval);
        config.intervalSeconds = object.optLong("interval", config.intervalSeconds);
        config.reloadDelaySeconds = object.optLong("reload", config.reloadDelaySeconds);
        return config;
    }

    @Override
    public String toString() {
        return "AdConfig{type=" + type + ", enabled=" + enabled + ", cooldown=" + cooldown + ", frequency=" + frequency
                + ", frequencyStep=" + frequencyStep + ", refresh=" + refreshInterval + ", interval=" + intervalSeconds + ", reload=" + reloadDelaySeconds + '}';
    }
}
