/*
 * Takes a new manager from login to a created squad. Before each test, a user is added to the
 * NewProcess rule's StandIns auth; the test then logs in and follows the select-squad dialog to
 * ActivitySquadSelection. There it auto-picks players, names the squad, chooses a team and
 * confirms. Finally it checks that process.standIns.data holds the new entry with the same players
 * as the pitch. dialogMessage reads the text of the latest dialog and is polled through
 * PushMessagesTest.waitFor, because login and creation finish asynchronously. The final check
 * holds the data object's lock while it reads.
 */
package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppDataStore;
import unnamed.CellData;

/** A new manager without a team signs in, is sent to the squad selection and creates his entry. */
@RunWith(RobolectricTestRunner.class)
public class SquadSelectionTest {

    @Rule
    public final NewProcess process = new NewProcess();

    @Before
    public void startServers() {
        // Added before each test so the login succeeds for an account that is then sent to pick a
        // squad first.
        process.standIns.auth.addUser("new@example.com", "Passw0rd!", "New", "Manager");
    }

    /** The message of the dialog showing last. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown, when the latest one is no longer showing, or when it
        // has no android.R.id.message view, so a poll keeps waiting until the expected text is on
        // screen.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void autoPickedSquadIsCreated() throws InterruptedException {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // Lets the login screen's posted setup finish before its fields are typed into.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) login.findViewById(R.id.emailEditText)).setText("new@example.com");
        ((TextView) login.findViewById(R.id.passwordEditText)).setText("Passw0rd!");
        login.findViewById(R.id.loginButton).performClick();
        // no team yet: the dialog's button leads to the squad selection
        String select = login.getString(R.string.common_select_squad_first);
        // select.equals(dialogMessage()) is written this way round so that a null message returns
        // false instead of throwing.
        PushMessagesTest.waitFor(() -> select.equals(dialogMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The neutral button starts the squad selection; Robolectric only records the intent,
        // which is rebuilt into the activity below.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        ActivitySquadSelection squad = Robolectric.buildActivity(ActivitySquadSelection.class, next).setup().get();
        // Waiting for 15 items, not just an adapter, makes sure the grid is filled before the menu
        // is used.
        PushMessagesTest.waitFor(() -> squad.squadGrid.getAdapter() != null && squad.squadGrid.getAdapter().getCount() == 15);

        Menu menu = squad.toolbar.getMenu();
        MenuItem autoPick = null;
        // The auto-pick item is matched by its title, not its id; if two titles matched, the last
        // one would win.
        for (int i = 0; i < menu.size(); i++) {
            if (squad.getString(R.string.menu_auto_pick).contentEquals(menu.getItem(i).getTitle())) {
                autoPick = menu.getItem(i);
            }
        }
        assertNotNull(autoPick);
        // Performing the item through the menu runs the same handler a tap on the toolbar would.
        menu.performIdentifierAction(autoPick.getItemId(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, squad.countEmptySlots());
        // Auto-pick must fill every slot while keeping bankBalance at zero or above.
        assertTrue(squad.bankBalance >= 0);

        squad.editText.setText("Fresh Start");
        // Sets the first team in AppDataStore's list as the dropdown text; false turns off
        // filtering, so no suggestion list opens.
        squad.dropdownView.setText(AppDataStore.instance.getTeams().optJSONObject(0).optString("name"), false);
        squad.confirmButton.performClick();
        String created = squad.getString(R.string.squad_selection_message_created);
        PushMessagesTest.waitFor(() -> created.equals(dialogMessage()));

        // the stand-in keeps the new entry with the fifteen players picked on the pitch
        synchronized (process.standIns.data) {
            server.GameData.Account account = process.standIns.data.accounts.get("new@example.com");
            assertNotNull(account.entry);
            server.GameData.Entry entry = process.standIns.data.entries.get(account.entry);
            assertEquals("Fresh Start", entry.name);
            assertEquals(15, entry.squad.size());
            // Every cell on the pitch must match some pick by element id; kept is or-ed over all
            // picks, so the order of the squad does not matter.
            for (CellData cell : squad.cells) {
                boolean kept = false;
                for (server.GameData.Pick pick : entry.squad) {
                    kept |= pick.element == cell.elementId;
                }
                assertTrue(kept);
            }
        }
    }
}
