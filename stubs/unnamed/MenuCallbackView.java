// Stand-in for the appcompat action menu view with its callbacks reachable (the merged build
// reads its private fields v and A; this subclass keeps them): v is told when a sub-menu closes,
// A is the item click listener last set.
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.ActionMenuView;

public class MenuCallbackView extends ActionMenuView {
    public MenuPresenterCallback v;
    public ActionMenuView.OnMenuItemClickListener A;

    public MenuCallbackView(Context context) {
        super(context);
    }

    @Override
    public void setOnMenuItemClickListener(ActionMenuView.OnMenuItemClickListener listener) {
        super.setOnMenuItemClickListener(listener);
        this.A = listener;
    }
}
