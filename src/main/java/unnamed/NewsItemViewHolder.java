/*
 * Holds the container and four text views of a news list row and styles them once, when created:
 * sizes scale a shared base text size and colors come from the fragment's activity.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvaria.ffm2.R;

public final class NewsItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final LinearLayout parent;

    public final TextView title;

    public final TextView pubDate;

    public final TextView description;

    public final TextView source;

    public NewsItemViewHolder(MultiTypeAdapter2 multiTypeAdapter2, View view) {
        super(view);
        this.parent = (LinearLayout) view.findViewById(R.id.parent);
        this.title = (TextView) view.findViewById(R.id.title);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so sizes are raw pixels; with a base of 40 the
        // title is 44, the description 36, and the date and source 32.
        this.title.setTextSize(0, AppDataStore.baseTextSize * 1.1f);
        // The adapter's source must be a NewsRssFragment, or this cast throws.
        NewsRssFragment newsRssFragment = (NewsRssFragment) multiTypeAdapter2.source;
        // The title takes the accent color, and the other three views take the action color; both
        // are color resource ids resolved through the activity.
        this.title.setTextColor(newsRssFragment.activity.getColor(AppDataStore.accentColor));
        this.pubDate = (TextView) view.findViewById(R.id.pubDate);
        this.pubDate.setTextSize(0, AppDataStore.baseTextSize * 0.8f);
        this.pubDate.setTextColor(newsRssFragment.activity.getColor(AppDataStore.actionColorRes));
        this.description = (TextView) view.findViewById(R.id.description);
        this.description.setTextSize(0, AppDataStore.baseTextSize * 0.9f);
        this.description.setTextColor(newsRssFragment.activity.getColor(AppDataStore.actionColorRes));
        this.source = (TextView) view.findViewById(R.id.source);
        this.source.setTextSize(0, AppDataStore.baseTextSize * 0.8f);
        this.source.setTextColor(newsRssFragment.activity.getColor(AppDataStore.actionColorRes));
    }
}
