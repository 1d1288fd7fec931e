// Stand-in for the list form of the navigation menu view under the merged build's name
// ListMenuHostView.
package unnamed;

import android.content.Context;

public class ListMenuHostView extends MenuHostView {
    public ListMenuHostView(Context context) {
        super(context);
    }
}
