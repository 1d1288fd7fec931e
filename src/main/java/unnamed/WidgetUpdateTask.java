/*
 * Runnable that builds widget contents in one of two ways, chosen by widgetType, and posts the
 * result to a UI handler so the views are updated on the handler's thread. Type 0 reads the user's
 * entry from AppDataStore and posts a BackgroundTask with a short name, a gameweek label and
 * points. Any other type finds the next event whose deadline is still ahead and posts a PostedTask
 * carrying a LabelledTimestamp with label, deadline and a state flag. Both paths catch Exception
 * and still post, falling back to default values.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;

import com.melvaria.ffm2.WidgetProvider;
import com.melvaria.ffm2.WidgetProviderDeadline;

import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WidgetUpdateTask implements Runnable {
    public final Context context;
    public final AppWidgetManager widgetManager;
    public final int[] widgetIds;
    /**
     * 0 selects the entry summary path; any other value selects the deadline path.
     */
    public final byte widgetType;

    public WidgetUpdateTask(Context context, AppWidgetManager widgetManager, int[] widgetIds, byte t) {
        this.widgetType = t;
        this.context = context;
        this.widgetManager = widgetManager;
        this.widgetIds = widgetIds;
    }

    @Override
    public void run() {
        // Stays false when the store or its entry is missing, so BackgroundTask gets empty texts.
        boolean isFinished = false;
        String newRank = "";
        String newPoints = "";
        switch (widgetType) {
            case 0:
                ExecutorService objects2 = WidgetProvider.executor;
                newPoints = "";
                newRank = "";
                String newName = "";
                try {
                    AdManager.getInstance();
                    AppDataStore store5 = AppDataStore.instance;

                    if (store5 != null && store5.getEntry() != null) {
                        // once the entry exists the widget is marked loaded, even if a later step fails
                        isFinished = true;
                        JSONObject json10 = store5.getEntry();

                        String nameVal = json10.optString("name");
                        newName = nameVal;
                        // The name is cut to at most 7 characters; for example, "Abcdefghij"
                        // becomes "Abcdefg", and shorter names are kept whole.
                        newName = nameVal.substring(0, Math.min(7, nameVal.length()));
                        String eventName = AppDataStore.getGameweekName(store5.getCurrentEventId());
                        newRank = eventName;
                        // A gameweek name that contains a hyphen shows as empty.
                        newRank = eventName.contains("-") ? "" : eventName;
                        String hasPotentialPoints = json10.optString("summary_event_points");
                        // org.json's optString yields "null" for a JSON null, which becomes "NO";
                        // a missing key gives an empty string, which is passed through.
                        newPoints = hasPotentialPoints.equalsIgnoreCase("null") ? "NO" : hasPotentialPoints;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the points read "NO", while name and rank keep whatever was set
                    // before the exception.
                    newPoints = "NO";
                }

                WidgetProvider.mainHandler.post(new BackgroundTask(this.context, this.widgetManager, this.widgetIds,
                        isFinished, newPoints, newRank, newName));
                break;
            default:
                Handler mainHandler = WidgetProviderDeadline.uiHandler;
                // Label "", time 0 and flags 0 are posted when there are no events or loading
                // fails before they are filled.
                LabelledTimestamp stateFinal = new LabelledTimestamp();
                stateFinal.label = "";
                stateFinal.timeMillis = 0;
                stateFinal.flags = 0;
                JSONObject data = null;
                try {
                    AdManager.getInstance();
                    // If instance is null, the next call throws, is caught, and the defaults are
                    // posted.
                    AppDataStore store6 = AppDataStore.instance;

                    // Bootstrap data is fetched only when missing; the data is then read again and
                    // may still be null.
                    if (store6.getStaticData() == null) {
                        store6.fetchBootstrap();
                    }
                    data = store6.getStaticData();

                    if (data != null) {
                        JSONArray events = data.optJSONArray("events");
                        if (events != null && events.length() > 0) {
                            long now = System.currentTimeMillis();
                            int matchingEventId = store6.getNextEventId();
                            JSONObject mevent;
                            // keep the current event while its deadline is still ahead
                            if (matchingEventId > 0 && matchingEventId <= events.length()) {
                                // Event ids are treated as 1-based positions in events, so id 5
                                // reads index 4.
                                mevent = events.optJSONObject(matchingEventId - 1);
                                if (mevent != null) {
                                    long dl = mevent.optLong("deadline_time_epoch", 0);
                                    // Epoch seconds win and are scaled to milliseconds, so 90
                                    // becomes 90000; without them the deadline_time text is
                                    // parsed.
                                    long deadlineMs = dl > 0 ? dl * 1000 : WidgetProviderDeadline.parseDeadlineMillis(mevent.optString("deadline_time"));
                                    // A deadline at or before now counts as passed, so the
                                    // fallback scan below runs.
                                    if (deadlineMs <= now) {
                                        mevent = null;
                                        matchingEventId = -1;
                                    }
                                } else {
                                    matchingEventId = -1;
                                }
                            } else {
                                mevent = null;
                                matchingEventId = -1;
                            }
                            if (mevent == null) {
                                // Takes the first event in array order whose deadline is ahead,
                                // using its id field, or its 1-based position when the id is
                                // missing.
                                for (int i = 0; i < events.length(); i++) {
                                    JSONObject e1 = events.optJSONObject(i);
                                    if (e1 == null) continue;
                                    long dl = e1.optLong("deadline_time_epoch", 0);
                                    long deadlineMs = dl > 0 ? dl * 1000 : WidgetProviderDeadline.parseDeadlineMillis(e1.optString("deadline_time"));
                                    if (deadlineMs > now) {
                                        matchingEventId = e1.optInt("id", i + 1);
                                        mevent = e1;
                                        break;
                                    }
                                }
                            }

                            if (mevent != null) {
                                String rawName = AppDataStore.getGameweekName(matchingEventId);
                                // Strips "Gameweek ", "GW " and "GW" so the prefix is not doubled,
                                // so "GW 12" gives "Gameweek 12"; a null name falls back to the
                                // id.
                                String cleanedName = rawName != null ? rawName.replace("Gameweek ", "").replace("GW ", "").replace("GW", "").trim() : String.valueOf(matchingEventId);
                                stateFinal.label = "Gameweek " + cleanedName;

                                long deadlineEpoch = mevent.optLong("deadline_time_epoch", 0);
                                long parsedMatchDeadline = 0L;
                                if (deadlineEpoch > 0) {
                                    parsedMatchDeadline = parsedMatchDeadline = deadlineEpoch * 1000;
                                } else {
                                    String liveDeadlineStr = mevent.optString("deadline_time");
                                    parsedMatchDeadline = WidgetProviderDeadline.parseDeadlineMillis(liveDeadlineStr);
                                }
                                stateFinal.timeMillis = parsedMatchDeadline;
                                // Flag 1 marks a usable deadline; a result of 0 or less leaves
                                // flags at 0 with the label set.
                                if (parsedMatchDeadline > 0) {
                                    stateFinal.flags = 1;
                                }
                            } else {
                                // No upcoming event: flag 3 when the last event is finished or
                                // unreadable, otherwise 2.
                                JSONObject last = events.optJSONObject(events.length() - 1);
                                stateFinal.flags = (last == null || last.optBoolean("finished")) ?
                                        (byte) 3 :
                                        (byte) 2;
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // Posted after the try block whether or not loading threw, so the widget gets
                // either the filled state or the defaults.
                WidgetProviderDeadline.uiHandler.post(new PostedTask(stateFinal, this.context, this.widgetManager, this.widgetIds, (byte) 13));
        }
    }

}
