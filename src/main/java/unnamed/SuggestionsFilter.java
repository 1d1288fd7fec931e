/*
 * A Filter that runs search suggestion queries for the adapter and hands the resulting cursor back
 * to it. performFiltering runs on the Filter's worker thread and publishResults on the UI thread.
 * A hidden search view, a null cursor or a query exception all give an empty result, and the
 * adapter's cursor is not replaced.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
    /**
     * Must be set before filtering starts; performFiltering also needs it to be a
     * SuggestionSource.
     */
    public CursorListAdapter adapter;

    @Override
    public final CharSequence convertResultToString(final Object o) {
        return this.adapter.convertToString((Cursor) o);
    }

    @Override
    public final FilterResults performFiltering(final CharSequence charSequence) {
        final SuggestionSource source = (SuggestionSource) this.adapter;
        final View searchView = source.searchView;
        // A null constraint is treated as an empty query, not skipped.
        final String query = charSequence == null ? "" : charSequence.toString();
        Cursor o;
        // Suggestions are only queried while the search view is shown
        if (searchView.getVisibility() == View.VISIBLE && searchView.getWindowVisibility() == View.VISIBLE) {
            try {
                o = source.querySuggestions(source.searchable, query);
                if (o != null) {
                    // Forces the cursor to run its query here
                    o.getCount();
                }
            }
            catch (final RuntimeException e) {
                // A failing query is logged and turned into zero results, so the UI thread never
                // sees the exception.
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                o = null;
            }
        }
        else {
            o = null;
        }
        final FilterResults filterResults = new FilterResults();
        if (o != null) {
            filterResults.count = o.getCount();
            filterResults.values = o;
        }
        else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(final CharSequence charSequence, final FilterResults filterResults) {
        final CursorListAdapter adapter = this.adapter;
        final Cursor currentCursor = adapter.currentCursor;
        final Object values = filterResults.values;
        // Empty results leave the current cursor in place, and handing back the same cursor does
        // not replace it with itself.
        if (values != null && values != currentCursor) {
            adapter.changeCursor((Cursor)values);
        }
    }
}
