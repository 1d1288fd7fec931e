/*
 * SpanSupplier that creates one of seven drawables for the view's context when build is called,
 * chosen by the kind code given at construction.
 */
package unnamed;

import android.view.View;

import com.melvaria.ffm2.R;

public final class DrawableBuilder implements SpanSupplier {

    public final View view;
    public final byte kind;

    public DrawableBuilder(View view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object build() {
        byte kind = this.kind;
        View view = this.view;
        // Kinds 0 to 5 map to fixed resources, and every other value, such as 6 or a negative
        // byte, yields the inj_75 drawable. Each branch passes the same scale 1.0 and third
        // argument 0.
        switch (kind) {
            case 0:  return DrawableUtils.create(1.0f, R.drawable.action_cap, 0, view.getContext());
            case 1:  return DrawableUtils.create(1.0f, R.drawable.action_vcap, 0, view.getContext());
            case 2:  return DrawableUtils.create(1.0f, R.drawable.action_dreamteam, 0, view.getContext());
            case 3:  return DrawableUtils.create(1.0f, R.drawable.inj_0, 0, view.getContext());
            case 4:  return DrawableUtils.create(1.0f, R.drawable.inj_25, 0, view.getContext());
            case 5:  return DrawableUtils.create(1.0f, R.drawable.inj_50, 0, view.getContext());
            default: return DrawableUtils.create(1.0f, R.drawable.inj_75, 0, view.getContext());
        }
    }
}
