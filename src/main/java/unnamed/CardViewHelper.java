/*
 * Builds and maintains the drawables of a MaterialCardView. The constructor reads the styled
 * attributes into a background ShapedDrawable and pushes one shape model to every shape drawable.
 * A clickable card gets a lazily built layered foreground of ripple, plain shape and checked icon;
 * the checked icon is placed by gravity and margin and fades in or out by alpha. With compat
 * padding, insets combine maximum elevation with how far the corners cut in, computed from the
 * shape's corner treatments. buildCheckedLayer must have run before updateCheckedLayerInsets or
 * setCheckedIcon can change the layer.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.focus.FocusRingDrawable;
import com.melvaria.ffm2.R;

public final class CardViewHelper {

    /**
     * Created only on SDK 28 and below; on newer SDKs it is null, so clearing the checked icon
     * there leaves checkedIconDrawable null.
     */
    public static final ColorDrawable TRANSPARENT_DRAWABLE = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;

    public final MaterialCardView cardView;
    /**
     * The card's background; its corner sizes feed getMaxCornerInset.
     */
    public final ShapedDrawable cardBackground;

    /**
     * Plain shape used as the whole foreground of a non-clickable card and as the middle layer of
     * checkedLayer.
     */
    public final ShapedDrawable foregroundDrawableHelper;

    /**
     * Base content padding; updateContentPadding adds the corner inset to each of its sides.
     */
    public final Rect clipBoundsRect;
    public int insetPadding;
    public int checkedIconSize;
    public int checkedIconMargin;
    public int checkedIconGravity;
    public Drawable checkedIconDrawable;
    public ColorStateList checkedIconTint;
    public ColorStateList rippleColorList;
    public ColorStateList strokeColorList;
    public WindowInsetsProvider shapeAppearanceModel;
    public boolean hasCheckedIcon;
    /**
     * At most one animator runs; setCheckedAnimated cancels the previous one before starting
     * another.
     */
    public ValueAnimator checkAnimator;
    /**
     * These three are created lazily by buildCheckedLayer and reused on later calls.
     */
    public RippleDrawable rippleDrawable;
    public LayerDrawable checkedLayer;
    public ShapedDrawable foregroundShapeDrawable;
    /**
     * When true, updateBackground leaves the card's background in place.
     */
    public boolean dirtyBackground;
    /**
     * Runs from 0 (unchecked) to 1 (checked); it is the animation's start value and scales the
     * remaining duration.
     */
    public float checkedAnimationProgress;
    public final TimeInterpolator motionInterpolator;
    public final int checkedDurationIn;
    public final int checkedDurationOut;

    /**
     * -1 means the attributes gave no corner radius; otherwise it holds the dimension at styled
     * index 3.
     */
    public float cornerRadius = -1.0f;
    /**
     * The foreground last installed; updateForeground compares against it so an unchanged choice
     * is not reinstalled.
     */
    public Drawable foregroundDrawable;

    public CardViewHelper(MaterialCardView cardView, AttributeSet attrs) {
        this.clipBoundsRect = new Rect();
        this.dirtyBackground = false;
        this.checkedAnimationProgress = 0.0f;
        this.cardView = cardView;
        TypedArray a = cardView.getContext().obtainStyledAttributes(attrs, CardViewStyleable.CARD_VIEW, R.attr.materialCardViewStyle, R.style.CardView);
        ShapedDrawable shapedDrawable = new ShapedDrawable(cardView.getContext(), attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        this.cardBackground = shapedDrawable;
        shapedDrawable.initElevationOverlay(cardView.getContext());
        shapedDrawable.applyDefaultShadowColor();
        // Works on a copy of the background's shape model so the corner size can be overridden
        // before the model reaches every drawable.
        ShapeAppearanceBuilder newShapeAppearance = shapedDrawable.getShapeModel().toBuilder();
        if (a.hasValue(3)) {
            this.cornerRadius = a.getDimension(3, 0.0f);
            newShapeAppearance.setAllCornerSizes(this.cornerRadius);
        }
        // Must exist before setShapeAppearanceModel runs, because that method sets this drawable's
        // shape model too.
        this.foregroundDrawableHelper = new ShapedDrawable();
        setShapeAppearanceModel(newShapeAppearance.build());
        this.motionInterpolator = Objects2.resolveInterpolator(cardView.getContext(), R.attr.motionEasingLinearInterpolator, Interpolators.LINEAR);
        // Both check durations fall back to 300 ms when the theme does not define them.
        this.checkedDurationIn = ThemeAttrs.resolveInteger(cardView.getContext(), R.attr.motionDurationShort2, 300);
        this.checkedDurationOut = ThemeAttrs.resolveInteger(cardView.getContext(), R.attr.motionDurationShort1, 300);
        a.recycle();
    }

    /**
     * How far a corner treatment cuts into the card along its diagonal. Rounded corners give
     * 0.2929 × radius, so radius 16 gives about 4.69; ViewWrapper corners give half the radius, 8
     * for 16; any other treatment gives 0.
     */
    public static float getEdgeCornerOffset(CornerShape cornerTreatment, float maxRadius) {
        if (cornerTreatment instanceof RoundedCornerShape) {
            // 1 - cos(45°)
            return (float) (0.2928932188134524 * maxRadius);
        } else if (cornerTreatment instanceof ViewWrapper) {
            return maxRadius / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Takes the largest offset across the four corners of every non-null entry of the model's
     * insets array, 0 when there are none. Top-left uses getTopLeftCornerSize. The others use
     * cornerSizes (index 0 top-right, 1 bottom-right, 2 bottom-left) when that array exists;
     * otherwise they resolve from the shape model against the current bounds.
     */
    public float getMaxCornerInset() {
        float maxCornerInset = 0.0f;
        for (ShapeCorners shapeCorners : this.shapeAppearanceModel.getInsetsArray()) {
            if (shapeCorners != null) {
                float topLeftOffset = getEdgeCornerOffset(shapeCorners.topLeft, this.cardBackground.getTopLeftCornerSize());
                float[] sizes = this.cardBackground.cornerSizes;
                float topRightOffset = getEdgeCornerOffset(shapeCorners.topRight, sizes != null ? sizes[0] : this.cardBackground.state.shapeModel.getResolved().topRightSize.getCornerSize(this.cardBackground.getBoundsAsRectF()));
                float[] sizes2 = this.cardBackground.cornerSizes;
                float bottomRightOffset = getEdgeCornerOffset(shapeCorners.bottomRight, sizes2 != null ? sizes2[1] : this.cardBackground.state.shapeModel.getResolved().bottomRightSize.getCornerSize(this.cardBackground.getBoundsAsRectF()));
                float[] sizes3 = this.cardBackground.cornerSizes;
                maxCornerInset = Math.max(maxCornerInset, Math.max(topLeftOffset, Math.max(topRightOffset, Math.max(bottomRightOffset, getEdgeCornerOffset(shapeCorners.bottomLeft, sizes3 != null ? sizes3[2] : this.cardBackground.state.shapeModel.getResolved().bottomLeftSize.getCornerSize(this.cardBackground.getBoundsAsRectF()))))));
            }
        }
        return maxCornerInset;
    }

    /**
     * First call creates a ripple masked by foregroundShapeDrawable and a three-layer drawable:
     * ripple, plain shape, then the checked icon at index 2. Index 2 is tagged with
     * mtrl_card_checked_layer_id so setCheckedIcon can swap it and updateCheckedLayerInsets can
     * place it. Later calls return the same instance, so values read here are captured at the
     * first build.
     */
    public LayerDrawable buildCheckedLayer() {
        if (this.rippleDrawable == null) {
            this.foregroundShapeDrawable = new ShapedDrawable(this.shapeAppearanceModel);
            this.rippleDrawable = new RippleDrawable(this.rippleColorList, null, this.foregroundShapeDrawable);
        }
        LayerDrawable layerDrawable = this.checkedLayer;
        if (layerDrawable == null) {
            LayerDrawable newLayer = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.foregroundDrawableHelper, this.checkedIconDrawable});
            this.checkedLayer = newLayer;
            FocusRingDrawable.f(this.cardView.getContext(), newLayer, this.foregroundShapeDrawable);
            this.checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
            layerDrawable = this.checkedLayer;
        }
        return layerDrawable;
    }

    public InsetDrawableCompat wrapWithInset(Drawable drawable) {
        int i;
        int i2 = 0;
        if (this.cardView.getUseCompatPadding()) {
            // With compat padding, the second and fourth inset values are ceil(1.5 × max elevation
            // + corner inset) and the first and third are ceil(max elevation + corner inset);
            // elevation 4 with no corner inset gives 6 and 4. Without compat padding every inset
            // is 0.
            int ceil = (int) Math.ceil((1.5f * this.cardView.getMaxCardElevation()) + (shouldApplyCornerPadding() ? getMaxCornerInset() : 0.0f));
            i2 = (int) Math.ceil(this.cardView.getMaxCardElevation() + (shouldApplyCornerPadding() ? getMaxCornerInset() : 0.0f));
            i = ceil;
        } else {
            i = 0;
        }
        return new InsetDrawableCompat(drawable, i2, i, i2, i);
    }

    /**
     * Does nothing until buildCheckedLayer has run. The padding is the wrapWithInset amount
     * doubled, covering both sides. Mask 0x800005 tests for END gravity and 80 for BOTTOM.
     * Example: width 200, margin 8, icon 24, no padding, top-end gravity gives left 168, right 8,
     * top 8 and bottom height minus 32, a 24-pixel box in the top-right corner.
     */
    public void updateCheckedLayerInsets(int width, int height) {
        if (this.checkedLayer == null) {
            return;
        }
        int verticalPadding;
        int horizontalPadding;
        if (this.cardView.getUseCompatPadding()) {
            verticalPadding = (int) Math.ceil(((this.cardView.getMaxCardElevation() * 1.5f) + (shouldApplyCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
            horizontalPadding = (int) Math.ceil(((this.cardView.getMaxCardElevation() + (shouldApplyCornerPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f));
        } else {
            verticalPadding = 0;
            horizontalPadding = 0;
        }
        int gravity = this.checkedIconGravity;
        boolean isEnd = (gravity & 0x800005) == 8388613;
        boolean isBottom = (gravity & 80) == 80;
        int margin = this.checkedIconMargin;
        int left = isEnd ? width - margin - this.checkedIconSize - horizontalPadding : margin;
        int bottom = isBottom ? margin : height - margin - this.checkedIconSize - verticalPadding;
        int right = isEnd ? margin : width - margin - this.checkedIconSize - horizontalPadding;
        int top = isBottom ? height - margin - this.checkedIconSize - verticalPadding : margin;
        // Mirror the horizontal insets for right-to-left layouts.
        if (cardView.getLayoutDirection() == 1) {
            int swap = left;
            left = right;
            right = swap;
        }
        this.checkedLayer.setLayerInset(2, left, top, right, bottom);
    }

    /**
     * Does nothing while there is no icon. Animated changes run from the current progress toward 0
     * or 1, with the duration scaled by the distance left. From progress 0.4, checking with a 300
     * ms in-duration takes 180 ms, and unchecking takes 0.4 of the out-duration. Progress and
     * alpha are then updated only through the update listener. Without animation, alpha snaps to
     * 255 or 0 and progress to 1 or 0.
     */
    public void setCheckedAnimated(boolean checked, boolean animate) {
        int i = 0;
        Drawable drawable = this.checkedIconDrawable;
        if (drawable != null) {
            if (animate) {
                float target = 0.0f;
                float remaining = this.checkedAnimationProgress;
                if (checked) {
                    remaining = 1.0f - remaining;
                    target = 1.0f;
                }
                ValueAnimator valueAnimator = this.checkAnimator;
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                    this.checkAnimator = null;
                }
                this.checkAnimator = ValueAnimator.ofFloat(new float[]{this.checkedAnimationProgress, target});
                this.checkAnimator.addUpdateListener(new CheckedAnimatorListener(this, (byte) 3));
                this.checkAnimator.setInterpolator(this.motionInterpolator);
                this.checkAnimator.setDuration((long) (((float) (checked ? this.checkedDurationIn : this.checkedDurationOut)) * remaining));
                this.checkAnimator.start();
                return;
            }
            if (checked) {
                i = 255;
            }
            drawable.setAlpha(i);
            this.checkedAnimationProgress = checked ? 1.0f : 0.0f;
        }
    }

    /**
     * The icon is mutated before tinting so the tint stays off other users of the same drawable
     * state. It is then shown or hidden to match cardView.i without animation. When the layer
     * already exists, its icon layer is swapped by id.
     */
    public void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            this.checkedIconDrawable = drawable.mutate();
            this.checkedIconDrawable.setTintList(this.checkedIconTint);
            setCheckedAnimated(cardView.i, false);
        } else {
            this.checkedIconDrawable = TRANSPARENT_DRAWABLE;
        }
        if (this.checkedLayer != null) {
            this.checkedLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIconDrawable);
        }
    }

    /**
     * Keeps the background, the plain foreground and, once built, the ripple mask on one shape
     * model. The shadow bitmap is used only for shapes that are not a round rect.
     */
    public void setShapeAppearanceModel(WindowInsetsProvider shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        this.cardBackground.setShapeModel(shapeAppearanceModel);
        this.foregroundDrawableHelper.setShapeModel(shapeAppearanceModel);
        if (this.foregroundShapeDrawable != null) {
            this.foregroundShapeDrawable.setShapeModel(shapeAppearanceModel);
        }
        this.cardBackground.drawShadowBitmap = !this.cardBackground.isRoundRect();
    }

    public boolean shouldApplyCornerPadding() {
        // Corner padding needs all three: prevent-corner-overlap, a round-rect shape and compat
        // padding.
        return this.cardView.getPreventCornerOverlap() && this.cardBackground.isRoundRect() && this.cardView.getUseCompatPadding();
    }

    /**
     * A non-clickable card that duplicates its parent's state climbs through parents while each
     * one also does so. It then reports the clickability of the last view reached, so a card
     * inside a clickable parent counts as clickable.
     */
    public boolean isClickableCard() {
        View view = this.cardView;
        if (view.isClickable()) {
            return true;
        }
        while (view.isDuplicateParentStateEnabled()) {
            if (!(view.getParent() instanceof View)) {
                break;
            }
            view = (View) view.getParent();
        }
        return view.isClickable();
    }

    /**
     * A clickable card gets the layered drawable and any other card gets the plain shape. When the
     * choice changes, an existing InsetDrawable wrapper only has its inner drawable swapped,
     * keeping its insets; otherwise a new wrapper is made.
     */
    public void updateForeground() {
        Drawable drawable;
        Drawable previous = this.foregroundDrawable;
        if (isClickableCard()) {
            drawable = buildCheckedLayer();
        } else {
            drawable = this.foregroundDrawableHelper;
        }
        this.foregroundDrawable = drawable;
        if (previous != this.foregroundDrawable) {
            View view = this.cardView;
            if (view.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) view.getForeground()).setDrawable(drawable);
            } else {
                view.setForeground(wrapWithInset(drawable));
            }
        }
    }

    public void updateContentPadding() {
        // The corner inset counts when corner overlap is prevented on a shape that is not a round
        // rect, or when shouldApplyCornerPadding holds. With overlap prevention and compat
        // padding, 0.2929 × the card radius is subtracted. A rounded radius-16 card gives 4.69 −
        // 4.69 = 0, and the int cast truncates.
        int maxCornerInset = (int) (((this.cardView.getPreventCornerOverlap() && !this.cardBackground.isRoundRect()) || shouldApplyCornerPadding() ? getMaxCornerInset() : 0.0f) - ((this.cardView.getPreventCornerOverlap() && this.cardView.getUseCompatPadding()) ? (float) (this.cardView.getCardViewRadius() * 0.2928932188134524) : 0.0f));
        int i = this.clipBoundsRect.left;
        int i2 = maxCornerInset + i;
        i = this.clipBoundsRect.top;
        int i3 = maxCornerInset + i;
        i = this.clipBoundsRect.right;
        int i4 = maxCornerInset + i;
        i = this.clipBoundsRect.bottom;
        cardView.contentPadding.set(i2, i3, i4, maxCornerInset + i);
        CardViewBridge bridge = this.cardView.delegate;
        BaseCardView baseCardView = (BaseCardView) bridge.cardView;
        // Without compat padding the shadow padding is cleared. Otherwise the horizontal value is
        // ceil(padding + 0.2929 × radius) when overlap is prevented, else ceil(padding): padding 6
        // and radius 8 give ceil(8.34) = 9.
        if (!baseCardView.getUseCompatPadding()) {
            bridge.setShadowPadding(0, 0, 0, 0);
            return;
        }
        CornerValues cornerValues = (CornerValues) bridge.background;
        float f = cornerValues.padding;
        float f2 = cornerValues.radius;
        boolean preventCornerOverlap = baseCardView.getPreventCornerOverlap();
        int paddingMode = ShapeMath.paddingMode;
        int horizontal = (int) Math.ceil(preventCornerOverlap ? (float) (0.2928932188134524 * f2 + f) : f);
        int vertical = (int) Math.ceil(ShapeMath.calculateVerticalPadding(f, f2, baseCardView.getPreventCornerOverlap()));
        bridge.setShadowPadding(horizontal, vertical, horizontal, vertical);
    }

    public void updateBackground() {
        // The foreground is always rewrapped so its insets track the current elevation and
        // corners, even when a dirty background is kept.
        if (!this.dirtyBackground) {
            this.cardView.setBackgroundInternal(wrapWithInset(this.cardBackground));
        }
        this.cardView.setForeground(wrapWithInset(this.foregroundDrawable));
    }
}
