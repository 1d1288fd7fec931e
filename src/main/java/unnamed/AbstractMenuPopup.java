/*
 * Base for popups that show a menu as a list. It measures item widths, stubs out the presenter
 * methods, and sends list clicks back to the menu that owns the adapter. Subclasses supply the
 * anchor, offsets, width, dismiss listener and touch-modal setters, and they do the showing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class AbstractMenuPopup implements PopupBase, MenuItemPresenter, AdapterView.OnItemClickListener {

	public Rect anchorBounds;

	/**
	 * Measures each adapter item with no size constraint and returns the widest width, but stops
	 * and returns maxWidth as soon as any item reaches it. For example, widths 120, 300, 200 with
	 * maxWidth 250 return 250 at the second item. An empty adapter returns 0.
	 */
	public static int measureContentWidth(final ListAdapter adapter, final Context context, final int maxWidth) {
		int maxItemWidth = 0;
		View itemView = null;
		FrameLayout itemContainer = null;
		final int count = adapter.getCount();
		int viewType = 0;
		for (int i = 0; i < count; ++i) {
			final int positionType = adapter.getItemViewType(i);
			// A view is reused only while consecutive positions share a view type, so a new type
			// gets a fresh view from getView.
			if (positionType != viewType) {
				viewType = positionType;
				itemView = null;
			}
			// One FrameLayout is created lazily and serves as the parent for every item, so
			// getView can build layout params.
			if (itemContainer == null) {
				itemContainer = new FrameLayout(context);
			}
			itemView = adapter.getView(i, itemView, itemContainer);
			// Both specs are 0, which is MeasureSpec.UNSPECIFIED, so each item reports its natural
			// width.
			itemView.measure(0, 0);
			final int itemWidth = itemView.getMeasuredWidth();
			if (itemWidth >= maxWidth) {
				return maxWidth;
			}
			if (itemWidth <= maxItemWidth) {
				continue;
			}
			maxItemWidth = itemWidth;
		}
		return maxItemWidth;
	}

	/**
	 * Expanding or collapsing an item is always declined, and getId always returns 0.
	 */
	@Override
	public final boolean expandItem(final MenuItemData item) {
		return false;
	}

	@Override
	public final int getId() {
		return 0;
	}

	@Override
	public final boolean collapseItem(final MenuItemData item) {
		return false;
	}

	@Override
	public final void initMenu(final Context context, final MenuBuilder menu) {
	}

	public void setMenu(final MenuBuilder menu) {
	}

	public abstract void setAnchorView(final View anchor);

	public abstract void setForceShowIcon(final boolean forceShow);

	public abstract void setHorizontalOffset(final int offset);

	public abstract void setContentWidth(final int width);

	public abstract void setVerticalOffset(final int offset);

	public abstract void setOnDismissListener(final PopupWindow.OnDismissListener listener);

	public abstract void setTouchModal(final boolean modal);

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final ListAdapter adapter = (ListAdapter) parent.getAdapter();
		MenuItemsAdapter dataAdapter;
		// A header wrapper is unwrapped to reach the MenuItemsAdapter that holds the menu. The
		// item is still read from the outer adapter, whose positions include headers.
		if (adapter instanceof HeaderViewListAdapter) {
			dataAdapter = (MenuItemsAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		else {
			dataAdapter = (MenuItemsAdapter) adapter;
		}
		// The flag passed is 4 for a StandardPopup and 0 for any other subclass.
		dataAdapter.menu.performItemAction((MenuItem) adapter.getItem(position), this, (!(this instanceof StandardPopup)) ? 0 : 4);
	}
}
