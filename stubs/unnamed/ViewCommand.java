// Stand-in for androidx core's accessibility view command as the merged build names it (ViewCommand): an action performed on a view.
package unnamed;

import android.view.View;

public interface ViewCommand {
    boolean advancePage(View view);
}
