package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field: the library's compat edit text (rich content from the keyboard reaches it
 * through CallbackDispatcher.insertContent), which CustomEditText extends.
 */
public class EditTextField extends AppCompatEditText {
    public EditTextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
