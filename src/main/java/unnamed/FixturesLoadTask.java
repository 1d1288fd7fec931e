/*
 * Loads an entry's player summary off the UI thread and rebuilds a fixture carousel from it. The
 * constructor shows the store's future fixtures at once and scrolls to the first upcoming
 * gameweek. doInBackground fetches the summary, groups its history rows into one bucket per round,
 * and folds rows without scores into a private copy of the fixture list. onPostExecute swaps that
 * copy in, rebuilds the adapter, binds the stat row and scrolls again, but only if the list is
 * still attached.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FixturesLoadTask extends AsyncTask {

    public final AppDataStore owner;

    public final LinearLayout container;

    public final RecyclerView recyclerView;

    public final SliderCallback listener;

    /**
     * Gameweek buckets, each a JSON object with an int "gw" and a JSONArray "arr" of fixtures.
     */
    public final ArrayList fixtures = new ArrayList();

    /**
     * Holds one bucket for each round from 1 to the current event id, in ascending order, built in
     * doInBackground; a round with no history rows gets an empty "arr".
     */
    public JSONArray gameweeks;

    public final JSONObject teamJson;

    public final int entryId;

    public final int teamId;

    /**
     * Carousel position to scroll to, which is a gameweek number minus 1.
     */
    public int targetGameweek;

    /**
     * Built on the worker thread and copied into fixtures and targetGameweek only in
     * onPostExecute; it stays null if doInBackground did not get that far.
     */
    private ArrayList pendingFixtures;

    private int pendingTarget;

    public FixturesLoadTask(AppDataStore owner, LinearLayout linearLayout, int i, JSONObject jSONObject, SliderCallback sliderCallback) {
        this.owner = owner;
        this.container = linearLayout;
        this.recyclerView = (RecyclerView) linearLayout.findViewById(R.id.recyclerView);
        this.entryId = i;
        this.teamJson = jSONObject;
        this.teamId = jSONObject.optInt("team");
        this.listener = sliderCallback;
        try {
            JSONArray futureFixtures = AppDataStore.instance.getFutureFixtures();
            for (int i2 = 0; i2 < futureFixtures.length(); i2++) {
                this.fixtures.add(futureFixtures.optJSONObject(i2));
            }
            ArrayList arrayList = this.fixtures;
            // Example: if the first bucket has gw 12, the target is position 11; with no future
            // fixtures, the target is the event count.
            this.targetGameweek = arrayList.isEmpty() ? AppDataStore.instance.getEventCount() : ((JSONObject) arrayList.get(0)).optInt("gw") - 1;
            this.recyclerView.setAdapter(new FixtureAdapter(this, true));
            RecyclerView recyclerView = this.recyclerView;
            CarouselSmoothScroller smoothScroller = new CarouselSmoothScroller(recyclerView.getContext(), (byte) 2);
            smoothScroller.setTargetPosition(this.targetGameweek);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        int optInt;
        JSONArray jSONArray = null;
        try {
            AppDataStore dataStore = AppDataStore.instance;
            // The copy is shallow, so the bucket objects are still shared with fixtures; that is
            // why buckets below are replaced by copies rather than edited in place.
            this.pendingFixtures = new ArrayList(this.fixtures);
            this.pendingTarget = this.targetGameweek;

            // The blocking execute call is made here because this method runs on AsyncTask's
            // worker thread, and onValue is also invoked on that thread.
            retrofit2.Response execute = dataStore.getApiService().getPlayerSummary(dataStore.getAccessToken(), this.entryId).execute();
            JSONObject jSONObject = new JSONObject(((ResponseBody) execute.body()).string());
            this.listener.onValue(jSONObject);
            // The history array is also the task's result, and it is null if the request or
            // parsing fails before this line. If "history" is absent, the loop below throws, and
            // the catch leaves gameweeks partly built.
            jSONArray = jSONObject.optJSONArray("history");
            this.gameweeks = new JSONArray();
            // Round i + 1 is matched against each history row's "round"; a null row counts as
            // round 0 and never matches.
            for (int i = 0; i < AppDataStore.instance.getCurrentEventId(); i++) {
                boolean found = false;
                for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i2);
                    if (optJSONObject != null) {
                        optInt = optJSONObject.optInt("round");
                    } else {
                        optInt = 0;
                    }
                    if (i + 1 == optInt) {
                        int optInt2 = optJSONObject.optInt("team_h_score", -1);
                        int optInt3 = optJSONObject.optInt("team_a_score", -1);
                        // Unplayed fixture: add it to the upcoming fixtures list
                        if (optInt2 == -1 && optInt3 == -1) {
                            JSONArray optJSONArray = jSONObject.optJSONArray("fixtures");
                            for (int i3 = 0; i3 < optJSONArray.length(); i3++) {
                                JSONObject optJSONObject2 = optJSONArray.optJSONObject(i3);
                                // Uses the summary fixture whose id equals the row's "fixture";
                                // the break means only the first match is taken.
                                if (optJSONObject2.optInt("id") == optJSONObject.optInt("fixture")) {
                                    // Copied so that setting the two difficulties does not change
                                    // the summary object already passed to onValue.
                                    JSONObject jSONObject2 = new JSONObject(optJSONObject2.toString());
                                    jSONObject2.put("team_h_difficulty", jSONObject2.optInt("difficulty"));
                                    jSONObject2.put("team_a_difficulty", jSONObject2.optInt("difficulty"));
                                    Iterator it = this.pendingFixtures.iterator();
                                    while (true) {
                                        if (it.hasNext()) {
                                            JSONObject jSONObject3 = (JSONObject) it.next();
                                            if (jSONObject3.optInt("gw") == optInt) {
                                                // Replacing the bucket with an edited copy leaves
                                                // the shared original in fixtures unchanged until
                                                // onPostExecute.
                                                JSONObject bucketCopy = new JSONObject(jSONObject3.toString());
                                                bucketCopy.optJSONArray("arr").put(jSONObject2);
                                                this.pendingFixtures.set(this.pendingFixtures.indexOf(jSONObject3), bucketCopy);
                                                break;
                                            }
                                        } else {
                                            JSONObject jSONObject4 = new JSONObject();
                                            jSONObject4.put("gw", optInt);
                                            jSONObject4.put("arr", new JSONArray().put(jSONObject2));
                                            this.pendingFixtures.add(jSONObject4);
                                            break;
                                        }
                                    }
                                    // Re-sorts by the int key that GameweekComparator yields,
                                    // because a new bucket is appended at the end.
                                    Collections.sort(this.pendingFixtures, Comparator.comparingInt(new GameweekComparator((byte) 0)));
                                    // Example: a target of 11 and a scoreless row for round 10
                                    // give min(11, 9) = 9, so the carousel starts at the earlier
                                    // round.
                                    this.pendingTarget = Math.min(this.pendingTarget, optInt - 1);
                                    break;
                                }
                            }
                        }
                        // Every matching row, with or without scores, is also added to its round's
                        // bucket in gameweeks; the bucket is created on the round's first row.
                        JSONArray jSONArray2 = this.gameweeks;
                        int i4 = 0;
                        while (true) {
                            if (i4 < jSONArray2.length()) {
                                if (jSONArray2.optJSONObject(i4).optInt("gw") == optInt) {
                                    jSONArray2.optJSONObject(i4).optJSONArray("arr").put(optJSONObject);
                                    break;
                                }
                                i4++;
                            } else {
                                JSONObject jSONObject5 = new JSONObject();
                                jSONObject5.put("gw", optInt);
                                jSONObject5.put("arr", new JSONArray().put(optJSONObject));
                                jSONArray2.put(jSONObject5);
                                break;
                            }
                        }
                        found = true;
                    }
                }
                if (!found) {
                    JSONObject jSONObject6 = new JSONObject();
                    jSONObject6.put("gw", i + 1);
                    jSONObject6.put("arr", new JSONArray());
                    this.gameweeks.put(jSONObject6);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jSONArray;
    }

    @Override
    public final void onPostExecute(Object obj) {
        JSONArray jSONArray = (JSONArray) obj;
        RecyclerView recyclerView = this.recyclerView;
        // Skips all UI work if the list was detached while the request ran.
        if (recyclerView.isAttachedToWindow()) {
            JSONArray jSONArray2 = this.gameweeks;
            boolean isEmpty = false;
            // isEmpty is true when no round buckets exist, which is the same flag the constructor
            // passes before any data arrives.
            if (jSONArray2 == null || jSONArray2.length() == 0) {
                isEmpty = true;
            }
            if (this.pendingFixtures != null) {
                this.fixtures.clear();
                this.fixtures.addAll(this.pendingFixtures);
                this.targetGameweek = this.pendingTarget;
            }
            recyclerView.setAdapter(new FixtureAdapter(this, isEmpty));
            // The stat row receives the raw history array, which is null if the fetch failed.
            AppDataStore.bindStatRow(this.container, 2, this.teamJson, jSONArray);
            RecyclerView recyclerView2 = this.recyclerView;
            CarouselSmoothScroller smoothScroller = new CarouselSmoothScroller(recyclerView2.getContext(), (byte) 2);
            smoothScroller.setTargetPosition(this.targetGameweek);
            recyclerView2.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }

    @Override
    public final void onPreExecute() {
    }
}
