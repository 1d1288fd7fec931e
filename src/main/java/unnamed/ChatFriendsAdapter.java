package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatFriends;

import java.util.ArrayList;

public final class ChatFriendsAdapter extends RecyclerView.Adapter implements Filterable {
    public final ChatFriendsPanel owner;

    public ChatFriendsAdapter(ChatFriendsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final Filter getFilter() {
        // A new filter object is created on every call.
        return new ChatFriendsFilter();
    }

    @Override
    public final int getItemCount() {
        // Reads the owner's list live, so the list must be updated before the adapter is notified.
        return this.owner.friends.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatFriendsViewHolder friendHolder = (ChatFriendsViewHolder) holder;
        ChatFriendsPanel ownerView = this.owner;
        ArrayList contacts = ownerView.friends;
        Context context = ownerView.context;
        ChatFriends friend = (ChatFriends) contacts.get(position);

        String userName = friend.userName;
        StyledTextBuilder text = new StyledTextBuilder(userName);

        // Moderators get a small styled suffix right after the name.
        if (ChatFragment.isModerator(friend._userId)) {
            text.appendStyled(context.getString(R.string.chat_label_mod_suffix),
                    SpanFactory.styleSpan(),
                    SpanFactory.relativeSizeSpan(0.8f),
                    SpanFactory.colorSpan(context.getColor(AppDataStore.positiveTextColorRes)));
        }

        String teamNameLocalized = friend.teamName;
        // The team name goes on its own line below, slightly smaller and accented.
        text.appendStyled("\n" + teamNameLocalized,
                SpanFactory.relativeSizeSpan(0.9f),
                SpanFactory.colorSpan(context.getColor(AppDataStore.accentColor)));

        TextView nameView = friendHolder.label;
        nameView.setText(text);

        Integer unreadCount = friend.unread;
        // A null count leaves the compound drawables as they are.
        if (unreadCount != null) {
            String unreadText = Integer.toString(unreadCount);
            // Zero clears the badge; any other count, negative included, is drawn as a trailing
            // badge.
            if (TextUtils.isEmpty(unreadText) || unreadText.equalsIgnoreCase("0")) {
                nameView.setCompoundDrawables(null, null, null, null);
            } else {
                // The badge is built from half the base text size.
                BadgeDrawable badge = new BadgeDrawable(
                        (float) (AppDataStore.baseTextSize / 2.0f),
                        1,
                        AppDataStore.negativeBgColorRes,
                        context);
                badge.setBadgeText(unreadText);
                nameView.setCompoundDrawables(null, null, badge, null);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context ctx = this.owner.context;
        TextView view = new TextView(ctx);
        // Item views are bare TextViews with the shared background applied.
        AppUiUtils.applyBackground(view, 0, 1, true);
        return new ChatFriendsViewHolder(this, view);
    }
}
