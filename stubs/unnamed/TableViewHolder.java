// Stand-in for the table view library's view holder base (not served; merged into the original
// build under this name): holds one cell, column header or row header view of a table.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TableViewHolder extends RecyclerView.ViewHolder {
    public TableViewHolder(View itemView) {
        super(itemView);
    }
}
