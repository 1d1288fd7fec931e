package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.chip.Chip;
import com.melvaria.ffm2.ViewSettings;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The eight colour buttons of the theme sheet. The tapped colour gets the tick; the working theme
 * value becomes the colour's number times two (98 for the eighth, the dynamic colours), plus one
 * while the light chip is checked (the value the sheet's Apply button saves).
 */
public final class ThemeSelectListener implements View.OnClickListener {
    public final ViewSettings viewSettings;
    public final ImageView[] ticks;
    public final Button[] buttons;
    public final AtomicInteger theme;
    public final Chip lightChip;

    public ThemeSelectListener(ViewSettings viewSettings, ImageView tick1, ImageView tick2, ImageView tick3, ImageView tick4,
                               ImageView tick5, ImageView tick6, ImageView tick7, ImageView tick8, Button button1,
                               AtomicInteger theme, Chip lightChip, Button button2, Button button3, Button button4,
                               Button button5, Button button6, Button button7, Button button8) {
        this.viewSettings = viewSettings;
        this.ticks = new ImageView[]{tick1, tick2, tick3, tick4, tick5, tick6, tick7, tick8};
        this.buttons = new Button[]{button1, button2, button3, button4, button5, button6, button7, button8};
        this.theme = theme;
        this.lightChip = lightChip;
    }

    @Override
    public final void onClick(View view) {
        for (int i = 0; i < this.buttons.length; i++) {
            boolean chosen = this.buttons[i] == view;
            this.ticks[i].setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
            if (chosen) {
                this.theme.set((i == 7 ? 98 : i * 2) + (this.lightChip.isChecked() ? 1 : 0));
            }
        }
    }
}
