/*
 * Handles clicks for two different buttons, chosen by the kind that each constructor sets. Kind 0
 * toggles a team or league favourite and reloads the favourites lists when the toggle reports a
 * removal. Kind 1 adds the next page of player rows to a table, taking the text view out first and
 * putting it back at the end only while more rows remain. Each constructor stores its own typed
 * arguments in the shared Object fields, and onClick casts them back according to kind.
 */
package unnamed;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityMain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Set to 0 by the favourites constructor and 1 by the status constructor; onClick uses it to
     * decide how the fields below are cast.
     */
    public final byte kind;
    public final BaseFragment fragment;
    public final Object primary;
    public final Object secondary;
    public final Serializable payload;
    public final Object extra;
    public final boolean flag;

    /**
     * The favourites case: flag picks a team toggle (true) or a league toggle (false), and extra
     * holds the JSON from which the team toggle reads "userName".
     */
    public ActionClickListener3(final FavouritesFragment fragment, final boolean flag, final String primary, final String secondary, final JSONObject extra, final String payload) {
        this.kind = 0;
        this.fragment = fragment;
        this.flag = flag;
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * The status case: extra is a page counter shared across clicks, so every click on the same
     * listener advances it by one.
     */
    public ActionClickListener3(final StatusFragment fragment, final TableLayout primary, final TextView secondary, final ArrayList payload, final AtomicInteger extra, final boolean flag) {
        this.kind = 1;
        this.fragment = fragment;
        this.primary = primary;
        this.secondary = secondary;
        this.payload = payload;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.kind) {
            case 0: {
                final FavouritesFragment favouritesFragment = (FavouritesFragment)this.fragment;
                final String s = (String)this.primary;
                final String s2 = (String)this.secondary;
                final JSONObject jsonObject = (JSONObject)this.extra;
                final String s3 = (String)this.payload;
                String s4;
                if (this.flag) {
                    final ActivityMain activity = favouritesFragment.activity;
                    final String optString = jsonObject.optString("userName");
                    s4 = AppDataStore.toggleFavouriteTeam(activity, s, s2, optString);
                }
                else {
                    final ActivityMain activity2 = favouritesFragment.activity;
                    s4 = AppDataStore.toggleFavouriteLeague(activity2, s, s3, s2);
                }
                // Only the "removed" result rebuilds the lists; any other returned string leaves
                // them as they are.
                if (s4.equals("removed")) {
                    favouritesFragment.reloadLists();
                }
                return;
            }
            default: {
                final StatusFragment statusFragment = (StatusFragment)this.fragment;
                final TableLayout list = (TableLayout)this.primary;
                final TextView view = (TextView)this.secondary;
                final ArrayList list2 = (ArrayList)this.payload;
                final AtomicInteger atomicInteger = (AtomicInteger)this.extra;
                // Removing the view before the rows are added lets the later addView place it
                // below the new rows.
                list.removeView((View)view);
                // incrementAndGet advances the shared counter and passes the new page index, so
                // two clicks starting from 0 send 1 and then 2.
                statusFragment.addPlayerRows(list2, list, atomicInteger.incrementAndGet(), this.flag);
                // Rows remain beyond the shown pages, so the button goes back at the end
                if (list2.size() > (atomicInteger.get() + 1) * 10) {
                    list.addView((View)view);
                }
                return;
            }
        }
    }
}
