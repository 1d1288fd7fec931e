package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * The button of a league id form (kind 1). An empty id shows an error and keeps focus. Otherwise
 * the keyboard closes and, 100 ms later, the callback gets the id and the league type ("h2h" when
 * head to head is picked, else "classic").
 */
public final class LeagueFindClickListener implements View.OnClickListener {
    public final byte kind;
    public final TextView idField;
    public final TextInputLayout idLayout;
    public final ActivityMain activity;
    public final SliderCallback callback;
    public final AutoCompleteTextView typeField;

    public LeagueFindClickListener(TextView idField, TextInputLayout idLayout, ActivityMain activity, SliderCallback callback, AutoCompleteTextView typeField, byte kind) {
        this.kind = kind;
        this.idField = idField;
        this.idLayout = idLayout;
        this.activity = activity;
        this.callback = callback;
        this.typeField = typeField;
    }

    @Override
    public final void onClick(View view) {
        String id = idField.getText().toString();
        if (TextUtils.isEmpty(id)) {
            idLayout.setError(activity.getString(R.string.common_error_empty_field));
            idLayout.requestFocus();
            return;
        }
        String type = typeField.getText().toString().equals(activity.getString(R.string.fixtures_tab_head_to_head)) ? "h2h" : "classic";
        AppUiUtils.hideKeyboardIfShown(activity);
        new Handler().postDelayed(() -> callback.onValue(new String[]{id, type}), 100);
    }
}
