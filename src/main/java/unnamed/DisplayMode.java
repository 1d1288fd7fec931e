package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.PopupMenu;

import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.R;

import java.util.function.Consumer;

/**
 * What a player cell shows under the name. value is the text stored in the preferences
 * (myTeamPlayerDisplay, transfersPlayerDisplay, pointsPlayerDisplay), label the menu text.
 */
public enum DisplayMode {
    OPPONENT("opponent", R.string.player_info_label_opponent),
    GW_POINTS("gw_points", R.string.main_label_gameweek_points),
    TOTAL_POINTS("total_points", R.string.common_label_total_points),
    POINTS("points", R.string.navigation_title_points),
    FORM("form", R.string.player_info_label_form),
    PRICE("price", R.string.transfer_label_current_price),
    BASE_PRICE("base_price", R.string.transfer_label_purchase_price),
    SELLING_PRICE("selling_price", R.string.transfer_label_selling_price),
    PRICE_CHANGES("price_changes", R.string.price_changes_title),
    OWNERSHIP("ownership", R.string.player_info_label_selected_by);

    /** The choices of the my-team and transfers grids. */
    public static final DisplayMode[] VALUES = {OPPONENT, GW_POINTS, TOTAL_POINTS, FORM, PRICE,
            BASE_PRICE, SELLING_PRICE, PRICE_CHANGES, OWNERSHIP};
    /** The choices of the points grid. */
    public static final DisplayMode[] OPTIONS = {POINTS, OPPONENT, TOTAL_POINTS, FORM, PRICE,
            OWNERSHIP};

    public final String value;
    public final int label;

    DisplayMode(String value, int label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Adds a submenu listing modes, with selected checked; picking one passes it to listener.
     * Returns the menu item that opens the submenu.
     */
    public static MenuItem addMenu(Context context, Menu menu, DisplayMode[] modes, DisplayMode selected, Consumer listener) {
        SubMenu subMenu = menu.addSubMenu(context.getString(R.string.points_header_statistic));
        for (DisplayMode mode : modes) {
            MenuItem item = subMenu.add(1, Menu.NONE, Menu.NONE, context.getString(mode.label));
            item.setCheckable(true);
            item.setChecked(mode == selected);
            item.setOnMenuItemClickListener(new MenuActionListener(listener, mode, (byte) 0));
        }
        subMenu.setGroupCheckable(1, true, true);
        return subMenu.getItem();
    }

    /**
     * Shows the selected mode on the grid's display button; a tap opens the list of modes and
     * a pick passes the mode to listener and relabels the button.
     */
    public static void bindButton(final MaterialButton button, final DisplayMode[] modes, DisplayMode selected, final Consumer listener) {
        button.setText(button.getContext().getString(selected.label));
        button.setOnClickListener(view -> {
            PopupMenu popup = new PopupMenu(view.getContext(), view);
            for (DisplayMode mode : modes) {
                popup.getMenu().add(Menu.NONE, mode.ordinal(), Menu.NONE, view.getContext().getString(mode.label));
            }
            popup.setOnMenuItemClickListener(item -> {
                DisplayMode picked = values()[item.getItemId()];
                button.setText(view.getContext().getString(picked.label));
                listener.accept(picked);
                return true;
            });
            popup.show();
        });
    }
}
