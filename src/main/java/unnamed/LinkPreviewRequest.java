package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * What a LinkPreviewTask reports back to: the row to fill, the preview cache and the url the
 * preview is stored under.
 */
public final class LinkPreviewRequest {
    public RecyclerView.ViewHolder holder;
    public HashMap previews;
    public String url;
}
