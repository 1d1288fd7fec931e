package unnamed;

import android.widget.LinearLayout;

import com.melvaria.ffm2.ActivityMain;

import java.lang.ref.WeakReference;

/**
 * The add-favourite form of the tools sheet, chosen by kind: kind 0 adds a team by its id, kind 1
 * a league by its id and type. The form's value (the team id, or the league id and type) starts
 * the lookup that names and saves the favourite; the lookup's answer (true when saved) closes the
 * form through done.
 */
public final class AddFavouriteCallback implements SliderCallback {
    public final byte kind;
    public final LinearLayout form;
    public final ActivityMain activity;
    public final Runnable done;

    public AddFavouriteCallback(LinearLayout form, ActivityMain activity, Runnable done, byte kind) {
        this.kind = kind;
        this.form = form;
        this.activity = activity;
        this.done = done;
    }

    @Override
    public final void onValue(Object value) {
        if (value instanceof Boolean) {
            if ((Boolean) value) {
                done.run();
            }
            return;
        }
        WeakReference reference = new WeakReference(activity);
        switch (this.kind) {
            case 0:
                new FavouriteTask(reference, (String) value, this).execute();
                return;
            default: {
                String[] league = (String[]) value;
                new FavouriteTask(reference, league[0], league[1], this).execute();
                return;
            }
        }
    }
}
