/*
 * Builds alert dialogs whose window background is a shape drawable, filled with a themed colour
 * and inset from the window edges. The constructor wraps the caller's context in the dialog theme.
 * It then reads four insets and a fill colour from the dialog style, falling back to dimension
 * resources and the surface colour. On API 28 and above it also adopts the platform dialog corner
 * radius. create sets the drawable's elevation from the decor view, installs it inside an
 * InsetDrawable as the window background, and adds a touch listener that gets the same insets.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import com.melvaria.ffm2.R;

public class MaterialAlertDialogBuilder extends BaseAlertDialogBuilder {
    public final Rect insets;
    public final MaterialShapeDrawable background;

    public MaterialAlertDialogBuilder(Context context) {
        // The superclass gets an already themed context, so params.context below is that themed
        // context, not the caller's.
        super(themedContext(context), themeDataResource(context));
        Context dialogContext = ((DialogParams) params).context;
        Resources.Theme theme = dialogContext.getTheme();
        // The theme is checked before any style attribute is read.
        ThemeChecks.checkCompatibleTheme(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        int[] attrs = StyleableArrays.materialAlertDialog;
        ThemeChecks.checkAttributes(dialogContext, null, attrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, new int[0]);
        TypedArray obtainStyledAttributes = dialogContext.obtainStyledAttributes(null, attrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Indexes 2, 3, 1 and 0 hold start, top, end and bottom; each falls back to its dimension
        // resource when the style leaves it unset.
        int dimensionPixelSize2 = obtainStyledAttributes.getDimensionPixelSize(2, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int dimensionPixelSize3 = obtainStyledAttributes.getDimensionPixelSize(3, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int dimensionPixelSize4 = obtainStyledAttributes.getDimensionPixelSize(1, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int dimensionPixelSize5 = obtainStyledAttributes.getDimensionPixelSize(0, dialogContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        obtainStyledAttributes.recycle();
        // Start and end insets swap sides in right-to-left layouts
        boolean z = dialogContext.getResources().getConfiguration().getLayoutDirection() == 1;
        // For example, in right-to-left with start 24 and end 16, left becomes 16 and right 24.
        this.insets = new Rect(z ? dimensionPixelSize4 : dimensionPixelSize2, dimensionPixelSize3, z ? dimensionPixelSize2 : dimensionPixelSize4, dimensionPixelSize5);
        // The theme's surface colour is the fallback when the style sets no colour at index 4.
        int surfaceColor = ResourceColors.getColor(dialogContext, ThemeAttrs.resolveOrThrow(dialogContext, R.attr.colorSurface, getClass().getCanonicalName()));
        // The first array was recycled above, so the attributes are obtained again to read the
        // colour.
        TypedArray obtainStyledAttributes2 = dialogContext.obtainStyledAttributes(null, attrs, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        int color = obtainStyledAttributes2.getColor(4, surfaceColor);
        obtainStyledAttributes2.recycle();
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(dialogContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        materialShapeDrawable.initializeElevation(dialogContext);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(color));
        // dialogCornerRadius is only read on API 28 and above; older versions keep the style's
        // shape.
        if (Build.VERSION.SDK_INT >= 28) {
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, typedValue, true);
            float dimension = typedValue.getDimension(((DialogParams) params).context.getResources().getDisplayMetrics());
            // Type 5 is TypedValue.TYPE_DIMENSION; any other type or a negative radius leaves the
            // shape unchanged.
            if (typedValue.type == 5 && dimension >= 0.0f) {
                materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.b.a.a(dimension));
            }
        }
        this.background = materialShapeDrawable;
    }

    /**
     * Wraps the context with the dialog style's overlay. When materialAlertDialogTheme resolves to
     * a non-zero resource it wraps that in a further theme; when the attribute is missing the
     * value is 0 and only the first wrap is used.
     */
    private static Context themedContext(Context context) {
        TypedValue value = ThemeAttrs.resolveAttribute(context.getTheme(), R.attr.materialAlertDialogTheme);
        int themeOverlay = value == null ? 0 : value.data;
        Context wrappedContext = ThemeOverlayUtils.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        return themeOverlay != 0 ? new ThemedContext(wrappedContext, themeOverlay) : wrappedContext;
    }

    /**
     * Same lookup as themedContext; it returns the theme resource for the superclass, or 0 when
     * the attribute does not resolve.
     */
    private static int themeDataResource(Context context) {
        TypedValue value = ThemeAttrs.resolveAttribute(context.getTheme(), R.attr.materialAlertDialogTheme);
        return value == null ? 0 : value.data;
    }

    @Override
    public final BaseAlertDialog create() {
        // The background is applied to each created dialog, so the elevation matches that dialog's
        // decor view.
        BaseAlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable background = this.background;
        if (background != null) {
            background.setElevation(decorView.getElevation());
        }
        Rect insets = this.insets;
        // The drawable sits inside the inset rect, so the window keeps the style's margins around
        // the visible background.
        window.setBackgroundDrawable(new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom));
        decorView.setOnTouchListener(new DialogInsetTouchListener(dialog, insets));
        return dialog;
    }

    public final void setButton(String text, DialogClickListener listener) {
        DialogParams dialogParams = (DialogParams) this.params;
        // setButton and setButtonText write the same two fields, so whichever is called last wins.
        dialogParams.buttonText = text;
        dialogParams.buttonListener = listener;
    }

    public final void setButtonText(String text, DialogInterface.OnClickListener listener) {
        DialogParams dialogParams = (DialogParams) this.params;
        dialogParams.buttonText = text;
        dialogParams.buttonListener = listener;
    }
}
