/*
 * Opens the favourites sheet for a league standings entry when the user long-clicks. It passes the
 * owner's activity with the stored key name, label and value.
 */
package unnamed;

import android.view.View;

public final class LongClickAction implements View.OnLongClickListener {
	@Override
	public final boolean onLongClick(View v) {
		// Both branches make the same call and return true, so actionId does not change the result
		// and the event is always consumed.
		switch (actionId) {
			case 0:
				LeagueStandingsView.showFavouriteSheet(owner.activity, keyName, label, value);
				return true;
			default:
				LeagueStandingsView.showFavouriteSheet(owner.activity, keyName, label, value);
				return true;
		}
	}

	public final byte actionId;
	public final String keyName, label, value;
	public final LeagueStandingsView owner;

	public LongClickAction(LeagueStandingsView leagueStandingsView, String keyName, String label, String value,
			byte actionId) {
		this.actionId = actionId;
		owner = leagueStandingsView;
		this.keyName = keyName;
		this.label = label;
		this.value = value;
	}
}
