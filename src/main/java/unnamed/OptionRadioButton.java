package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * The radio button of a bottom-sheet option row; the row takes the clicks.
 */
public final class OptionRadioButton extends AppCompatRadioButton {

    public OptionRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
