package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The room picker ChatFragment shows in the toolbar.
 */
public final class RoomSpinner extends AppCompatSpinner {

    public RoomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
