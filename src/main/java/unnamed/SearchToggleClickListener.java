package unnamed;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The transfer list's search buttons; the constructor used picks the action. (title, search,
 * field): the search button hides the title and opens the search field with the keyboard.
 * (field, title, search): the cancel button clears the text, or on an empty field closes the
 * search and shows the title again.
 */
public final class SearchToggleClickListener implements View.OnClickListener {
    public final byte kind;
    public final TransferListView owner;
    public final View titleLayout;
    public final View searchLayout;
    public final TextInputEditText searchField;

    public SearchToggleClickListener(TransferListView owner, View titleLayout, View searchLayout, TextInputEditText searchField) {
        this.kind = 0;
        this.owner = owner;
        this.titleLayout = titleLayout;
        this.searchLayout = searchLayout;
        this.searchField = searchField;
    }

    public SearchToggleClickListener(TransferListView owner, TextInputEditText searchField, View titleLayout, View searchLayout) {
        this.kind = 1;
        this.owner = owner;
        this.searchField = searchField;
        this.titleLayout = titleLayout;
        this.searchLayout = searchLayout;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                titleLayout.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                searchField.requestFocus();
                AppUiUtils.showKeyboard(owner.activity);
                return;
            default:
                if (searchField.getText() != null && searchField.getText().length() > 0) {
                    searchField.setText("");
                    return;
                }
                titleLayout.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
                AppUiUtils.hideKeyboardIfShown(owner.activity);
                return;
        }
    }
}
