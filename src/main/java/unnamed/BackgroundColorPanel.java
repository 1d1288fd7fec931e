/*
 * Builds the colour dialog's content in code: a vertical layout padded by AppDataStore.padding
 * that holds the ColorPicker and the pitch checkbox. The checkbox starts from the stored
 * background_color_pitch preference, or false when unset. Until setColor is called, the picker
 * holds colour 0 and its sliders rest at 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.melvaria.ffm2.R;

/**
 * The dialog that picks the app's background colour: red, green and blue sliders over a preview,
 * and a box that also colours the pitch. The dialog's buttons save or reset the choice.
 */
public final class BackgroundColorPanel extends DialogBuilder {
    public final ColorPicker colorPicker;
    public final CheckBox pitchCheckBox;

    public BackgroundColorPanel(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
        colorPicker = new ColorPicker(context);
        content.addView(colorPicker);
        pitchCheckBox = new CheckBox(context);
        pitchCheckBox.setText(R.string.settings_label_background_pitch);
        pitchCheckBox.setChecked(context.getSharedPreferences("prefs", 0).getBoolean("background_color_pitch", false));
        content.addView(pitchCheckBox);
        // The title and the content view go on the builder's params rather than onto a dialog
        // directly.
        DialogParams params = (DialogParams) this.params;
        params.title = context.getString(R.string.settings_label_background_color);
        params.view = content;
    }

    public final void setColor(int color) {
        colorPicker.setColor(color);
    }

    /** A preview of the colour above one slider per channel. */
    public static final class ColorPicker extends LinearLayout {
        public final View preview;
        /**
         * Index 0 is red, 1 is green and 2 is blue, each ranging from 0 to 255.
         */
        public final SeekBar[] channels = new SeekBar[3];
        public int color;

        public ColorPicker(Context context) {
            super(context);
            setOrientation(VERTICAL);
            preview = new View(context);
            addView(preview, new LayoutParams(-1, AppDataStore.iconSize));
            for (int i = 0; i < 3; i++) {
                SeekBar bar = new SeekBar(context);
                bar.setMax(255);
                bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags rebuild the colour. setColor moves the bars itself, and
                        // those programmatic changes are ignored so they do not feed back into it.
                        if (fromUser) {
                            // The colour is rebuilt from all three bars and is fully opaque. For
                            // example, bars at 255, 128 and 0 give 0xFFFF8000.
                            setColor(Color.rgb(channels[0].getProgress(), channels[1].getProgress(), channels[2].getProgress()));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                channels[i] = bar;
                addView(bar);
            }
        }

        public final int getColor() {
            return color;
        }

        /**
         * Stores the value and paints the preview with it as given, alpha included. The bars carry
         * only the red, green and blue parts, so the next drag yields an opaque colour.
         */
        public final void setColor(int color) {
            this.color = color;
            preview.setBackgroundColor(color);
            channels[0].setProgress(Color.red(color));
            channels[1].setProgress(Color.green(color));
            channels[2].setProgress(Color.blue(color));
        }
    }
}
