/*
 * One RecyclerView adapter serves six list screens, and the mode byte chooses which one. Each
 * callback switches on mode, casts owner to the matching screen type and reads that screen's list.
 * Modes 0 and 2 show chat messages, mode 1 shows prebuilt pages, mode 3 shows friend requests with
 * section headers, mode 4 shows reported messages, and every other mode shows transfer-list player
 * rows. For each mode, getItemViewType and onCreateViewHolder use the same view type numbers.
 * onBindViewHolder then fills the holder from the item at that position in the owner's list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatData;
import com.melvaria.ffm2.models.ChatDataPrivate;
import com.melvaria.ffm2.models.ChatFriendRequest;
import com.melvaria.ffm2.models.ChatReportData;

import java.util.List;

import org.json.JSONObject;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Screen whose data backs the adapter. Its runtime type must match mode, or the casts below
     * throw ClassCastException.
     */
    public final Object owner;
    /**
     * 0 is the chat fragment, 1 the page host, 2 the chat view, 3 the request list and 4 the
     * reports view; any other value means the transfer list.
     */
    public final byte mode;

    public MultiTypeAdapter(Object object, byte mode) {
        this.mode = mode;
        this.owner = object;
    }

    @Override
    public final int getItemCount() {
        switch(mode) {
            case 0:
                ChatFragment fragment = (ChatFragment) this.owner;
                return fragment.listItems.size();

            case 1:
                PageHost pageHost = (PageHost) this.owner;
                return pageHost.pages.size();

            case 2:
                ChatView chatView = (ChatView) this.owner;
                return chatView.items.size();

            case 3:
                RequestListHolder requestList = (RequestListHolder) this.owner;
                return requestList.requests.size();

            case 4:
                ReportedMessagesView reportsView = (ReportedMessagesView) this.owner;
                return reportsView.reportItems.size();

            default:
                TransferListView transferList = (TransferListView) this.owner;
                return transferList.filteredElements.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        switch(mode) {
            case 5:
                return position;

            default:
                return super.getItemId(position);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch(mode) {
            case 0:
                ChatFragment fragment = (ChatFragment)this.owner;
                ChatData message = (ChatData)fragment.listItems.get(position);
                // A message whose text contains a URL gets view type 1, otherwise 0.
                // ChatFragment.createViewHolder receives this number later.
                return !TextUtils.isEmpty(ChatFragment.extractFirstUrl(message.getMsg())) ? 1 : 0;

            case 1:
                // Each page is its own view type, and onCreateViewHolder uses that number as the
                // index into pages.
                return position;

            case 2:
                ChatView chatView = (ChatView)this.owner;

                List items = chatView.items;

                String msg;

                // Private chats hold ChatDataPrivate items and other channels hold ChatData. Both
                // then go through the same URL test to get type 1 or 0.
                if(chatView.chatType == ChatChannel.PRIVATE) {
                    msg = ((ChatDataPrivate) items.get(position)).getMsg();
                } else {
                    msg = ((ChatData) items.get(position)).getMsg();
                }

                return !TextUtils.isEmpty(ChatFragment.extractFirstUrl(msg)) ? 1 : 0;

            case 3:
                RequestListHolder requestList = (RequestListHolder) this.owner;
                // A row whose userName is one of the two section labels is a header (type 0), and
                // any other request is type 1. For example, a row named "Friend Requests" gets
                // type 0.
                return !"Friend Requests".equals(((ChatFriendRequest) requestList.requests.get(position)).userName) && !"Sent Friend Requests".equals(((ChatFriendRequest)requestList.requests.get(position)).userName) ? 1 : 0;
        }

        // Reports and transfer rows fall through to the adapter's default view type of 0, so each
        // of those modes uses a single row layout.
        return super.getItemViewType(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(mode) {
            case 0:
                ChatFragment fragment = (ChatFragment)this.owner;

                ChatData message = (ChatData)fragment.listItems.get(position);

                // Modes 0 and 2 share binding through ChatFragment.bindMessage. They differ only
                // in where the activity, task list, preview map, containsMessage result and room
                // come from.
                ChatFragment.bindMessage(fragment.getHostActivity(), holder, message, fragment.pendingTasks, fragment.linkPreviews, fragment.containsMessage(message), fragment.currentRoom);

                break;

            case 1:
                // Page rows need no binding, because each holder wraps an already built PageView.
                break;

            case 2:
                ChatView chatView = (ChatView)this.owner;
                ChatData item = chatView.getItem(position);
                ChatFragment.bindMessage(chatView.activity, holder, item, chatView.loaderTasks, chatView.userMap, chatView.containsMessage(item), chatView.chatType);
                break;

            case 3:
                RequestListHolder requestList = (RequestListHolder) this.owner;

                ChatFriendRequest friendRequest = (ChatFriendRequest)requestList.requests.get(position);

                // The holder class, chosen by view type in onCreateViewHolder, tells whether this
                // row is a section header or a request.
                if(holder instanceof RequestHeaderViewHolder) {
                    ((RequestHeaderViewHolder)holder).titleView.setText(friendRequest.userName);
                } else if(holder instanceof FriendRequestViewHolder) {
                    FriendRequestViewHolder friendRequestVH = (FriendRequestViewHolder)holder;

                    StyledTextBuilder requestText = new StyledTextBuilder(friendRequest.userName);
                    // The team name goes on a second line at 90% size in the accent colour.
                    requestText.appendStyled("\n" + friendRequest.teamName, SpanFactory.relativeSize(0.9f), SpanFactory.foregroundColor(requestList.getContext().getColor(AppDataStore.accentColor)));
                    friendRequestVH.nameView.setText(requestText);

                    // Sent requests hide the approve button (8 is View.GONE) and received ones
                    // show it (0 is View.VISIBLE). Both cases are set because holders are reused
                    // for different rows.
                    if(friendRequest.sent) {
                        friendRequestVH.approveButton.setVisibility(8);
                    } else {
                        friendRequestVH.approveButton.setVisibility(0);
                    }
                }

                break;

            case 4:
                ReportViewHolder reportHolder = (ReportViewHolder)holder;
                ReportedMessagesView reportsView = (ReportedMessagesView)this.owner;

                Context ctx = reportsView.activity;

                ChatReportData reportData = (ChatReportData)reportsView.reportItems.get(position);

                StyledTextBuilder reportText = new StyledTextBuilder();

                // Channel suffix for the header line. It stays empty for a chat type outside the
                // five listed.
                String str = "";

                if(reportData.chatType == ChatChannel.ENGLISH) {
                    str = " in English Chat";
                } else if(reportData.chatType == ChatChannel.GLOBAL) {
                    str = " in Global Chat";
                } else if(reportData.chatType == ChatChannel.INVITES) {
                    str = " in League Invites";
                } else if(reportData.chatType == ChatChannel.PRIVATE) {
                    str = " in Private Chat";
                } else if(reportData.chatType == ChatChannel.LEAGUE) {
                    str = " in League Chat";
                }

                reportText.appendText(ctx.getString(R.string.reports_label_reported_by));

                // The reporter's name is clickable only when the screen sits in ActivityMain. Its
                // handler gets mode 0; the reported user's name below gets mode 1.
                if(ctx instanceof ActivityMain) {
                    reportText.appendStyled(reportData.reportedByName, SpanFactory.clickable(new ReportClickHandler(this, reportData, (byte)0)));
                } else {
                    reportText.appendText(reportData.reportedByName);
                }

                reportText.appendText(str);
                // Bold and 70% size cover the whole header line built so far: the label, the
                // reporter and the channel suffix.
                reportText.applySpans(0, reportText.length(), SpanFactory.bold(), SpanFactory.relativeSize(0.7f));

                if(ctx instanceof ActivityMain) {
                    reportText.appendStyled(StringFormatter.concat("\n", reportData.userName), SpanFactory.bold(), SpanFactory.clickable(new ReportClickHandler(this, reportData, (byte)1)));
                } else {
                    reportText.appendStyled(StringFormatter.concat("\n", reportData.userName), SpanFactory.bold());
                }

                // The sign of the stored time is dropped before the date checks.
                long time = Math.abs(reportData.time);

                StringBuilder timeText = new StringBuilder();

                // Example of the next check: a report at 23:00 yesterday plus 86,400,000 ms (24
                // hours) becomes 23:00 today.
                if(DateUtils.isToday(time)) {
                    timeText.append(ctx.getString(R.string.reports_label_today_at));
                    timeText.append(AppUiUtils.formatTime(time));
                } else if(DateUtils.isToday(time + 86400000L)) {
                    // One day later is today, so the report is from yesterday.
                    timeText.append(ctx.getString(R.string.reports_label_yesterday_at));
                    timeText.append(AppUiUtils.formatTime(time));
                } else {
                    timeText.append("  ");
                    timeText.append(AppUiUtils.formatSmartDate(time));
                }

                reportText.appendStyled(timeText, SpanFactory.relativeSize(0.7f));
                reportText.appendText("\n");
                reportText.appendText(reportData.msg);

                reportHolder.messageView.setText(reportText);

                // Reports filed by a moderator hide the action view and others show it. Both cases
                // are set so that reused holders are reset.
                if(ChatFragment.isModerator(reportData.reportedById)) {
                    reportHolder.actionView.setVisibility(8);
                } else {
                    reportHolder.actionView.setVisibility(0);
                }

                break;

            default:
                TransferRowViewHolder rowHolder = (TransferRowViewHolder)holder;

                TransferListView transferList = (TransferListView)this.owner;

                try {
                    JSONObject player = (JSONObject)transferList.filteredElements.get(position);

                    // Filter type 1 dims players already in myTeamPlayers. A row whose JSON id
                    // equals some CellData elementId gets alpha 0.6; the rest get 1.0.
                    if(transferList.filterType == 1) {
                        int playerId = player.optInt("id");

                        boolean containsId = false;

                        for(Object teamPlayer : transferList.myTeamPlayers) {
                            if(((CellData) teamPlayer).elementId == playerId) {
                                containsId = true;
                                break;
                            }
                        }

                        rowHolder.itemView.setAlpha(containsId ? 0.6f : 1.0f);
                    }

                    TransferListView.bindPlayerView(rowHolder.nameView, rowHolder.shirtView, rowHolder.dreamView, rowHolder.injuryView, player, false);

                    // The price column always shows stat definition 2. The last column shows the
                    // stat at the static selectedStatIndex, which all rows share.
                    rowHolder.priceView.setText(TransferListView.getStatValue(player, transferList.statDefinitions.optJSONObject(2)));
                    rowHolder.lastView.setText(TransferListView.getStatValue(player, transferList.statDefinitions.optJSONObject(TransferListView.selectedStatIndex)));

                    // Each bind sets a new listener carrying this row's position, replacing the
                    // one left from the holder's previous row.
                    AdapterClickListener clickListener = new AdapterClickListener(this, position, (byte)5);

                    rowHolder.itemView.setOnClickListener(clickListener);
                } catch(Exception e) {
                    e.printStackTrace();
                    break;
                }
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        switch(mode) {

            case 4:
                ReportViewHolder reportHolder = (ReportViewHolder)holder;
                super.onViewAttachedToWindow(reportHolder);
                reportHolder.messageView.setEnabled(false);
                reportHolder.messageView.setEnabled(true);
                break;

            default:
                super.onViewAttachedToWindow(holder);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch(mode) {
            case 0:
                ChatFragment fragment = (ChatFragment)this.owner;
                return ChatFragment.createViewHolder(parent, viewType, fragment);

            case 1:
                PageHost pageHost = (PageHost)this.owner;
                // viewType is the page index from getItemViewType, so the holder wraps the
                // existing PageView instead of inflating a new one.
                return new PageViewHolder((PageView)pageHost.pages.get(viewType));

            case 2:
                ChatView chatView = (ChatView)this.owner;
                return ChatFragment.createViewHolder(parent, viewType, chatView);

            case 3:
                RequestListHolder requestList = (RequestListHolder) this.owner;

                Context context = requestList.context;

                // Header rows are plain TextViews built in code. They are full width (-1) and wrap
                // their height (-2), with text at 1.2 times the base size in pixels (unit 0),
                // centred (17) and bold (1).
                if (viewType == 0) {
                    TextView textView = new TextView(context);
                    RequestHeaderViewHolder textVH = new RequestHeaderViewHolder(textView);
                    textVH.titleView = textView;
                    textView.setLayoutParams(new RecyclerLayoutParams(-1, -2));
                    textView.setTextSize(0, AppDataStore.baseTextSize * 1.2F);
                    textView.setTextColor(context.getColor(AppDataStore.actionColorRes));
                    textView.setGravity(17);
                    textView.setTypeface(textView.getTypeface(), 1);
                    return textVH;
                } else if (viewType == 1) {
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_friends_requests_item, parent, false);
                    // View type 1 inflates the request row layout, and the holder also receives
                    // this adapter.
                    return new FriendRequestViewHolder(this, itemView);
                }  else {
                    // Any other view type is reported through Assertions.reportError.
                    Assertions.reportError(StringFormatter.wrap(viewType, "there is no type that matches the type ", " + make sure your using types correctly"));
                }

                break;

            case 4:
                View reportView = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_item, parent, false);
                return new ReportViewHolder(this, reportView);

            default:
                TransferListView transferList = (TransferListView)this.owner;

                // Each transfer row is inflated at full width, with the owner's rowHeight as its
                // fixed height.
                int rowHeight = transferList.rowHeight;

                TableRow row = (TableRow)LayoutInflater.from(transferList.getContext()).inflate(R.layout.transferlist_item, parent, false);
                row.setLayoutParams(new FrameLayout.LayoutParams(-1, rowHeight));

                TransferRowViewHolder rowHolder = new TransferRowViewHolder(row);

                TextView nameView = (TextView)row.findViewById(R.id.nameTxt);
                rowHolder.nameView = nameView;

                nameView.setTextSize(0, AppDataStore.baseTextSize);

                TransferListView.configureScrollingText(nameView);

                rowHolder.shirtView = row.findViewById(R.id.shirtImg);
                rowHolder.injuryView = row.findViewById(R.id.injImg);
                // Injury and dream icons start hidden (8 is View.GONE) on each new row.
                rowHolder.injuryView.setVisibility(8);
                rowHolder.dreamView = row.findViewById(R.id.dreamImg);
                rowHolder.dreamView.setVisibility(8);
                rowHolder.priceView = row.findViewById(R.id.priceTxt);
                rowHolder.priceView.setTextSize(0, AppDataStore.baseTextSize);
                rowHolder.lastView = row.findViewById(R.id.lastTxt);
                rowHolder.lastView.setTextSize(0, AppDataStore.baseTextSize);

                return rowHolder;
        }

        return null;
    }
}
