// Stand-in for the toolbar search view under the merged build's name AppSearchView: a search
// button that opens a query field, with close, go and voice buttons. Submitting hands the query to
// the query listener; the voice buttons start the search the searchable info names.
package unnamed;

import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class AppSearchView extends LinearLayout {
    public final SearchView$SearchAutoComplete queryTextView;
    public final ImageView searchButton;
    public final ImageView closeButton;
    public final ImageView goButton;
    public final ImageView voiceButton;
    public View.OnClickListener onSearchClickListener;
    public SearchableInfo searchableInfo;
    public final Intent voiceWebSearchIntent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
    public final Intent voiceAppSearchIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    public QueryListener queryListener;

    public interface QueryListener {
        void onQuery(String query);
    }

    public AppSearchView(Context context) {
        super(context);
        searchButton = new ImageView(context);
        queryTextView = new SearchView$SearchAutoComplete(context);
        goButton = new ImageView(context);
        closeButton = new ImageView(context);
        voiceButton = new ImageView(context);
        addView(searchButton);
        addView(queryTextView, new LinearLayout.LayoutParams(0, -2, 1.0f));
        addView(goButton);
        addView(closeButton);
        addView(voiceButton);
        updateViewsVisibility(true);
    }

    /** Collapsed, only the search button shows; expanded, the field and its buttons do. */
    public void updateViewsVisibility(boolean collapsed) {
        searchButton.setVisibility(collapsed ? View.VISIBLE : View.GONE);
        queryTextView.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        goButton.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        closeButton.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        voiceButton.setVisibility(collapsed || searchableInfo == null ? View.GONE : View.VISIBLE);
    }

    /** Clears the query, or collapses the view when it is already empty. */
    public void onCloseClicked() {
        if (queryTextView.getText().length() > 0) {
            queryTextView.setText("");
            queryTextView.requestFocus();
            queryTextView.setImeVisibility(true);
        } else {
            queryTextView.setImeVisibility(false);
            updateViewsVisibility(true);
        }
    }

    public void onSubmitQuery() {
        String query = queryTextView.getText().toString();
        if (!query.trim().isEmpty() && queryListener != null) {
            queryListener.onQuery(query);
        }
        queryTextView.setImeVisibility(false);
    }

    public void onQueryTextClicked() {
        queryTextView.setImeVisibility(true);
    }

    /** The recognizer intent for this searchable, carrying its activity as the result target. */
    public Intent createVoiceAppSearchIntent(Intent base, SearchableInfo info) {
        Intent intent = new Intent(base);
        if (info.getSearchActivity() != null) {
            intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, info.getSearchActivity().flattenToShortString());
        }
        return intent;
    }
}
