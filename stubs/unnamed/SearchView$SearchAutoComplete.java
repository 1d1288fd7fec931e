// Stand-in for the toolbar search view's text field under the name the merged code uses
// (SearchView$SearchAutoComplete): an edit field that can raise or drop the soft keyboard itself.
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class SearchView$SearchAutoComplete extends AppCompatAutoCompleteTextView {
    public SearchView$SearchAutoComplete(Context context) {
        super(context);
    }

    public void setImeVisibility(boolean visible) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            imm.showSoftInput(this, 0);
        } else {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
