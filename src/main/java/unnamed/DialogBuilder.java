package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Builds the app's alert dialogs from the parts collected in params. The dialog comes back
 * unshown; callers may still set title, message and buttons on it, and pass it to
 * AppDataStore.showDialog.
 */
public class DialogBuilder {
    public final Object params;

    public DialogBuilder(Context context) {
        this.params = new DialogParams(context);
    }

    public final DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        DialogParams p = (DialogParams) this.params;
        p.positiveText = text;
        p.positiveListener = listener;
        return this;
    }

    public AppDialog create() {
        DialogParams p = (DialogParams) this.params;
        dc dialog = new dc(p.context);
        if (p.title != null) dialog.setTitle(p.title);
        if (p.message != null) dialog.setMessage(p.message);
        View content = p.view != null ? p.view : p.customView;
        ListView list = buildList(dialog, p);
        if (list != null) {
            dialog.setView(list);
        } else if (content != null) {
            dialog.setView(content);
        }
        // A button given with a null listener still closes the dialog when pressed.
        if (p.positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        CharSequence negative = p.negativeText != null ? p.negativeText : p.negativeButtonText;
        if (negative != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negative, p.negativeListener);
        if (p.neutralText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, p.neutralText, p.neutralListener);
        dialog.setCancelable(p.cancelable);
        return dialog;
    }

    /** The rows of a list dialog; null when the dialog has no list. */
    private static ListView buildList(final dc dialog, DialogParams p) {
        ListAdapter adapter = p.adapter;
        if (adapter == null && p.items != null) {
            adapter = new ArrayAdapter<>(p.context,
                    p.singleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1,
                    p.items);
        }
        if (adapter == null) return null;
        final DialogInterface.OnClickListener click = p.itemClickListener != null ? p.itemClickListener
                : p.listener != null ? p.listener : p.onClickListener;
        final boolean singleChoice = p.singleChoice;
        ListView list = new ListView(p.context);
        list.setAdapter(adapter);
        if (singleChoice) {
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (p.checkedItem >= 0) list.setItemChecked(p.checkedItem, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (click != null) click.onClick(dialog, position);
            // A plain list closes on a tap, as an alert list does; a single-choice list waits
            // for its buttons.
            if (!singleChoice) dialog.dismiss();
        });
        return list;
    }
}
