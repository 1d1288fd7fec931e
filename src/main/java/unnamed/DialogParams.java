package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/**
 * What a dialog builder collects before it makes the dialog. Callers name some parts in two ways
 * (the content view as view or customView, the negative label as negativeText or
 * negativeButtonText, the list click as itemClickListener, listener or onClickListener); the
 * builder reads either.
 */
public final class DialogParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public View customView;
    public boolean cancelable = true;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeListener;
    public CharSequence neutralText;
    public DialogInterface.OnClickListener neutralListener;
    /** List rows given as texts, or as an adapter. */
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener itemClickListener;
    public DialogInterface.OnClickListener listener;
    public DialogInterface.OnClickListener onClickListener;
    /** Row checked at first in a single-choice list; -1 for none. */
    public int checkedItem = -1;
    public boolean singleChoice;

    public DialogParams(Context context) {
        this.context = context;
    }
}
