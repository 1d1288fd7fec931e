/*
 * Refreshes both labels on every value change, reading the slider's current values rather than the
 * single changed one, so moving either thumb rewrites both texts.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;
import com.melvaria.ffm2.R;

import java.util.List;

/**
 * Keeps the two labels of a two-thumb slider showing the thumbs' values while they move.
 */
public final class SliderTextSync implements RangeSlider.OnChangeListener {
    public final android.widget.TextView lowText;
    public final android.widget.TextView highText;

    public SliderTextSync(android.widget.TextView lowText, android.widget.TextView highText) {
        this.lowText = lowText;
        this.highText = highText;
    }

    @Override
    public final void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        List<Float> values = slider.getValues();
        // Index 0 is the low thumb and 1 the high one; values are rounded, so 7.6 shows as 8.
        lowText.setText(lowText.getContext().getString(R.string.transfer_gw_value_format, Math.round(values.get(0))));
        highText.setText(highText.getContext().getString(R.string.transfer_gw_value_format, Math.round(values.get(1))));
    }
}
