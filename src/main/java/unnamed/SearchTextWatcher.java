package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Follows a search or message field as it is typed in. Kind 1 (chat) offers the send button
 * only while there is text; kinds 3 (price changes) and 4 (transfer list) filter the players by
 * the text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final byte kind;
    public final Object owner;

    public SearchTextWatcher(Object owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String text = s.toString().trim();
        switch (this.kind) {
            case 1: {
                ChatFragment chat = (ChatFragment) owner;
                if (chat.sendButton != null) {
                    chat.sendButton.setEnabled(!text.isEmpty());
                }
                return;
            }
            case 3: {
                PriceChangesView priceChanges = (PriceChangesView) owner;
                priceChanges.searchQuery = text;
                priceChanges.reloadPlayers();
                return;
            }
            default: {
                TransferListView transferList = (TransferListView) owner;
                transferList.searchQuery = text;
                // Filters, sorts and rebinds the list.
                transferList.refreshList();
                return;
            }
        }
    }
}
