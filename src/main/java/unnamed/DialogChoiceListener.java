/*
 * Acts on a dialog choice, and the mode fixed at construction decides which fields are read. The
 * four-argument constructor supplies listener, object and anchor view for modes 0 and the default.
 * The two-argument one fixes mode 2 and supplies only owner and index, so the other fields stay
 * null there. Every branch dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ServiceNotificationSpawn;
import com.melvaria.ffm2.ViewSettings;

/**
 * Handles a dialog choice. Mode 0 removes an account, mode 2 picks a stat of the transfer list,
 * and any other mode saves the notification time. How listener and object are cast depends on
 * mode.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {

	public final byte mode;
	public final KeyEvent.Callback listener;
	public final View anchorView;
	public final Object object;
	public final TransferListView owner;
	public final int index;

	public DialogChoiceListener(KeyEvent.Callback listener, Object object, View anchorView, byte mode) {
		this.mode = mode;
		this.listener = listener;
		this.object = object;
		this.anchorView = anchorView;
		this.owner = null;
		this.index = 0;
	}

	public DialogChoiceListener(TransferListView owner, int index) {
		this.mode = 2;
		this.listener = null;
		this.object = null;
		this.anchorView = null;
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {

		byte mode = this.mode;
		View anchorView = this.anchorView;
		Object object = this.object;
		KeyEvent.Callback listener = this.listener;

		switch (mode) {
			case 0: {
				BottomSheetActivity activity = (BottomSheetActivity) listener;
				UserSettings settings = (UserSettings) object;
				dialogInterface.dismiss();

				AppDataStore dataStore = AppDataStore.instance;
				dataStore.removeAccount(activity, settings.email);
				String message = activity.getString(R.string.account_message_removed);
				dataStore.showSnackbarWithoutAction(activity, message, -1, false);

				// The anchor is the account's row, so its parent must be a ViewGroup. Removing the
				// row keeps the list in step with the removed account without a reload.
				ViewGroup itemView = (ViewGroup) anchorView.getParent();
				itemView.removeView(anchorView);
				break;
			}
			case 2: {
				dialogInterface.dismiss();
				owner.refreshList();
				owner.selectStat(index);
				break;
			}
			default: {
				ViewSettings viewSettings = (ViewSettings) listener;
				SharedPreferences preferences = (SharedPreferences) object;
				TextView valueTextView = (TextView) anchorView;

				int selectedHour;
				// Choices 0 to 2 are stored as they are, and later choices step by 12: i = 3 gives
				// 12 and i = 4 gives 24.
				if(i == 0 || i == 1 || i == 2)
					selectedHour = i;
				else
					selectedHour = (i - 2) * 12;

				preferences.edit().putInt("notification_time", selectedHour).apply();
				// Choice 0 stores 0 and also cancels the pending alarm through
				// ServiceNotificationSpawn.
				if(i == 0) {
					Context appContext = viewSettings.getContext().getApplicationContext();
					ServiceNotificationSpawn.cancelAlarm(appContext);
				}

				String prefix = viewSettings.getResources().getString(R.string.notification_channel_transfer_deadline);
				// The same i indexes deadline_notification_options, so it must be within that
				// array's bounds.
				viewSettings.setTitleWithHint(valueTextView, prefix, viewSettings.getResources().getStringArray(R.array.deadline_notification_options)[i]);

				dialogInterface.dismiss();
				break;
			}
		}
	}
}
