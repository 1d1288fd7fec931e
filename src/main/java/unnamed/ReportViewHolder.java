package unnamed;

import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.R;

/**
 * One reported message: the report text (with clickable names) and the action view that the
 * adapter hides for reports made by a moderator.
 */
public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final TextView messageView;
    public final View actionView;

    public ReportViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        messageView = view.findViewById(R.id.msgText);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
        // The names in the text carry click spans, which need the link movement method.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        actionView = view.findViewById(R.id.reportAction);
    }
}
