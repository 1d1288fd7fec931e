/*
 * Validates the add/edit feed form when its button is clicked. The name must be non-blank, and the
 * URL must be non-blank, well-formed and, for a new feed only, absent from both the app-defined
 * and the user-defined feed lists. Tags are optional but must parse. Each failing field gets an
 * error and requests focus, and each passing URL or tags field gets its example hint back. Only
 * when every check passes is the keyboard hidden and an RssFeedValidator started on the thread
 * pool, with a TaskCallbackHolder carrying the entered values and the feed being edited.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.R;

import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Click listener that validates a news feed's name, URL and tags.
 */
public final class AddFeedClickListener implements View.OnClickListener {
	public final TextInputEditText nameField;
	public final TextInputEditText urlField;
	public final TextInputEditText tagsField;
	public final NewsRssFragment fragment;
	public final TextInputLayout nameLayout;
	public final TextInputLayout urlLayout;
	public final JSONObject existingFeed;
	public final TextInputLayout tagsLayout;
	
	public AddFeedClickListener(NewsRssFragment fragment, TextInputEditText nameField, TextInputEditText urlField, TextInputEditText tagsField, TextInputLayout nameLayout, TextInputLayout urlLayout, JSONObject existingFeed, TextInputLayout tagsLayout) {
		this.fragment = fragment;
		this.nameField = nameField;
		this.urlField = urlField;
		this.tagsField = tagsField;
		this.nameLayout = nameLayout;
		this.urlLayout = urlLayout;
		this.existingFeed = existingFeed;
		this.tagsLayout = tagsLayout;
	}
	
	@Override
	public void onClick(View v) {
		String feedName = nameField.getText().toString().trim();
		String feedUrl = urlField.getText().toString().trim();
		String feedTags = tagsField.getText().toString().trim();
		// Checks do not stop at the first failure, so all fields show their errors together.
		// Because each failing field calls requestFocus, the last failing one in name, URL, tags
		// order keeps the focus.
		boolean error = false;
		
		// Validate feed name (must not be blank)
		if (TextUtils.isEmpty(feedName)) {
			nameLayout.setError(fragment.getString(R.string.common_error_empty_field));
			nameLayout.requestFocus();
			error = true;
		} else {
			AppUiUtils.clearError(nameLayout);
		}
		
		// Validate feed URL (must not be blank, valid URL format, must not have been added before)
		if (TextUtils.isEmpty(feedUrl)) {
			urlLayout.setError(fragment.getString(R.string.common_error_empty_field));
			urlLayout.requestFocus();
			error = true;
		} else if (!Pattern.compile("^(http://www\\.|https://www\\.|http://|https://)?[a-z0-9]+([\\-.][a-z0-9]+)*\\.[a-z]{2,5}(:[0-9]{1,5})?(/.*)?$").matcher(feedUrl).find()) {
			urlLayout.setError(fragment.getString(R.string.common_error_invalid_url));
			urlLayout.requestFocus();
			error = true;
		} else if (existingFeed == null) {
			// Check if feed with same URL has been added before
			boolean duplicate = false;
			// Reached only when existingFeed is null; when a feed is being edited, no duplicate
			// search is made.
			JSONArray feedListAppDefined = AppDataStore.getNewsRssJson(fragment.activity);
			for (int i = 0; i < feedListAppDefined.length(); i++) {
				if (feedListAppDefined.optJSONObject(i).optString("url").equalsIgnoreCase(feedUrl)) { // Found a feed with same URL
					urlLayout.setError(fragment.getString(R.string.news_error_url_already_added));
					urlLayout.requestFocus();
					duplicate = true;
					break;
				}
			}
			
			if (!duplicate) {
				JSONArray feedListUserDefined = AppDataStore.instance.getCustomNewsRss();
				for (int i = 0; i < feedListUserDefined.length(); i++) {
					if (feedListUserDefined.optJSONObject(i).optString("url").equalsIgnoreCase(feedUrl)) { // Found a feed with same URL
						urlLayout.setError(fragment.getString(R.string.news_error_url_already_added));
						urlLayout.requestFocus();
						duplicate = true;
						break;
					}
				}
			}
			
			if (duplicate) {
				error = true;
			} else {
				urlLayout.setHelperText(fragment.getString(R.string.news_hint_url_example));
			}
		} else {
			urlLayout.setHelperText(fragment.getString(R.string.news_hint_url_example));
		}
		
		// Validate category tags (may be blank, must not be malformed)
		if (!TextUtils.isEmpty(feedTags)) {
			// A null result from splitToJsonArray marks the tag text as malformed.
			if (AppDataStore.splitToJsonArray(feedTags) == null) {
				tagsLayout.setError(fragment.getString(R.string.news_error_malformed_tags));
				tagsLayout.requestFocus();
				error = true;
			} else {
				tagsLayout.setHelperText(fragment.getString(R.string.news_hint_tags_example));
			}
		} else {
			tagsLayout.setHelperText(fragment.getString(R.string.news_hint_tags_example));
		}
		
		// Validate the feed in the background if all fields are valid
		if (!error) {
			AppUiUtils.hideKeyboard(fragment.activity, urlLayout);
			// The background check gets the trimmed URL, and its callback receives the name, URL,
			// tags and existingFeed to use when it completes.
			new RssFeedValidator(fragment, urlLayout, feedUrl, new TaskCallbackHolder(fragment, feedUrl, feedName, feedTags, existingFeed)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
}
