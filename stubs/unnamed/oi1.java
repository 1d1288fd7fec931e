// Stand-in for the emoji library's edit text watcher under the merged name oi1 (package-private in
// the served library): it is registered on the field; without emoji metadata there is nothing to
// replace, so the text is left as typed.
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class oi1 implements TextWatcher {
    public final EditText editText;

    public oi1(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
