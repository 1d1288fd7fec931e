/*
 * Long-press handler for list items, chosen by kind. Only kind 2 acts: it shares a NewsItem's
 * title and link through the system share chooser and consumes the press; every other kind returns
 * false.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

/**
 * Long click on a list item. Kind 2 shares a news item: its title and link go to the share
 * chooser.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final Object adapter;
    public final Object item;
    public final byte kind;

    public ItemLongClickListener(Object adapter, Object item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 2: {
                NewsItem newsItem = (NewsItem) this.item;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, newsItem.title);
                // Title and link go on two lines of the text, so apps that ignore the subject
                // still get both.
                intent.putExtra(Intent.EXTRA_TEXT, newsItem.title + "\n" + newsItem.link);
                view.getContext().startActivity(Intent.createChooser(intent, newsItem.title));
                return true;
            }
            default:
                return false;
        }
    }
}
