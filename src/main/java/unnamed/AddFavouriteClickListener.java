package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.R;

/**
 * Opens the form that adds a favourite team or league. Kind 0 is the add button under a list of
 * the favourites page; kind 1 is an option of a sheet, which closes that sheet first, or the add
 * button of the favourites sheet of the tools page, which turns that sheet into the form.
 */
public final class AddFavouriteClickListener implements View.OnClickListener {
    public final byte kind;
    public final BaseFragment fragment;
    public final boolean isTeams;
    public final LinearLayout sheet;
    public final FrameLayout buttonFrame;
    public final LinearLayout drawer;
    public final MaterialButton button;
    public final TextView title;

    public AddFavouriteClickListener(FavouritesFragment fragment, boolean isTeams, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.isTeams = isTeams;
        this.sheet = null;
        this.buttonFrame = null;
        this.drawer = null;
        this.button = null;
        this.title = null;
    }

    public AddFavouriteClickListener(ToolsFragment fragment, LinearLayout sheet, FrameLayout buttonFrame, LinearLayout drawer, MaterialButton button, TextView title, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.isTeams = false;
        this.sheet = sheet;
        this.buttonFrame = buttonFrame;
        this.drawer = drawer;
        this.button = button;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FavouritesFragment) this.fragment).showBottomSheet(this.isTeams);
                return;
            case 1: {
                if (this.sheet == null) {
                    FavouritesFragment favourites = (FavouritesFragment) this.fragment;
                    favourites.activity.hideBottomSheet();
                    favourites.showBottomSheet(this.isTeams);
                    return;
                }
                // The tools sheet shows teams or leagues, whichever list is on screen; the form
                // takes the place of the lists and of the add button.
                ToolsFragment tools = (ToolsFragment) this.fragment;
                View teamsList = this.drawer.findViewById(R.id.layout1);
                boolean teams = teamsList != null && teamsList.getVisibility() == View.VISIBLE;
                this.sheet.removeView(this.buttonFrame);
                this.drawer.removeAllViews();
                ToolsFragment.addFavouriteInput(tools.main, this.drawer, this.title, teams, () -> tools.main.hideBottomSheet());
                return;
            }
            default:
                return;
        }
    }
}
