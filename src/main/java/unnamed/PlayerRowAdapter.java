/*
 * Supplies the views of a player table in one of two modes chosen by viewType: 0 serves a
 * PriceChangesView, and any other value serves a TransferListView. Each method casts container to
 * the matching class. Holder creation and binding come in pairs that must agree: createViewHolder
 * with bindViewHolder for data cells, createFooterHolder with bindViewHolderAt for column headers,
 * and inflateHolder with updateViewHolder for player row headers. createTitleView builds the
 * corner label. Text and styling come from player JSONObjects, shared sizes and colors in
 * AppDataStore, and sort and team state held by the container.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PlayerRowAdapter extends TableAdapterBase {
    /**
     * 0 selects price-changes mode and every other value selects transfer mode. The container must
     * be of the matching class, or the casts throw ClassCastException.
     */
    public final byte viewType;
    public final FrameLayout container;

    public PlayerRowAdapter(FrameLayout frameLayout, byte b) {
        super();
        this.viewType = b;
        this.container = frameLayout;
    }

    @Override // unnamed.TableAdapterBase
    public final int heightFor(int i) {
        // Returns the input unchanged in every mode, since the switch has only one path.
        switch (this.viewType) {
            case 0:
            default:
                return i;
        }
    }

    @Override // unnamed.TableAdapterBase
    public final void bindViewHolder(TableViewHolder holder, Object obj) {
        boolean z;
        boolean z2;
        switch (this.viewType) {
            // Price-changes cell. The value is an Object[] holding the player JSONObject and an
            // Integer column index. The index picks the text and, for columns 0, 1, 2 and 8, a
            // colored badge style.
            case 0:
                ValueHolder valueHolder = (ValueHolder) obj;
                CellHolder cellHolder = (CellHolder) holder;
                Object[] objArr = (Object[]) valueHolder.value;
                JSONObject jSONObject = (JSONObject) objArr[0];
                int intValue = (Integer) objArr[1];
                TextView textView = cellHolder.text;
                PriceChangesView priceChangesView = (PriceChangesView) this.container;
                SparseArray sparseArray = priceChangesView.picksByElement;
                Context context = priceChangesView.activity;
                // Stays a dash when data is missing: a transferNet of 0 in column 3, or no pick
                // for the player in columns 5 and 6. Indexes above 10 get an empty string instead.
                CharSequence charSequence2 = "-";
                switch (intValue) {
                    case 0:
                        charSequence2 = PriceChangesView.statusText(context, jSONObject);
                        break;
                    case 1:
                        charSequence2 = PriceChangesView.priceChangePercentText(jSONObject);
                        break;
                    case 2:
                        // Only the first projection is read. A missing array or a missing first
                        // entry passes null to formatPercent alongside projectedPercent.
                        JSONArray optJSONArray = jSONObject.optJSONArray("price_change_projections");
                        JSONObject projection;
                        if (optJSONArray != null) {
                            projection = optJSONArray.optJSONObject(0);
                        } else {
                            projection = null;
                        }
                        charSequence2 = PriceChangesView.formatPercent(projection != null ? projection.optString("projected_percent") : null, PriceChangesView.projectedPercent(jSONObject));
                        break;
                    case 3:
                        // The sign of the net transfer figure picks the arrow icon, the color and
                        // the trend text.
                        int transferNet = PriceChangesView.transferNet(jSONObject);
                        if (transferNet != 0) {
                            int color;
                            int iconRes;
                            if (transferNet > 0) {
                                color = AppDataStore.positiveBgColorRes;
                                iconRes = R.drawable.ic_league_up;
                            } else {
                                color = AppDataStore.negativeBgColorRes;
                                iconRes = R.drawable.ic_league_down;
                            }
                            // A one-character placeholder "X" carries a CustomSpan that wraps the
                            // icon, which is created with factor 0.6f. A space and the trend word
                            // follow it.
                            CustomSpan[] spans = new CustomSpan[1];
                            DrawableUtils icon = DrawableUtils.create(0.6f, iconRes, color, context);
                            StyledTextBuilder appendStyled = new StyledTextBuilder();
                            charSequence2 = appendStyled;
                            spans[0] = new CustomSpan(new CallbackDispatcher(icon, (byte) 6));
                            appendStyled.appendStyled("X", spans);
                            appendStyled.appendText(" ");
                            appendStyled.appendText(context.getString(transferNet > 0 ? R.string.price_changes_trend_up : R.string.price_changes_trend_down));
                        }
                        break;
                    case 4:
                        charSequence2 = AppUiUtils.insertDecimalPoint(jSONObject.optString("now_cost"), true, true);
                        break;
                    case 5:
                        // picksByElement is keyed by the player's id. Column 5 shows the purchase
                        // price and column 6 the selling price of that pick, both formatted
                        // through insertDecimalPoint.
                        JSONObject jSONObject2 = (JSONObject) sparseArray.get(jSONObject.optInt("id"));
                        if (jSONObject2 != null) {
                            charSequence2 = AppUiUtils.insertDecimalPoint(Integer.toString(jSONObject2.optInt("purchase_price")), true, true);
                            break;
                        }
                        break;
                    case 6:
                        JSONObject jSONObject3 = (JSONObject) sparseArray.get(jSONObject.optInt("id"));
                        if (jSONObject3 != null) {
                            charSequence2 = AppUiUtils.insertDecimalPoint(Integer.toString(jSONObject3.optInt("selling_price")), true, true);
                            break;
                        }
                        break;
                    case 7:
                        // A missing changed_at_millis gives 0, which is formatted as the epoch
                        // instant rather than shown as a dash.
                        long changedAt = jSONObject.optLong("changed_at_millis");
                        charSequence2 = AppUiUtils.formatDate("dd MMM yyyy", new Date(changedAt));
                        break;
                    case 8:
                        // The sign comes from charSequence2: "+" for a rise, "" for no change, or
                        // the initial "-" left in place for a fall, followed by the formatted
                        // absolute value. For costChange -3 the result is "-" plus the formatted
                        // "3". For 0 it is just the formatted "0".
                        int costChange = PriceChangesView.costChange(jSONObject);
                        StringBuilder sb = new StringBuilder();
                        if (costChange > 0) {
                            charSequence2 = "+";
                        } else if (costChange >= 0) {
                            charSequence2 = "";
                        }
                        sb.append((Object) charSequence2);
                        charSequence2 = AppUiUtils.insertDecimalPoint(Integer.toString(Math.abs(costChange)), true, true);
                        sb.append((Object) charSequence2);
                        charSequence2 = sb.toString();
                        break;
                    case 9:
                        charSequence2 = AppUiUtils.insertDecimalPoint(jSONObject.optString("cost_before"), true, true);
                        break;
                    case 10:
                        charSequence2 = AppUiUtils.insertDecimalPoint(jSONObject.optString("cost_after"), true, true);
                        break;
                    default:
                        charSequence2 = "";
                        break;
                }
                textView.setText(charSequence2);
                // Caps the text width at the column width minus one padding unit.
                textView.setMaxWidth(PriceChangesView.columnWidth(intValue) - AppDataStore.padding);
                // Badge columns pick a category as follows. Column 0 uses priceChangeCategory,
                // columns 1 and 2 use likelihoodCategory, and column 8 maps a rise, fall or no
                // change to 1, 5 or 3. The category picks both the rounded fill color and a
                // contrasting text color.
                if (intValue == 0 || intValue == 1 || intValue == 2 || intValue == 8) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    int i;
                    if (intValue == 0) {
                        i = PriceChangesView.priceChangeCategory(jSONObject);
                    } else if (intValue != 8) {
                        i = PriceChangesView.likelihoodCategory(jSONObject);
                    } else if (PriceChangesView.costChange(jSONObject) > 0) {
                        i = 1;
                    } else if (PriceChangesView.costChange(jSONObject) < 0) {
                        i = 5;
                    } else {
                        i = 3;
                    }
                    textView.setTextColor(AppUiUtils.getContrastColor(i));
                    textView.setBackground(AppUiUtils.createRoundedBackground(textView, AppUiUtils.getTeamDiffColor(i)));
                    int i2 = AppDataStore.padding;
                    textView.setPadding(i2, 0, i2, 0);
                    return;
                }
                // Plain cells set color, background and padding again, so a holder earlier bound
                // as a badge keeps none of that style. Their padding is half the badge padding.
                textView.setTextColor(context.getColor(AppDataStore.actionColorRes));
                textView.setBackground(null);
                int i3 = AppDataStore.padding / 2;
                textView.setPadding(i3, 0, i3, 0);
                return;
            default:
                // Transfer-list cell. The value is an Object[] holding the player JSONObject and
                // prepared text. Alpha is changed only when filterType is 1: 0.6 for ids found in
                // myTeamPlayers and 1.0 otherwise.
                StatCellItem statCellItem = (StatCellItem) obj;
                CellTextHolder cellTextHolder = (CellTextHolder) holder;
                Object[] objArr2 = (Object[]) statCellItem.value;
                JSONObject jSONObject4 = (JSONObject) objArr2[0];
                CharSequence charSequence3 = (CharSequence) objArr2[1];
                TextView textView2 = cellTextHolder.text;
                textView2.setText(charSequence3);
                TransferListView transferListView = (TransferListView) this.container;
                // The loop compares each CellData.elementId with the player's id and stops at the
                // first match. An empty list leaves the cell fully opaque.
                if (transferListView.filterType == 1) {
                    int optInt = jSONObject4.optInt("id");
                    ArrayList arrayList = transferListView.myTeamPlayers;
                    Iterator it = arrayList.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            if (((CellData) it.next()).elementId == optInt) {
                                z2 = true;
                                break;
                            }
                        } else {
                            z2 = false;
                            break;
                        }
                    }
                    // players already in the team are dimmed
                    holder.itemView.setAlpha(z2 ? 0.6f : 1.0f);
                    return;
                }
                return;
        }
    }

    @Override // unnamed.TableAdapterBase
    public final void bindViewHolderAt(TableViewHolder holder, Object obj, int i) {
        // Headers default to UNSORTED. Only the header matching the highlighted or selected column
        // shows the container's sortOrder.
        SortDirection sortDirection = SortDirection.UNSORTED;
        switch (this.viewType) {
            case 0:
                ColumnHeaderItem columnHeaderItem = (ColumnHeaderItem) obj;
                ColumnHeaderHolder columnHeaderHolder = (ColumnHeaderHolder) holder;
                String title = (String) columnHeaderItem.value;
                columnHeaderHolder.text.setText(PriceChangesView.wrapText(title));
                PriceChangesView priceChangesView = (PriceChangesView) this.container;
                SortableTextView sortableTextView = columnHeaderHolder.text;
                // Compares the highlighted column with the column id at position i in columnsOf.
                // The last argument to updateSortHeader is true when the highlighted column is not
                // the sort column.
                if (PriceChangesView.highlightedColumnOf(priceChangesView) == PriceChangesView.columnsOf(priceChangesView)[i]) {
                    sortDirection = priceChangesView.sortOrder;
                }
                priceChangesView.updateSortHeader(sortableTextView, sortDirection, PriceChangesView.highlightedColumnOf(priceChangesView) != priceChangesView.sortColumn);
                // The title's newlines become spaces, so a two-line header is read as one phrase.
                AccessibilityUtils.setContentDescription(sortableTextView, title.replace('\n', ' '));
                return;
            default:
                StatHeaderItem statHeaderItem = (StatHeaderItem) obj;
                HeaderTextHolder headerTextHolder = (HeaderTextHolder) holder;
                headerTextHolder.text.setText((CharSequence) statHeaderItem.value);
                TransferListView transferListView = (TransferListView) this.container;
                TextView textView = headerTextHolder.text;
                // selectedStatIndex is static, so one selection applies to every TransferListView.
                // A content description is set only when the header item supplies one.
                if (TransferListView.selectedStatIndex == i) {
                    sortDirection = transferListView.sortOrder;
                }
                transferListView.applySortIndicator(textView, sortDirection);
                String description = statHeaderItem.description;
                if (description != null) {
                    AccessibilityUtils.setContentDescription(textView, description);
                    return;
                }
                return;
        }
    }

    @Override // unnamed.TableAdapterBase
    public final void updateViewHolder(TableViewHolder holder, Object obj) {
        boolean z;
        switch (this.viewType) {
            case 0:
                // Price-changes mode expects the RowHeaderItem to also be a ValueHolder that holds
                // the player JSONObject. Transfer mode repeats the filterType 1 dimming from
                // bindViewHolder so the name column matches the stat cells.
                PlayerRowHolder playerRowHolder = (PlayerRowHolder) holder;
                JSONObject jSONObject = (JSONObject) ((ValueHolder) ((RowHeaderItem) obj)).value;
                TransferListView.bindPlayerView(playerRowHolder.nameText, playerRowHolder.icon1, playerRowHolder.icon2, playerRowHolder.icon3, jSONObject, true);
                return;
            default:
                PlayerRowItem playerRowItem = (PlayerRowItem) obj;
                StatRowHolder statRowHolder = (StatRowHolder) holder;
                JSONObject jSONObject2 = (JSONObject) playerRowItem.value;
                TransferListView transferListView = (TransferListView) this.container;
                if (transferListView.filterType == 1) {
                    int optInt = jSONObject2.optInt("id");
                    ArrayList arrayList = transferListView.myTeamPlayers;
                    z = false;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        if (((CellData) it.next()).elementId == optInt) {
                            z = true;
                            break;
                        }
                    }
                    holder.itemView.setAlpha(z ? 0.6f : 1.0f);
                }
                TransferListView.bindPlayerView(statRowHolder.nameText, statRowHolder.icon1, statRowHolder.icon2, statRowHolder.icon3, jSONObject2, true);
                return;
        }
    }

    @Override // unnamed.TableAdapterBase
    public final TableViewHolder createViewHolder() {
        switch (this.viewType) {
            case 0:
                // createCell sets LinearLayout params, which are replaced here by FrameLayout
                // params (wrap content, gravity 17) because the cell sits inside a FrameLayout.
                // The outer FrameLayout takes the header height.
                SortableTextView createCell = createCell();
                createCell.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, 17));
                createCell.setMaxLines(2);
                // Autosize runs from 60% to 100% of baseTextSize, cast to int. With baseTextSize
                // 30 the range is 18 to 30.
                TextViewUtils.applyAutoSize(createCell, (int) (AppDataStore.baseTextSize * 0.6f), (int) AppDataStore.baseTextSize);
                PriceChangesView priceChangesView = (PriceChangesView) this.container;
                FrameLayout frameLayout = new FrameLayout(priceChangesView.getContext());
                frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, priceChangesView.headerHeight));
                frameLayout.addView(createCell);
                return new CellHolder(frameLayout);
            default:
                TextView createTextCell = createTextCell();
                return new CellTextHolder(createTextCell);
        }
    }

    @Override // unnamed.TableAdapterBase
    public final TableViewHolder createFooterHolder() {
        // These holders are the ColumnHeaderHolder and HeaderTextHolder that bindViewHolderAt
        // casts to, so both switches must stay in step with viewType.
        switch (this.viewType) {
            case 0:
                SortableTextView createCell = createCell();
                // A height of -1 makes headers fill the parent's height. Text is bold, sized to
                // baseUnit in pixels (unit 0), and limited to two lines ending in an ellipsis.
                createCell.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
                AppUiUtils.applyBackground(createCell, AppDataStore.secondaryContainerColorRes, 1, true);
                createCell.setTypeface(createCell.getTypeface(), 1);
                createCell.setTextSize(0, ((PriceChangesView) this.container).baseUnit);
                createCell.setLines(2);
                createCell.setEllipsize(TextUtils.TruncateAt.END);
                return new ColumnHeaderHolder(createCell);
            default:
                // Transfer headers are kept to a single line instead of two.
                TextView createTextCell = createTextCell();
                createTextCell.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
                AppUiUtils.applyBackground(createTextCell, AppDataStore.secondaryContainerColorRes, 1, true);
                createTextCell.setTypeface(createTextCell.getTypeface(), 1);
                createTextCell.setSingleLine();
                return new HeaderTextHolder(createTextCell);
        }
    }

    @Override // unnamed.TableAdapterBase
    public final View createTitleView() {
        switch (this.viewType) {
            case 0:
                SortableTextView createCell = createCell();
                createCell.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                createCell.setBackgroundResource(AppDataStore.secondaryContainerColorRes);
                createCell.setTypeface(createCell.getTypeface(), 1);
                PriceChangesView priceChangesView = (PriceChangesView) this.container;
                createCell.setTextSize(0, priceChangesView.baseUnit);
                createCell.setLines(2);
                createCell.setEllipsize(TextUtils.TruncateAt.END);
                createCell.setGravity(19);
                int i = AppDataStore.padding;
                // Full padding on the left and half padding on the right.
                createCell.setPadding(i, 0, i / 2, 0);
                // playerHeaderText is assigned before updatePlayerHeader is called, so that call
                // can reach the new view.
                priceChangesView.playerHeaderText = createCell;
                priceChangesView.updatePlayerHeader();
                createCell.setOnClickListener(new NavigationClickListener(this, (byte) 27));
                return createCell;
            default:
                TextView createTextCell = createTextCell();
                createTextCell.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                createTextCell.setBackgroundResource(AppDataStore.secondaryContainerColorRes);
                createTextCell.setTypeface(createTextCell.getTypeface(), 1);
                createTextCell.setGravity(19);
                // Transfer mode shows a fixed label and sets no click listener.
                createTextCell.setText(((TransferListView) this.container).activity.getString(R.string.transfer_label_player));
                return createTextCell;
        }
    }

    @Override // unnamed.TableAdapterBase
    public final TableViewHolder inflateHolder(ViewGroup viewGroup) {
        switch (this.viewType) {
            case 0:
                // The layout is inflated without attaching, then given full width and the mode's
                // row height: headerHeight for price changes, rowHeight for transfers.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.player_row, viewGroup, false);
                inflate.setLayoutParams(new LinearLayout.LayoutParams(-1, ((PriceChangesView) this.container).headerHeight));
                PlayerRowHolder playerRowHolder = new PlayerRowHolder(inflate);
                TextView textView = playerRowHolder.nameText;
                textView.setTextSize(0, AppDataStore.baseTextSize);
                TransferListView.configureScrollingText(textView);
                return playerRowHolder;
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.player_row, viewGroup, false);
                inflate2.setLayoutParams(new LinearLayout.LayoutParams(-1, ((TransferListView) this.container).rowHeight));
                StatRowHolder statRowHolder = new StatRowHolder(inflate2);
                TextView textView2 = statRowHolder.nameText;
                textView2.setTextSize(0, AppDataStore.baseTextSize);
                TransferListView.configureScrollingText(textView2);
                return statRowHolder;
        }
    }

    /**
     * Valid only in price-changes mode, since it casts container to PriceChangesView. All three
     * creation methods use it in that mode.
     */
    public final SortableTextView createCell() {
        PriceChangesView priceChangesView = (PriceChangesView) this.container;
        SortableTextView sortableTextView = new SortableTextView(priceChangesView.getContext(), null);
        sortableTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, priceChangesView.headerHeight));
        sortableTextView.setGravity(17);
        sortableTextView.setTextSize(0, AppDataStore.baseTextSize);
        int i = AppDataStore.padding / 2;
        sortableTextView.setPadding(i, 0, i, 0);
        sortableTextView.setTextColor(priceChangesView.getContext().getColor(AppDataStore.actionColorRes));
        return sortableTextView;
    }

    /**
     * Transfer-mode counterpart of createCell: a plain TextView at rowHeight with full horizontal
     * padding instead of half.
     */
    public final TextView createTextCell() {
        TransferListView transferListView = (TransferListView) this.container;
        TextView textView = new TextView(transferListView.getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(-2, transferListView.rowHeight));
        textView.setGravity(17);
        textView.setTextSize(0, AppDataStore.baseTextSize);
        int i = AppDataStore.padding;
        textView.setPadding(i, 0, i, 0);
        textView.setTextColor(transferListView.getContext().getColor(AppDataStore.actionColorRes));
        return textView;
    }
}
