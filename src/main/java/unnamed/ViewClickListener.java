/*
 * Forwards a view click, with the owner and the view, to one of two static ClickableItem handlers
 * chosen by the mode byte fixed at construction.
 */
package unnamed;

import android.view.View;

import com.applovin.impl.ClickableItem;

public final class ViewClickListener implements View.OnClickListener {
    public final byte mode;
    public final ClickableItem owner;

    public ViewClickListener(ClickableItem owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
        case 0 :
            ClickableItem.handleClick(owner, view);
            return;
        // Any mode other than 0 takes this branch.
        default :
            ClickableItem.handleSecondaryClick(owner, view);
            return;
        }
    }
}
