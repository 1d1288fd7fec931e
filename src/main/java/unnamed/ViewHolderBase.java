/*
 * Abstract view holder that only passes its item view on to BaseViewHolder.
 */
package unnamed;

import android.view.View;

public abstract class ViewHolderBase extends BaseViewHolder {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
