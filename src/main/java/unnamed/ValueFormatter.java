/*
 * Turns a slider value into its label text, whatever the kind byte holds.
 */
package unnamed;

import com.google.android.material.slider.LabelFormatter;

/**
 * Slider labels. 6: a whole percentage, e.g. 125%.
 */
public final class ValueFormatter implements LabelFormatter {
    public final byte kind;

    public ValueFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String getFormattedValue(float value) {
        switch (this.kind) {
            default:
                // The cast truncates toward zero, e.g. 124.7 shows as 124%.
                return ((int) value) + "%";
        }
    }
}
