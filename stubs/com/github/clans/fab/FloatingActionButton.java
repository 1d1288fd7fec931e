// Stand-in for the floating action menu library's menu button (not served): a round image button
// with a label shown beside it, in colorNormal, colorPressed while pressed, with a colorRipple
// ripple. p is the click listener under the merged build's name.
package com.github.clans.fab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.LabelView;

public class FloatingActionButton extends AppCompatImageButton {
    /** Button size: 0 normal, 1 mini. */
    public int buttonSize;
    public int colorNormal;
    public int colorPressed;
    public int colorRipple;
    public String labelText;
    public View.OnClickListener p;
    public LabelView labelView;

    public FloatingActionButton(Context context) {
        super(context);
        this.labelView = new LabelView(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.labelView = new LabelView(context);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.p = listener;
        super.setOnClickListener(listener);
    }

    public LabelView getLabelView() {
        return labelView;
    }

    public int getButtonSize() {
        return buttonSize;
    }

    public String getLabelText() {
        return labelText;
    }

    public void setLabelText(String text) {
        this.labelText = text;
        labelView.setText(text);
    }

    public void setColorNormal(int color) {
        this.colorNormal = color;
        updateBackground();
    }

    public void setColorNormalResId(int colorRes) {
        setColorNormal(getContext().getColor(colorRes));
    }

    public void setColorPressed(int color) {
        this.colorPressed = color;
        updateBackground();
    }

    public void setColorRipple(int color) {
        this.colorRipple = color;
        updateBackground();
    }

    /** Shows (0) or hides (any other value) the label. */
    public void z(int visibility) {
        labelView.setVisibility(visibility == 0 ? View.VISIBLE : View.GONE);
    }

    private void updateBackground() {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(colorNormal);
        setBackground(new RippleDrawable(ColorStateList.valueOf(colorRipple), circle, null));
    }
}
