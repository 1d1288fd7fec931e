/*
 * Resolves colors from the context's theme: a single color, a color state list, and a disabled
 * variant of a color. The lookups share singleColorAttr, writing the attribute into slot 0 before
 * each obtainStyledAttributes call. The TypedValue used for the alpha lookup is kept per thread.
 * Each TypedArray is recycled in a finally block, including when a lookup throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeColorUtils {

	public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<TypedValue>();
	public static final int[] disabledStateSet;
	public static final int[] focusedStateSet;
	public static final int[] pressedStateSet;
	public static final int[] checkedStateSet;
	public static final int[] emptyStateSet;
	public static final int[] singleColorAttr;

	/**
	 * Only logs an error when the AppCompatTheme styleable has no value at index 117; it does not
	 * throw.
	 */
	public static void checkAppCompatTheme(final Context context, final View view) {
		final TypedArray ta = context.obtainStyledAttributes(R.styleable.AppCompatTheme);
		try {
			if (!ta.hasValue(117)) {
				Log.e("ThemeUtils", "View " + view.getClass() + " is an AppCompat widget that can only be used " + "with a Theme.AppCompat theme (or descendant).");
			}
		}
		finally {
			ta.recycle();
		}
	}

	/**
	 * Uses the attribute's color state list when it is stateful, taking its color for
	 * disabledStateSet with the default color as fallback. Otherwise the plain theme color's alpha
	 * is scaled by a float read from the theme. For example, alpha 255 times 0.5 rounds to 128.
	 */
	public static int getDisabledColor(final Context context, final int disabledAlpha) {
		final ColorStateList alphaList = getColorStateList(context, disabledAlpha);
		if (alphaList != null && alphaList.isStateful()) {
			return alphaList.getColorForState(ThemeColorUtils.disabledStateSet, alphaList.getDefaultColor());
		}
		// One TypedValue per thread is created lazily and reused on later calls.
		TypedValue temp = ThemeColorUtils.typedValueCache.get();
		if (temp == null) {
			temp = new TypedValue();
			ThemeColorUtils.typedValueCache.set(temp);
		}
		context.getTheme().resolveAttribute(16842803, temp, true);
		final float disabledAlphaValue = temp.getFloat();
		final int baseColor = getThemeColor(context, disabledAlpha);
		return ColorUtils.setAlphaComponent(baseColor, Math.round(Color.alpha(baseColor) * disabledAlphaValue));
	}

	public static int getThemeColor(final Context context, final int attr) {
		// Slot 0 of the shared array is overwritten on every call, so the array is reused instead
		// of allocated.
		ThemeColorUtils.singleColorAttr[0] = attr;
		final TypedArray ta = context.obtainStyledAttributes(null, ThemeColorUtils.singleColorAttr);
		try {
			// An attribute with no color resolves to 0.
			return ta.getColor(0, 0);
		}
		finally {
			ta.recycle();
		}
	}

	public static ColorStateList getColorStateList(final Context context, final int attr) {
		ThemeColorUtils.singleColorAttr[0] = attr;
		final TypedArray a = context.obtainStyledAttributes(null, ThemeColorUtils.singleColorAttr);
		try {
			// A resource id is resolved through AppCompatResources first. If there is no id or
			// that lookup returns null, the TypedArray's own color state list is used, which can
			// be null.
			if (a.hasValue(0)) {
				final int id = a.getResourceId(0, 0);
				if (id != 0) {
					final ColorStateList csl = AppCompatResources.getColorStateList(context, id);
					if (csl != null) {
						return csl;
					}
				}
			}
			return a.getColorStateList(0);
		}
		finally {
			a.recycle();
		}
	}

	static {
		// A negated state id matches when that state is absent.
		disabledStateSet = new int[] { -16842910 };
		focusedStateSet = new int[] { 16842908 };
		pressedStateSet = new int[] { 16842919 };
		checkedStateSet = new int[] { 16842912 };
		emptyStateSet = new int[0];
		singleColorAttr = new int[1];
	}
}
