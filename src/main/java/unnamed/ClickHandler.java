/*
 * One click listener class serves several kinds of button. The byte kind picks a branch in
 * onClick, and the seven Object fields hold different things for each kind, cast back on every
 * click. Kinds 1, 2, 4 and 5 are fixed by their own constructors, while the general constructor
 * takes kind from its caller and is read as kind 0 (two fields checked, then a background
 * ActionTask) or kind 3 (four filter buttons plus a price slider). Kind 1 checks a minimum length
 * before a FavouriteTask, and kind 2 checks a typed confirmation word before a DeleteAccountTask.
 * Kind 4 toggles filter buttons built from a JSON array, and kind 5 toggles names in a selection
 * list.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ViewSettings;
import com.melvaria.ffm2.models.LoginData;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public final class ClickHandler implements View.OnClickListener
{
    /**
     * Selects the branch in onClick: 0, 1, 2, 3 and 5 have their own cases, and 4 or any other
     * value falls to default.
     */
    public final byte kind;
    /**
     * These Object fields carry a different role for each kind, and each case in onClick casts
     * them back, so a field given the wrong type for its kind fails with ClassCastException on the
     * first click.
     */
    public final Object list;
    public final Object context;
    public final View view;
    public final Object data;
    public final Object extra;
    public final KeyEvent.Callback callback;
    public final Object handlerData;

    /**
     * Kind 4: the selected-name list goes in context, the JSON entries in data, the four buttons
     * in list, the clicked button in view and the icon in callback, matching the casts in the
     * default case.
     */
    public ClickHandler(final ArrayList context, final JSONArray data, final BottomSheetActivity extra, final ArrayList list, final MaterialButton view, final ChipInfo handlerData, final ImageView callback) {
        this.kind = 4;
        this.context = context;
        this.data = data;
        this.extra = extra;
        this.list = list;
        this.view = view;
        this.handlerData = handlerData;
        this.callback = callback;
    }

    /**
     * Used for kinds 0 and 3. Parameter names do not match the fields they fill: list goes to
     * extra, linearLayout to data, data to list, extra to handlerData and handlerData to callback,
     * so when adding a caller, go by the assignments rather than the names.
     */
    public ClickHandler(final Object context, final Object list, final LinearLayout linearLayout, final View data, final View view, final TextView extra, final KeyEvent.Callback handlerData, final byte kind) {
        this.kind = kind;
        this.context = context;
        this.extra = list;
        this.data = linearLayout;
        this.list = data;
        this.view = view;
        this.handlerData = extra;
        this.callback = handlerData;
    }

    /**
     * Kind 1: list holds the AtomicBoolean that is handed on to TaskCallbackHolder.
     */
    public ClickHandler(final TextInputEditText view, final TextInputLayout data, final Activity context, final LoginData extra, final AtomicBoolean ab, final AppDialog callback, final SliderCallback handlerData) {
        this.kind = 1;
        this.view = view;
        this.data = data;
        this.context = context;
        this.extra = extra;
        this.list = ab;
        this.callback = callback;
        this.handlerData = handlerData;
    }

    /**
     * Kind 2: extra is the word the user must type to confirm, and list is the view passed to
     * DeleteAccountTask.
     */
    public ClickHandler(final ViewSettings context, final TextInputEditText view, final TextInputLayout data, final String extra, final AppDialog callback, final View list, final UserSettings handlerData) {
        this.kind = 2;
        this.context = context;
        this.view = view;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
        this.list = list;
        this.handlerData = handlerData;
    }

    /**
     * Used for the team buttons of the team filter, always as kind 5: the adapter passes 3, which
     * the general constructor already uses for the position buttons.
     */
    public ClickHandler(final IconButtonAdapter context, final ArrayList list, final String extra, final ChipInfo handlerData, final ImageView callback, final byte kind) {
        this.kind = 5;
        this.context = context;
        this.list = list;
        this.extra = extra;
        this.handlerData = handlerData;
        this.view = callback;
        this.data = null;
        this.callback = null;
    }

    @Override
    public final void onClick(final View view) {
        // The default label comes before case 3 but is chosen only when no case matches, so kind 4
        // and any unlisted kind land there.
        switch (this.kind) {
            case 5: {
                // A team button adds its team to the filter or takes it out again.
                final IconButtonAdapter adapter = (IconButtonAdapter)this.context;
                final ArrayList selectedNames = (ArrayList)this.list;
                final String name = (String)this.extra;
                // The list passed in by the adapter is changed in place: a name already present is
                // removed, otherwise it is added.
                if (selectedNames.contains(name)) {
                    selectedNames.remove(name);
                } else {
                    selectedNames.add(name);
                }
                ((ChipInfo)this.handlerData).onRefresh();
                adapter.notifyDataSetChanged();
                TransferListView.updateTeamFilterIcon((ImageView)this.view, selectedNames);
                return;
            }
            default: {
                // json must hold entries at indexes 0 to 3, and list2 must hold the four matching
                // buttons in the same order, because optJSONObject returns null past the end of
                // the array.
                final ArrayList list = (ArrayList)this.context;
                final JSONArray json = (JSONArray)this.data;
                final BottomSheetActivity bottomSheetActivity = (BottomSheetActivity)this.extra;
                final ArrayList list2 = (ArrayList)this.list;
                final MaterialButton button = (MaterialButton)this.view;
                final ChipInfo chipInfo = (ChipInfo)this.handlerData;
                final ImageView imageView = (ImageView)this.callback;
                // The loop stops at the first of the four short names that is not in the list, and
                // i reaches 4 only when all four are present. Example: with the names of entries
                // 0, 1 and 3 selected, i stops at 2 and nothing is cleared.
                int i = 0;
                while (true) {
                    // all four are selected: clear them before toggling the clicked one
                    if (i >= 4) {
                        for (int j = 0; j < 4; ++j) {
                            // Only buttons whose name is currently in the list are passed here,
                            // each with false.
                            if (list.contains(json.optJSONObject(j).optString("singular_name_short"))) {
                                TransferListView.updateFilterButtonState(bottomSheetActivity, list, (MaterialButton)list2.get(j), false);
                            }
                        }
                        break;
                    }
                    if (!list.contains(json.optJSONObject(i).optString("singular_name_short"))) {
                        break;
                    }
                    ++i;
                }
                // The clicked button is updated with false whether or not the others were cleared.
                // The chip refresh and the icon update then read list after this call.
                TransferListView.updateFilterButtonState(bottomSheetActivity, list, button, false);
                chipInfo.onRefresh();
                TransferListView.updatePositionIcon(json, imageView, list);
                return;
            }
            case 3: {
                final TransferListView transferListView = (TransferListView)this.context;
                final String s = (String)this.extra;
                final LinearLayout linearLayout = (LinearLayout)this.data;
                final MaterialButton button2 = (MaterialButton)this.list;
                final RangeSlider rangeSlider = (RangeSlider)this.view;
                final TextView textView = (TextView)this.handlerData;
                final TextView textView2 = (TextView)this.callback;
                // A click on a filter whose key s is already in activeFilters does nothing.
                // Otherwise the other three buttons are switched with (false, true) and the
                // clicked one with (false, false).
                if (!transferListView.activeFilters.contains(s)) {
                    for (int k = 0; k < 4; ++k) {
                        // Maps k from 0 to 3 onto btn1 to btn4. The clicked button is matched by
                        // identity and skipped here, so it is switched only once, below.
                        final MaterialButton button3 = (MaterialButton)linearLayout.findViewById((k == 0) ? R.id.btn1 : ((k == 1) ? R.id.btn2 : ((k == 2) ? R.id.btn3 : R.id.btn4)));
                        if (button2 != button3) {
                            transferListView.toggleFilterButton(button3, false, true);
                        }
                    }
                    transferListView.toggleFilterButton(button2, false, false);
                    // resetFilters runs after all four buttons are switched and before the price
                    // slider and its two labels are refreshed.
                    transferListView.resetFilters();
                    transferListView.updatePriceSlider(rangeSlider, textView, textView2);
                    return;
                }
                return;
            }
            case 2: {
                final ViewSettings viewSettings = (ViewSettings)this.context;
                final TextInputEditText textInputEditText = (TextInputEditText)this.view;
                final TextInputLayout textInputLayout = (TextInputLayout)this.data;
                final String str = (String)this.extra;
                final AppDialog appDialog = (AppDialog)this.callback;
                final View viewToHide = (View)this.list;
                final UserSettings userSettings = (UserSettings)this.handlerData;
                final int unset_TIME_FORMAT = ViewSettings.UNSET_TIME_FORMAT;
                // getText() can return null, in which case the text stays empty and the
                // empty-field error is shown.
                String trim = "";
                if (textInputEditText.getText() != null) {
                    trim = textInputEditText.getText().toString().trim();
                }
                if (TextUtils.isEmpty(trim)) {
                    textInputLayout.setError(viewSettings.getContext().getString(R.string.common_error_empty_field));
                    return;
                }
                // The match is case-insensitive and done after trimming. If the word is "delete",
                // typing "  DELETE " passes, while "delet" shows the hint with the word filled in.
                if (!trim.equalsIgnoreCase(str)) {
                    textInputLayout.setError(viewSettings.getContext().getString(R.string.account_delete_confirm_hint, new Object[] { str }));
                    return;
                }
                AppUiUtils.clearError(textInputLayout);
                AppUiUtils.hideKeyboard(viewSettings.getContext(), textInputLayout);
                // Button -2 is disabled before DeleteAccountTask starts, and the task receives the
                // dialog and the view to hide.
                appDialog.getButton(-2).setEnabled(false);
                new DeleteAccountTask(viewToHide, userSettings, appDialog).execute(new Void[0]);
                return;
            }
            case 1: {
                final TextInputEditText textInputEditText2 = (TextInputEditText)this.view;
                final TextInputLayout textInputLayout2 = (TextInputLayout)this.data;
                final Activity activity = (Activity)this.context;
                final LoginData loginData = (LoginData)this.extra;
                final AtomicBoolean atomicBoolean = (AtomicBoolean)this.list;
                final AppDialog appDialog2 = (AppDialog)this.callback;
                final SliderCallback sliderCallback = (SliderCallback)this.handlerData;
                // At least six characters are needed: "abcde" (5) shows the minimum-length error
                // and "abcdef" passes. TextUtils.isEmpty also treats a null text as empty, so
                // length() is not reached for it.
                if (!TextUtils.isEmpty(textInputEditText2.getText()) && textInputEditText2.getText().length() >= 6) {
                    AppUiUtils.clearError(textInputLayout2);
                    AppUiUtils.hideKeyboard(activity, textInputLayout2);
                    // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead
                    // of queuing on the serial default executor. The AtomicBoolean, dialog,
                    // callback, layout and activity reach the result through TaskCallbackHolder.
                    new FavouriteTask(activity, null, textInputEditText2.getText().toString(), loginData, new TaskCallbackHolder(atomicBoolean, appDialog2, sliderCallback, textInputLayout2, activity)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    return;
                }
                textInputLayout2.setError(activity.getString(R.string.login_error_min_characters));
                return;
            }
            case 0: {
                final AppDataStore appDataStore = (AppDataStore)this.context;
                final BottomSheetActivity bottomSheetActivity2 = (BottomSheetActivity)this.extra;
                final TextInputLayout textInputLayout3 = (TextInputLayout)this.data;
                final TextInputLayout textInputLayout4 = (TextInputLayout)this.list;
                final TextInputEditText textInputEditText3 = (TextInputEditText)this.view;
                final TextInputEditText textInputEditText4 = (TextInputEditText)this.handlerData;
                final AppDialog appDialog3 = (AppDialog)this.callback;
                // getClass() throws NullPointerException when the store is null, before any UI
                // work is done.
                appDataStore.getClass();
                AppUiUtils.hideKeyboardIfShown(bottomSheetActivity2);
                // Both errors are cleared first, so a message from an earlier attempt does not
                // stay once the input is fixed.
                AppUiUtils.clearError(textInputLayout3);
                AppUiUtils.clearError(textInputLayout4);
                if (TextUtils.isEmpty(textInputEditText3.getText().toString())) {
                    textInputLayout3.setError(bottomSheetActivity2.getString(R.string.common_error_empty_field));
                    return;
                }
                // When validatePassword returns false, the click ends here without the progress
                // dialog or the task.
                if (!AppUiUtils.validatePassword(bottomSheetActivity2, textInputEditText4.getText().toString(), textInputLayout4)) {
                    return;
                }
                // The progress dialog is shown on the calling thread before work starts.
                // ActionTask receives it, a Handler on the main looper for posting back, the outer
                // dialog and the byte 3.
                final AppDialog showProgressDialog = AppDataStore.showProgressDialog(bottomSheetActivity2, 0);
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new ActionTask(appDataStore, textInputEditText3, textInputEditText4, new Handler(Looper.getMainLooper()), showProgressDialog, bottomSheetActivity2, appDialog3, (byte)3));
                // shutdown lets the one queued ActionTask finish but accepts no new work, so the
                // thread ends after it; each click that passes validation creates its own
                // executor.
                executor.shutdown();
            }
        }
    }
}
