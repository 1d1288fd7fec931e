/*
 * Popup for toolbar menus, shared by submenus (kind 0) and the overflow menu (kind 1). Each
 * constructor wires the presenter's popup callback into the popup. dismiss clears the matching
 * presenter field, so the presenter knows which popup is open.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.melvaria.ffm2.R;

public final class OverflowMenuPopup extends MenuPopup {

    public final byte kind;
    public final ToolbarMenuPresenter presenter;

    /**
     * Submenu variant; the final false is passed through to MenuPopup.
     */
    public OverflowMenuPopup(ToolbarMenuPresenter presenter, Context context, NestedMenu subMenu, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, subMenu, context, view, false);
        this.kind = 0;
        this.presenter = presenter;
        // items that are not action buttons anchor to the overflow button
        if ((subMenu.item.flags & 32) != 32) {
            View overflowButton = presenter.overflowButton;
            this.anchorView = overflowButton == null ? (View) presenter.menuView : overflowButton;
        }
        // Stores the presenter's callback as this popup's presenter callback and also hands it to
        // an already-created popup view.
        PopupCallback callback = (PopupCallback) (this.presenterCallback = presenter.popupCallback);
        PopupView popupView = this.popup;
        if (popupView != null) {
            popupView.setCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        byte kind = this.kind;
        ToolbarMenuPresenter presenter = this.presenter;
        switch (kind) {
            // Clears the open submenu id as well, so a later open does not treat the submenu as
            // still showing.
            case 0:
                presenter.submenuPopup = null;
                presenter.openSubMenuId = 0;
                super.dismiss();
                break;
            default:
                // Closing the overflow popup closes the whole menu first, when one is attached.
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    menu.close(true);
                }
                presenter.overflowPopup = null;
                super.dismiss();
                break;
        }
    }

    /**
     * Overflow-menu variant. It passes true to MenuPopup and aligns to the end edge.
     */
    public OverflowMenuPopup(ToolbarMenuPresenter presenter, Context context, MenuModel menu, View view) {
        super(R.attr.actionOverflowMenuStyle, 0, menu, context, view, true);
        this.kind = 1;
        this.presenter = presenter;
        // Gravity.END
        this.gravity = 8388613;
        PopupCallback callback = (PopupCallback) (this.presenterCallback = presenter.popupCallback);
        PopupView popupView = this.popup;
        if (popupView != null) {
            popupView.setCallback(callback);
        }
    }
}
