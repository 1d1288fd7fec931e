// Stand-in for the text field's end icon area (a material internal newer than the served
// version, under a merged name): the end icon button and its long-click listener.
package unnamed;

import android.view.View;

import com.google.android.material.internal.CheckableImageButton;

public class EndIconLayout {
    public CheckableImageButton endIconView;
    public View.OnLongClickListener endIconLongClickListener;

    public EndIconLayout(CheckableImageButton endIconView) {
        this.endIconView = endIconView;
    }
}
