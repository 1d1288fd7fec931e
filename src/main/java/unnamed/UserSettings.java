/*
 * Holds a user's account and notification settings and converts them to and from a JSON object.
 * toJSON writes each field under a fixed key, some of them short forms such as pc, lc and fr.
 * fromJson reads those same keys back, so a key renamed on one side must be renamed on the other.
 * Missing settings keys fall back to the values of the field initializers.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSettings {
    public String email;
    public String password;
    public String teamName = "";
    public String userName = "";
    public boolean privateChatNotification = true;
    public boolean leagueChatNotification = true;
    public boolean friendRequestNotification = true;
    public boolean priceNotification = true;
    public boolean expectedPriceNotification = true;
    public boolean injuryNotification = true;
    public boolean pointsNotification = true;
    public boolean chatEnabled = true;
    public JSONArray notificationTeam = new JSONArray();
    public JSONArray notificationPointsTeam = new JSONArray();
    public int notificationPointsTeamGw = 0;
    public int strikes = 0;
    public long banTime = 0;

    /**
     * Leaves every other field at its initializer: empty names, all notifications and chat on,
     * empty arrays and zero counters.
     */
    public UserSettings(String email, String password) {
        this.email = email;
        this.password = password;
    }

    /**
     * Throws the JSONException raised for text that is not a JSON object. optString gives an empty
     * string for a missing email, password or name.
     */
    public static UserSettings fromJson(String json) throws Exception {
        JSONObject jSONObject = new JSONObject(json);
        UserSettings userSettings = new UserSettings(jSONObject.optString("email"), jSONObject.optString("password"));
        userSettings.teamName = jSONObject.optString("teamName");
        userSettings.userName = jSONObject.optString("userName");
        userSettings.privateChatNotification = jSONObject.optBoolean("pc", true);
        userSettings.leagueChatNotification = jSONObject.optBoolean("lc", true);
        userSettings.friendRequestNotification = jSONObject.optBoolean("fr", true);
        userSettings.priceNotification = jSONObject.optBoolean("priceNoti", true);
        userSettings.expectedPriceNotification = jSONObject.optBoolean("expPriceNoti", true);
        userSettings.injuryNotification = jSONObject.optBoolean("injNoti", true);
        userSettings.pointsNotification = jSONObject.optBoolean("pointsNoti", true);
        userSettings.chatEnabled = jSONObject.optBoolean("chatEnabled", true);
        userSettings.notificationTeam = optJsonArray(jSONObject, "notificationTeam");
        userSettings.notificationPointsTeam = optJsonArray(jSONObject, "notificationPointsTeam");
        // A value that cannot be coerced to a number also falls back to the default, as the opt
        // getters do.
        userSettings.notificationPointsTeamGw = jSONObject.optInt("notificationPointsTeamGw", 0);
        userSettings.strikes = jSONObject.optInt("strikes", 0);
        userSettings.banTime = jSONObject.optLong("banTime", 0L);
        return userSettings;
    }

    /**
     * A missing or non-array value becomes a new empty array, so these fields are never null after
     * parsing.
     */
    private static JSONArray optJsonArray(JSONObject jSONObject, String key) {
        JSONArray optJSONArray = jSONObject.optJSONArray(key);
        return optJSONArray != null ? optJSONArray : new JSONArray();
    }

    public UserSettings(String email, String password, String teamName, String userName, boolean privateChatNotification, boolean leagueChatNotification, boolean friendRequestNotification, boolean priceNotification, boolean expectedPriceNotification, boolean injuryNotification, boolean pointsNotification, boolean chatEnabled, JSONArray notificationTeam, JSONArray notificationPointsTeam, int notificationPointsTeamGw, int strikes, long banTime) {
        this.email = email;
        this.password = password;
        this.teamName = teamName;
        this.userName = userName;
        this.privateChatNotification = privateChatNotification;
        this.leagueChatNotification = leagueChatNotification;
        this.friendRequestNotification = friendRequestNotification;
        this.priceNotification = priceNotification;
        this.expectedPriceNotification = expectedPriceNotification;
        this.injuryNotification = injuryNotification;
        this.pointsNotification = pointsNotification;
        this.chatEnabled = chatEnabled;
        // The arrays are stored by reference, so later changes made by the caller show through in
        // these settings.
        this.notificationTeam = notificationTeam;
        this.notificationPointsTeam = notificationPointsTeam;
        this.notificationPointsTeamGw = notificationPointsTeamGw;
        this.strikes = strikes;
        this.banTime = banTime;
    }

    public JSONObject toJSON() {
        try {
            // org.json drops a key whose value is null, so a null email or password is left out
            // and reads back as an empty string.
            return new JSONObject().put("email", this.email).put("password", this.password).put("teamName", this.teamName).put("userName", this.userName).put("pc", this.privateChatNotification).put("lc", this.leagueChatNotification).put("fr", this.friendRequestNotification).put("priceNoti", this.priceNotification).put("expPriceNoti", this.expectedPriceNotification).put("injNoti", this.injuryNotification).put("pointsNoti", this.pointsNotification).put("chatEnabled", this.chatEnabled).put("notificationTeam", this.notificationTeam).put("notificationPointsTeam", this.notificationPointsTeam).put("notificationPointsTeamGw", this.notificationPointsTeamGw).put("strikes", this.strikes).put("banTime", this.banTime);
        } catch (JSONException e) {
            e.printStackTrace();
            // Callers get null instead of an exception when building the object fails.
            return null;
        }
    }
}
