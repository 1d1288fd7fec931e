package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A chat message row whose message holds a link: the message bubble plus the link preview (image
 * and title) under it. ChatFragment.createViewHolder fills the views.
 */
public final class ChatInputHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView textView;
    public View bgLayout;
    public TextView linkText;
    public ImageView linkImage;
    public LinearLayout linkLayout;

    public ChatInputHolder(View itemView) {
        super(itemView);
    }
}
