package unnamed;

import android.widget.TableRow;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One player row of the compare view's player list.
 */
public final class TransferRowHolder extends RecyclerView.ViewHolder {
    public final TableRow row;

    public TransferRowHolder(TableRow row) {
        super(row);
        this.row = row;
    }
}
