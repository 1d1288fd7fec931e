// Stand-in for the merged build's name of the swipe-to-refresh listener (the served
// SwipeRefreshLayout.OnRefreshListener): the app's refresh callbacks implement it under this name.
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
