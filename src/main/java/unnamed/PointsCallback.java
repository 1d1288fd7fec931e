/*
 * Builds and posts the points notification for one player. complete() reads the push's id, title,
 * body and color, walks the account JSON strings in the "accounts" set of the "prefs" preferences,
 * and collects the team name of each account that has points notifications on and the player in
 * its points team. With no match nothing is posted. Otherwise the body may get the team names
 * appended, and the notification goes out on the "points" channel through
 * AppDataStore.shareNotification. Every kind takes the same path.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ServiceFCM;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs once every stored account's points team is up to date. kind 15: posts the points push of
 * a player (data: id, title, body, color) to the "points" channel for the accounts that picked
 * him, with their team names appended as the price and injury pushes do.
 */
public final class PointsCallback {
    public final ServiceFCM service;
    public final JSONObject data;
    public final Context context;
    public final byte kind;

    public PointsCallback(ServiceFCM service, JSONObject data, Context context, byte kind) {
        this.service = service;
        this.data = data;
        this.context = context;
        this.kind = kind;
    }

    public final void complete() {
        switch (this.kind) {
            case 15:
            default: {
                int id = this.data.optInt("id");
                // The id is read twice: as an int for the notification id, and as a string to
                // compare with the points team's entries, which are read with optString.
                String playerId = this.data.optString("id");
                String title = this.data.optString("title");
                String body = this.data.optString("body");
                String color = this.data.optString("color");

                SharedPreferences prefs = this.context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                // With no stored accounts the set is empty, nothing is collected and the method
                // returns before posting.
                Set<String> globalAccounts = prefs.getStringSet("accounts", new HashSet<>());
                ArrayList<String> notificationTeams = new ArrayList<>();
                for (String json : globalAccounts) {
                    try {
                        // An account whose JSON cannot be read is logged and skipped; the
                        // remaining accounts are still checked.
                        UserSettings settings = UserSettings.fromJson(json);
                        JSONArray pointsTeam = settings.notificationPointsTeam;
                        if (settings.pointsNotification && pointsTeam != null) {
                            for (int index = 0; index < pointsTeam.length(); index++) {
                                if (playerId.equals(pointsTeam.optString(index))) {
                                    // The break adds each account at most once, even if the id
                                    // appears twice in its team.
                                    notificationTeams.add(settings.teamName);
                                    break;
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                if (notificationTeams.isEmpty()) {
                    return;
                }

                StringBuilder builder = new StringBuilder(body);
                // The test counts all stored accounts, while the wording counts only the matched
                // ones. For example, with three accounts stored and two matched, the plural string
                // is followed by "A, B"; with one account stored, the body is left unchanged.
                if (globalAccounts.size() > 1) {
                    builder.append(this.context.getString(notificationTeams.size() > 1 ? R.string.notification_in_teams_plural : R.string.notification_in_teams_singular));
                    builder.append(TextUtils.join(", ", notificationTeams));
                }

                Intent intent = new Intent(this.context, ActivityMain.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 0 and the same intent make every points notification share one
                // PendingIntent, which FLAG_UPDATE_CURRENT refreshes; a tap reopens ActivityMain
                // as single top.
                PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder nb = new NotificationCompat.Builder(this.context, "points");
                nb.setContentIntent(pendingIntent);
                nb.setSmallIcon(R.drawable.ic_noti);
                // An empty color falls back to the noti_positive resource; any other value is
                // parsed by Color.parseColor.
                nb.setColor(TextUtils.isEmpty(color) ? this.context.getColor(R.color.noti_positive) : Color.parseColor(color));
                nb.setContentTitle(title);
                nb.setContentText(builder.toString());
                nb.setStyle(new NotificationCompat.BigTextStyle().bigText(builder));
                // Points pushes use the player id plus 4000, beside injury (2000) and expected
                // price (6000).
                AppDataStore.shareNotification(this.context, nb, id + 4000, title, builder.toString());
            }
        }
    }
}
