/*
 * Completion handlers for Play services tasks, with behaviour chosen by kind. Kind 0 runs after
 * six tasks have finished and copies their results (notes, favourite teams and leagues, chat
 * friends, received requests and sent requests) into the shared cache preferences. Any other kind
 * turns a task's list result into JSON and loads it as an asset, then stores a remote config
 * number as an int in "prefs". The six Object fields are cast differently in each branch, so the
 * constructor's argument order must match the chosen kind.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskSuccessListener implements OnSuccessListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    public TaskSuccessListener(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final Object sixth, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final void onSuccess(final Object o) {
        switch (this.kind) {
            default: {
                final AppDataStore appDataStore = (AppDataStore)this.first;
                final BottomSheetActivity bottomSheetActivity = (BottomSheetActivity)this.second;
                final String s = (String)this.third;
                final String s2 = (String)this.fourth;
                final String s3 = (String)this.fifth;
                final String s4 = (String)this.sixth;
                final TaskResult taskResult = (TaskResult)o;
                try {
                    // The result list is turned into a JSON array string before being handed to
                    // loadAndCacheAsset along with the third and fourth strings.
                    final ArrayList arrayList = (ArrayList)taskResult.getResult();
                    AppDataStore.loadAndCacheAsset(bottomSheetActivity, new JSONArray(arrayList).toString(), s, s2);
                    final SharedPreferences.Editor edit = bottomSheetActivity.getSharedPreferences("prefs", 0).edit();
                    // The fifth string names the remote config key and the sixth names the pref
                    // key; the long is cast to int, so values beyond the int range wrap.
                    edit.putInt(s4, (int)appDataStore.getRemoteConfig().getLong(s3));
                    edit.apply();
                }
                catch (final Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 0: {
                final Task task = (Task)this.first;
                final Task task2 = (Task)this.second;
                final Task task3 = (Task)this.third;
                final Task task4 = (Task)this.fourth;
                final Task task5 = (Task)this.fifth;
                final Task task6 = (Task)this.sixth;
                // The Void value carries nothing; each result is read from its own task, and
                // getResult throws if that task failed.
                final Void void1 = (Void)o;
                final int slowModeMillis = ChatFragment.slowModeMillis;
                try {
                    final String s5 = (String)task.getResult();
                    // Empty notes are skipped, and stored notes are trimmed.
                    if (!TextUtils.isEmpty((CharSequence)s5)) {
                        final SharedPreferences.Editor editor = AppDataStore.instance.cachePreferences.edit();
                        editor.putString("notes", s5.trim());
                        editor.apply();
                    }
                    final Map map = (Map)task2.getResult();
                    // A null map skips its key, so the earlier cached value remains.
                    if (map != null) {
                        final String json = new JSONObject(map).toString();
                        final SharedPreferences.Editor editor = AppDataStore.instance.cachePreferences.edit();
                        editor.putString("favourite_teams", json);
                        editor.apply();
                    }
                    final Map map2 = (Map)task3.getResult();
                    if (map2 != null) {
                        final String json = new JSONObject(map2).toString();
                        final SharedPreferences.Editor editor = AppDataStore.instance.cachePreferences.edit();
                        editor.putString("favourite_leagues", json);
                        editor.apply();
                    }
                    final Map map3 = (Map)task4.getResult();
                    if (map3 != null) {
                        final String json = new JSONObject(map3).toString();
                        final SharedPreferences.Editor editor = AppDataStore.instance.cachePreferences.edit();
                        editor.putString("chatFriendsData", json);
                        editor.apply();
                    }
                    final Map map4 = (Map)task5.getResult();
                    if (map4 != null) {
                        final String json = new JSONObject(map4).toString();
                        final SharedPreferences.Editor editor = AppDataStore.instance.cachePreferences.edit();
                        editor.putString("chatReceivedRequestsData", json);
                        editor.apply();
                    }
                    final Map map5 = (Map)task6.getResult();
                    if (map5 != null) {
                        // Sent requests go through the store's setter, not a direct preference
                        // edit.
                        AppDataStore.instance.setChatSentRequests(new JSONObject(map5).toString());
                    }
                }
                catch (final Exception ex2) {
                    ChatFragment.onLoadError(ex2);
                }
                return;
            }
        }
    }
}
