/*
 * Round-trips a UserSettings through toJSON and fromJson, then parses minimal JSON to show which
 * defaults fill the missing fields. In that JSON, private chat notifications default on and the
 * team list defaults to empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;

public class UserSettingsTest {

    @Test
    public void storedAccountReadsBackWithItsShortKeysAndDefaults() throws Exception {
        UserSettings settings = new UserSettings("a@b.c", "secret");
        settings.leagueChatNotification = false;
        settings.notificationTeam = new JSONArray().put("12");
        settings.strikes = 2;
        UserSettings back = UserSettings.fromJson(settings.toJSON().toString());
        assertEquals("a@b.c", back.email);
        assertFalse(back.leagueChatNotification);
        assertEquals("12", back.notificationTeam.getString(0));
        assertEquals(2, back.strikes);

        // "lc" is the short key that fromJson reads into leagueChatNotification.
        UserSettings bare = UserSettings.fromJson("{\"email\":\"x@y.z\",\"lc\":false}");
        assertFalse(bare.leagueChatNotification);
        assertTrue(bare.privateChatNotification);
        assertEquals(0, bare.notificationTeam.length());
    }
}
