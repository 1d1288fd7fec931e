/*
 * Margin layout params that carry per-child state for a RecyclerView: the owning view holder, a
 * rect of decoration insets, and two inset flags. Every constructor gives a new empty rect,
 * insetsEnabled true and needsInsetsUpdate false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class RecyclerLayoutParams extends ViewGroup.MarginLayoutParams {

	public androidx.recyclerview.widget.RecyclerView.ViewHolder owner;

	/**
	 * Created once per params object and never replaced, so callers update its fields in place.
	 */
	public final Rect decorInsets;

	public boolean insetsEnabled;

	public boolean needsInsetsUpdate;

	public RecyclerLayoutParams(final Context c, final AttributeSet attrs) {
		super(c, attrs);
		decorInsets = new Rect();
		insetsEnabled = true;
		needsInsetsUpdate = false;
	}

	public RecyclerLayoutParams(final int width, final int height) {
		super(width, height);
		decorInsets = new Rect();
		insetsEnabled = true;
		needsInsetsUpdate = false;
	}

	public RecyclerLayoutParams(final ViewGroup.MarginLayoutParams source) {
		super(source);
		decorInsets = new Rect();
		insetsEnabled = true;
		needsInsetsUpdate = false;
	}

	public RecyclerLayoutParams(final ViewGroup.LayoutParams source) {
		super(source);
		decorInsets = new Rect();
		insetsEnabled = true;
		needsInsetsUpdate = false;
	}

	/**
	 * Only the base layout fields come from source. The owner, the insets and both flags start
	 * fresh and are not copied.
	 */
	public RecyclerLayoutParams(final RecyclerLayoutParams source) {
		super((ViewGroup.LayoutParams) source);
		decorInsets = new Rect();
		insetsEnabled = true;
		needsInsetsUpdate = false;
	}
}
