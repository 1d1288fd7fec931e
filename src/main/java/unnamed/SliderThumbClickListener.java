package unnamed;

import android.view.View;

import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on a two-thumb slider's label moves that thumb to its end of the range: kind 0 the low
 * thumb to the start, kind 1 the high thumb to the end. The new values go to callback.
 */
public final class SliderThumbClickListener implements View.OnClickListener {
    public final byte kind;
    public final RangeSlider slider;
    public final SliderCallback callback;

    public SliderThumbClickListener(RangeSlider slider, SliderCallback callback, byte kind) {
        this.kind = kind;
        this.slider = slider;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        List<Float> values = new ArrayList<>(slider.getValues());
        switch (this.kind) {
            case 0:
                values.set(0, slider.getValueFrom());
                break;
            default:
                values.set(values.size() - 1, slider.getValueTo());
                break;
        }
        slider.setValues(values);
        callback.onValue(slider.getValues());
    }
}
