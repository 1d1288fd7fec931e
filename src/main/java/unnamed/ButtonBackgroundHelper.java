/*
 * Builds and keeps up to date the layered background of a MaterialButton. updateBackground stacks
 * two ShapeBackgroundDrawables in a LayerDrawable and wraps that in an InsetDrawable built from
 * the four inset fields. It then makes this the content of a RippleDrawable whose mask is
 * materialShape, stores it in rippleDrawable and sets it on the button. getMaterialShape finds the
 * two shapes again through that stored tree, so updateShape and updateStroke do nothing until
 * updateBackground has run. The public fields are the settings that each rebuild or update reads.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.focus.FocusRingDrawable;
import com.melvaria.ffm2.R;

import java.lang.ref.WeakReference;

public final class ButtonBackgroundHelper {

  /**
   * When null, shapes are built and updated with no setShapeModel call, so each keeps the model it
   * already has.
   */
  public ShapeModel shapeModel;
  public CallbackDispatcher shapeAppearance;

  /**
   * The four insets are used twice: as the InsetDrawable insets and as an amount already added
   * into the button's padding. setInsets keeps the two in step.
   */
  public int insetLeft;

  public int insetRight;

  public int insetTop;

  public int insetBottom;

  public int strokeWidth;
  public int cornerSize;
  public PorterDuff.Mode tintMode;
  public ColorStateList backgroundTint;
  public ColorStateList rippleColor;
  public ColorStateList strokeColor;
  public ShapeBackgroundDrawable materialShape;
  /**
   * When true, the lower layer is filled with the theme's colorSurface; otherwise it gets color 0,
   * which is fully transparent.
   */
  public boolean useSurfaceColor = false;
  /**
   * While this is false, every setInsets call rebuilds the whole background so the new insets
   * reach the InsetDrawable.
   */
  public boolean built = false;
  public boolean updating = false;
  public boolean useMaterialButtonBackgroundDrawable;
  public boolean autoUpdate = true;
  public RippleDrawable rippleDrawable;
  public int elevation;

  public final MaterialButton button;
  public WindowInsetsProvider shapeModelBase;


  public ButtonBackgroundHelper(MaterialButton button, WindowInsetsProvider shapeModelBase) {
    this.button = button;
    this.shapeModelBase = shapeModelBase;
  }

  // Layer 1 of the inset layer holds the main shape, layer 0 the surface-colored one
  public final ShapeBackgroundDrawable getMaterialShape(boolean inner) {
    // Returns null before the first updateBackground or when the ripple has no layers. The casts
    // depend on the exact tree that updateBackground builds.
    return rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0
            ? (ShapeBackgroundDrawable) ((LayerDrawable)
                        ((InsetDrawable) rippleDrawable.getDrawable(0)).getDrawable())
                    .getDrawable(!inner ? 1 : 0)
            : null;
  }

  public final void setInsets(int left, int top, int right, int bottom) {
    View buttonView = this.button;
    int start = buttonView.getPaddingStart();
    int top2 = buttonView.getPaddingTop();
    int end = buttonView.getPaddingEnd();
    int bottom2 = buttonView.getPaddingBottom();

    // The old insets are kept so that only the difference reaches the padding. For example, top
    // padding 10 with insetTop changing from 6 to 4 gives 10 + 4 - 6 = 8, so padding minus inset
    // stays 4. insetLeft and insetRight go to start and end padding.
    int py = insetLeft;
    int ty = insetTop;
    int by = insetRight;
    int ry = insetBottom;

    insetLeft = left;
    insetTop = top;
    insetRight = right;
    insetBottom = bottom;

    // The fields are written before this call because updateBackground reads them into the new
    // InsetDrawable.
    if (!built) {
      updateBackground();
    }
    buttonView.setPaddingRelative(
            start + left - py,
            top2 + top - ty,
            end + right - by,
            bottom2 + bottom - ry);
  }

  public final void updateBackground() {
    // Upper layer: it takes the tint list and mode, the corner size and a fill from rippleColor,
    // and getMaterialShape(false) returns it.
    ShapeBackgroundDrawable shapeDrawable = new ShapeBackgroundDrawable(this.shapeModelBase);

    ShapeModel shapeModel = this.shapeModel;
    if (shapeModel != null) {
      shapeDrawable.setShapeModel(shapeModel);
    }

    CallbackDispatcher callbackDispatcher = this.shapeAppearance;
    if (callbackDispatcher != null) {
      shapeDrawable.callback = callbackDispatcher;
    }

    MaterialButton materialButton = this.button;
    Context context = materialButton.getContext();
    shapeDrawable.initializeOverlay(context);

    shapeDrawable.setTintList(this.backgroundTint);
    PorterDuff.Mode tintMode = this.tintMode;

    if (tintMode != null) {
      shapeDrawable.setTintMode(tintMode);
    }
    float outerCornerSize = (float) this.cornerSize;
    ColorStateList rippleColorList = this.rippleColor;
    shapeDrawable.setCornerSize(outerCornerSize);
    shapeDrawable.setFillColor(rippleColorList);

    // Lower layer: its tint color is 0 and its fill is colorSurface or transparent, as
    // useSurfaceColor decides.
    ShapeBackgroundDrawable materialShapeInner = new ShapeBackgroundDrawable(this.shapeModelBase);
    ShapeModel innerShapeModel = this.shapeModel;
    if (innerShapeModel != null) {
      materialShapeInner.setShapeModel(innerShapeModel);
    }
    materialShapeInner.setTint(0);

    float cornerSize = (float) this.cornerSize;
    int fillColorInt =
            this.useSurfaceColor
                    ? ThemeHelper.resolveColor(materialButton.getContext(),
                    ThemeAttrs.resolveAttr(R.attr.colorSurface, materialButton))
                    : 0;

    materialShapeInner.setCornerSize(cornerSize);
    materialShapeInner.setFillColor(ColorStateList.valueOf(fillColorInt));

    // Kept in a field and used as the ripple mask. Tint -1 is opaque white as an ARGB int, so the
    // mask's alpha is full across the shape.
    ShapeBackgroundDrawable materialShape = this.materialShape = new ShapeBackgroundDrawable(this.shapeModelBase);
    ShapeModel shapeModel2 = this.shapeModel;
    if (shapeModel2 != null) {
      materialShape.setShapeModel(shapeModel2);
    }

    this.materialShape.setTint(-1);

    // The ripple's color comes from strokeColor after ColorStateUtils.toRippleColor converts it.
    ColorStateList rippleColor = ColorStateUtils.toRippleColor(strokeColor);

    // Layer order is drawing order. Index 0 is drawn first, so the surface-colored shape lies
    // under the main one.
    Drawable[] layers = new Drawable[]{materialShapeInner, shapeDrawable};

    LayerDrawable drawable = new LayerDrawable(layers);

    int left = this.insetLeft;

    int top = this.insetTop;

    int right = this.insetRight;

    int bottom = this.insetBottom;

    InsetDrawable insetDrawable = new InsetDrawable(drawable, left, top, right, bottom);

    // rippleDrawable is assigned inside this call so that getMaterialShape, which reads that
    // field, finds the new tree further down.
    FocusRingDrawable.f(context,
            rippleDrawable = new RippleDrawable(rippleColor, insetDrawable, this.materialShape), null);

    materialButton.setInternalBackground(this.rippleDrawable);

    // Elevation and the button's current drawable state are copied onto the fresh upper shape so
    // it starts in the button's present state.
    ShapeBackgroundDrawable outerShape = this.getMaterialShape(false);

    if (outerShape != null) {
      outerShape.setElevation(this.elevation);
      outerShape.setState(materialButton.getDrawableState());
    }

    // When FocusRingDrawable.c returns non-null for the new background, its h field gets only a
    // weak reference to the upper shape, which does not keep that shape reachable.
    FocusRingDrawable focusRingDrawable =
            FocusRingDrawable.c(materialButton.getBackground());

    if (focusRingDrawable != null) {
      focusRingDrawable.h = new WeakReference<>(outerShape);
    }
  }

  /**
   * Re-applies shapeModelBase and shapeModel to the upper, lower and mask shapes without
   * rebuilding anything. A null shapeModel keeps each shape's current model.
   */
  public final void updateShape() {
    ShapeBackgroundDrawable materialShapeOuter = this.getMaterialShape(false);
    if (materialShapeOuter != null) {
      materialShapeOuter.setInsetProvider(this.shapeModelBase);
      ShapeModel shapeModel = this.shapeModel;
      if (shapeModel != null) {
        materialShapeOuter.setShapeModel(shapeModel);
      }
    }
    ShapeBackgroundDrawable materialShapeInner = getMaterialShape(true);
    if (materialShapeInner != null) {
      materialShapeInner.setInsetProvider(this.shapeModelBase);
      ShapeModel shapeModel = this.shapeModel;
      if (shapeModel != null) {
        materialShapeInner.setShapeModel(shapeModel);
      }
    }

    RippleDrawable rippleDrawable = this.rippleDrawable;
    Drawable drawable;
    BaseShapeDrawable drawableRipple;
    // The mask is looked up by android.R.id.mask, the id RippleDrawable gives the mask layer
    // passed to its constructor. A mask that is not a BaseShapeDrawable is left as it is.
    if (rippleDrawable != null
            && (drawable = rippleDrawable.findDrawableByLayerId(android.R.id.mask)) instanceof BaseShapeDrawable) {
      drawableRipple = (BaseShapeDrawable) drawable;
    } else {
      drawableRipple = null;
    }

    if (drawableRipple != null) {
      WindowInsetsProvider shapeModelBase = this.shapeModelBase;

      if (drawableRipple instanceof ShapeBackgroundDrawable) {
        ShapeBackgroundDrawable maskDrawable = (ShapeBackgroundDrawable) drawableRipple;
        maskDrawable.setInsetProvider(shapeModelBase);
        ShapeModel shapeModel = this.shapeModel;
        if (shapeModel != null) {
          maskDrawable.setShapeModel(shapeModel);
        }
      } else {
        // Any other BaseShapeDrawable mask takes its appearance from shapeModelBase.getInsets()
        // instead.
        drawableRipple.setShapeAppearanceModel(shapeModelBase.getInsets());
      }
    }

  }


  /**
   * Refreshes corner size and fills on the existing layers. The lower layer is changed only when
   * the upper one exists too, and nothing happens before updateBackground has run.
   */
  public final void updateStroke() {
    int fillColorInt = 0;
    ShapeBackgroundDrawable outerShape = getMaterialShape(false);
    ShapeBackgroundDrawable innerShape = getMaterialShape(true);
    if (outerShape != null) {
      float cornerSize = (float) this.cornerSize;
      ColorStateList strokeColor = this.rippleColor;

      outerShape.setCornerSize(cornerSize);
      outerShape.setFillColor(strokeColor);
      if (innerShape != null) {
        float innerCornerSize = (float) this.cornerSize;

        if (this.useSurfaceColor) {
          View buttonView = this.button;
          fillColorInt = ThemeHelper.resolveColor(buttonView.getContext(),
                  ThemeAttrs.resolveAttr(R.attr.colorSurface, buttonView));
        }
        innerShape.setCornerSize(innerCornerSize);
        innerShape.setFillColor(ColorStateList.valueOf(fillColorInt));
      }
    }

  }
}
