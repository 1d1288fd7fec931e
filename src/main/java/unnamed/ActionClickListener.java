/*
 * Handles clicks for several buttons, with behaviour chosen by a byte action id fixed at
 * construction. Id 0 starts a price-changes load, 1 builds and shows a filter bottom sheet, 2
 * opens the sort dialog, 3 switches the recent view off, and 25 closes the app guide. Every other
 * id switches the recent view on. Listeners built from a PriceChangesView read the owner field,
 * and those built from an adapter read the adapter field.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.ActivityLogin;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		switch (actionId) {
			case 0:
				// A new load starts only when no earlier task exists or the earlier one has left
				// RUNNING, so repeated taps do not stack loads.
				if (owner.loadTask == null || owner.loadTask.getStatus() != AsyncTask.Status.RUNNING) {
					AppUiUtils.hideKeyboardIfShown(owner.activity);
					owner.loadTask = new PriceChangesLoadTask(owner, false, true, owner.showRecent).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
							new Void[0]);
				}
				break;
			case 1:
				// This is the owner's own list, not a copy, and both filter setups below receive
				// it.
				final ArrayList<String> selected = owner.filterNames;
				final ActivityMain activity = owner.activity;
				AppUiUtils.hideKeyboardIfShown(activity);
				LayoutInflater inflater = LayoutInflater.from(activity);
				LinearLayout root = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
				TextView title = AppDataStore.createCenteredTextView(activity);
				title.setText(R.string.transfer_list_filter);
				((LinearLayout) root.findViewById(R.id.titleLayout)).addView(title);
				LinearLayout content = (LinearLayout) inflater.inflate(R.layout.price_changes_filters, null);
				int[] progressIds = {R.id.progress1, R.id.progress2, R.id.progress3, R.id.progress4};
				final ArrayList<MaterialButton> btns = new ArrayList<>();
				// There are four status buttons, and index i picks both the button id and its
				// label: 0 rise and drop, 1 rise, 2 drop, 3 locked.
				for (int i = 0; i < 4; ++i) {
					MaterialButton btn = content.findViewById(progressIds[i]);
					btn.setText(switch (i) {
						case 1 -> R.string.price_changes_filter_rise;
						case 2 -> R.string.price_changes_filter_drop;
						case 3 -> R.string.price_changes_filter_locked;
						default -> R.string.price_changes_filter_rise_and_drop;
					});
					// Each listener gets the btns list while it is still being filled, so by the
					// time the user clicks, the list holds all four buttons.
					btn.setOnClickListener(new DispatchClickListener(owner, i, btns, (byte) 3));
					// Only the button whose index equals owner.filterMode is styled as selected.
					owner.styleFilterButton(btn, i == owner.filterMode);
					btns.add(btn);
				}
				String all = activity.getString(R.string.transfer_filter_all_players);
				String team = activity.getString(R.string.transfer_filter_my_team);
				final MaterialButton b1 = content.findViewById(R.id.btn1), b2 = content.findViewById(R.id.btn2);
				StringFormatter2.applyText(b1, all);
				StringFormatter2.applyText(b2, team);
				DeferredTask2 redraw = new DeferredTask2(owner, b1, all, b2, team, (byte) 6);
				b1.setOnClickListener(new SelectFilterListener(owner, all, team, redraw, (byte) 0));
				b2.setOnClickListener(new SelectFilterListener(owner, team, all, redraw, (byte) 1));
				// Runs the redraw once so the two scope buttons show their starting state before
				// any click.
				redraw.run();
				TransferListView.setupPositionButtons(activity, content, selected,
						new MultiCallbackDispatcher(owner, (byte) 9));
				TransferListView.setupTeamsFilter(activity, content, selected,
						new MultiCallbackDispatcher(owner, (byte) 9));
				((LinearLayout) root.findViewById(R.id.bottom_drawer)).addView(content);
				activity.showBottomSheet(root);
				break;
			case 2:
				owner.showSortDialog();
				break;
			case 3:
				owner.toggleRecent(false);
				break;
			case 25: {
				// The final button of the app guide: the guide is closed on whichever screen shows it.
				OnboardingView guide = (OnboardingView) adapter.items;
				if (guide.activity instanceof ActivityMain) {
					((ActivityMain) guide.activity).closeOnboarding();
				} else if (guide.activity instanceof ActivityLogin) {
					((ActivityLogin) guide.activity).closeOnboarding();
				}
				break;
			}
			// Any other actionId above 3 turns recent on, while 3 turns it off.
			default:
				owner.toggleRecent(true);
				break;
		}
	}

	public final byte actionId;
	public final PriceChangesView owner;
	public final MultiTypeAdapter2 adapter;

	/**
	 * Leaves adapter null, so this constructor suits the ids whose cases read owner.
	 */
	public ActionClickListener(PriceChangesView priceChangesView, byte actionId) {
		this.actionId = actionId;
		owner = priceChangesView;
		adapter = null;
	}

	/**
	 * Leaves owner null; only case 25 reads adapter, so this constructor pairs with id 25.
	 */
	public ActionClickListener(MultiTypeAdapter2 adapter, byte actionId) {
		this.actionId = actionId;
		owner = null;
		this.adapter = adapter;
	}
}
