package unnamed;

import com.google.android.material.slider.RangeSlider;

/**
 * Hands the values of a two-thumb slider to callback when the user lets go of a thumb (kind 1).
 */
public final class SliderChangeListener implements RangeSlider.OnSliderTouchListener {
    public final byte kind;
    public final SliderCallback callback;

    public SliderChangeListener(SliderCallback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onStartTrackingTouch(RangeSlider slider) {
    }

    @Override
    public final void onStopTrackingTouch(RangeSlider slider) {
        switch (this.kind) {
            case 1:
            default:
                callback.onValue(slider.getValues());
                return;
        }
    }
}
