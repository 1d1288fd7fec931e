/*
 * Click handler for a link input that has two modes, chosen by which constructor builds it. Mode 0
 * hides the background row, shows the toggle view, focuses the text field and opens the keyboard.
 * Mode 1 first clears any typed text; only a click on an empty field reverses mode 0 and closes
 * the keyboard.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class ClearToggleClickListener implements android.view.View.OnClickListener {
    /**
     * Set by the constructors, 0 for the first one and 1 for the second, and checked by onClick to
     * choose the behaviour.
     */
    public final byte switchingId;
    public final PriceChangesView priceChangesView;
    public final LinearLayout inputBackground;
    public final View linkAddToggle;
    public final TextInputEditText linkInput;

    public ClearToggleClickListener(PriceChangesView priceChangesView, LinearLayout inputBackground, View linkAddToggle, TextInputEditText linkInput) {
        this.switchingId = 0;
        this.priceChangesView = priceChangesView;
        this.inputBackground = inputBackground;
        this.linkAddToggle = linkAddToggle;
        this.linkInput = linkInput;
    }

    /**
     * Differs from the other constructor only by parameter order, which is what selects mode 1.
     */
    public ClearToggleClickListener(PriceChangesView priceChangesView, TextInputEditText linkInput, LinearLayout inputBackground, View linkAddToggle) {
        this.switchingId = 1;
        this.priceChangesView = priceChangesView;
        this.linkInput = linkInput;
        this.inputBackground = inputBackground;
        this.linkAddToggle = linkAddToggle;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.switchingId;
        View view2 = this.linkAddToggle;
        LinearLayout linearLayout = this.inputBackground;
        TextInputEditText textInputEditText = this.linkInput;
        PriceChangesView priceChangesView = this.priceChangesView;
        switch (b) {
            case 0:
                // 8 and 0 are View.GONE and View.VISIBLE, so the background row is swapped out for
                // the toggle view.
                linearLayout.setVisibility(8);
                view2.setVisibility(0);
                textInputEditText.requestFocus();
                AppUiUtils.showKeyboard(priceChangesView.activity);
                return;
            default:
                // A non-empty field is only cleared, so it takes a second click to close the
                // input.
                if (textInputEditText.getText() != null && textInputEditText.getText().length() > 0) {
                    textInputEditText.setText("");
                    return;
                } else {
                    linearLayout.setVisibility(0);
                    view2.setVisibility(8);
                    AppUiUtils.hideKeyboardIfShown(priceChangesView.activity);
                    return;
                }
        }
    }
}
