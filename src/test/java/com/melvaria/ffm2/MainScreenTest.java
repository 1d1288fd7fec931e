package com.melvaria.ffm2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.StatusFragment;

/** The main screen reached as a guest from the login screen, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final NewProcess process = new NewProcess();
    private static ActivityController<ActivityMain> controller;

    @After
    public void stopServers() {
        // the screen goes away as the test ends, so a later test's push does not find it
        if (controller != null) {
            controller.pause().stop().destroy();
            controller = null;
        }
        MyTeamTest.closeOpened();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        PushMessagesTest.waitFor(condition);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Guest button on the login screen, then the activity it starts. */
    static ActivityMain startAsGuest() throws InterruptedException {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.guestButton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());
        controller = Robolectric.buildActivity(ActivityMain.class, next).setup();
        ActivityMain main = controller.get();
        // the first page is put in place once the guest team and the static data are loaded
        waitFor(() -> main.pointsPage != null && main.pointsPage.view != null);
        return main;
    }

    /** The container each bottom page shows. */
    static View pageView(ActivityMain main, int item) {
        if (item == R.id.page_2) return main.toolsPage.contentView;
        if (item == R.id.page_3) return main.gameweekPage.dataView;
        if (item == R.id.page_4) return main.newsPage.contentView;
        if (item == R.id.page_5) return main.moreToolsPage.contentView;
        return main.pointsPage.view;
    }

    /** Taps the toolbar menu item with this title. */
    static void tapMenuItem(ActivityMain main, int title) {
        MenuBuilder menu = (MenuBuilder) main.toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (main.getString(title).contentEquals(item.getTitle())) {
                menu.performItemAction(item, 0);
                return;
            }
        }
        throw new AssertionError("no menu item " + main.getString(title));
    }

    /** Opens page 5 and its tools tab. */
    static View openTools(ActivityMain main) throws InterruptedException {
        main.bottomNavigation.setSelectedItemId(R.id.page_5);
        shadowOf(Looper.getMainLooper()).idle();
        main.moreToolsPage.bottomBar.getTabAt(1).select();
        waitFor(() -> main.moreToolsPage.toolsFragment.rootView != null);
        return main.moreToolsPage.toolsFragment.rootView;
    }

    /** Taps the tools page's user details row, then one of its details; the dialog that opens. */
    static AlertDialog openDetail(View tools, int detail) {
        tools.findViewById(R.id.updateUserDetails).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LeaguesTest.listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, detail, detail);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses the dialog's OK and waits until the update it starts has ended. */
    static void confirm(AlertDialog dialog) throws InterruptedException {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
    }

    @Test
    public void theUserDetailsChangeTheClubAndTheManagersNameWhichReadBackAfterARefresh() throws InterruptedException {
        ActivityMain main = MyTeamTest.logInToMain();
        View tools = openTools(main);
        // the test manager supports the third club; the second is picked
        AlertDialog club = openDetail(tools, 1);
        assertEquals(2, LeaguesTest.listIn(club.getWindow().getDecorView()).getCheckedItemPosition());
        LeaguesTest.listIn(club.getWindow().getDecorView()).performItemClick(null, 1, 1);
        confirm(club);

        // an empty name is refused and the dialog stays
        AlertDialog name = openDetail(tools, 2);
        TextView first = (TextView) LoginTest.findText(name.getWindow().getDecorView(), "Test");
        TextView last = (TextView) LoginTest.findText(name.getWindow().getDecorView(), "Manager");
        first.setText("");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(name.isShowing());
        assertNotNull(LoginTest.findText(name.getWindow().getDecorView(), main.getString(R.string.common_error_empty_field)));
        // the sign-in service takes the new name through its username flow
        first.setText("Jordan");
        last.setText("Keeper");
        confirm(name);
        assertFalse(name.isShowing());
        assertTrue(((TextView) tools.findViewById(R.id.username)).getText().toString().startsWith("Jordan Keeper"));

        // the leagues page's refresh reads the entry again from the game
        main.bottomNavigation.setSelectedItemId(R.id.page_2);
        waitFor(() -> main.toolsPage.leaguesFragment != null && LeaguesTest.leaguesReloaded(main));
        tapMenuItem(main, R.string.menu_refresh);
        waitFor(() -> LeaguesTest.leaguesReloaded(main));
        openTools(main);
        assertEquals(1, LeaguesTest.listIn(openDetail(tools, 1).getWindow().getDecorView()).getCheckedItemPosition());
        ShadowDialog.getLatestDialog().dismiss();
        name = openDetail(tools, 2);
        assertNotNull(LoginTest.findText(name.getWindow().getDecorView(), "Jordan"));
        assertNotNull(LoginTest.findText(name.getWindow().getDecorView(), "Keeper"));
    }

    @Test
    public void eachBottomPageOpensAndThePointsUpdateReturnsToPoints() throws InterruptedException {
        ActivityMain main = startAsGuest();
        // a guest starts on the points tab of the first page
        assertEquals(7, main.getCurrentPage());
        int[] items = {R.id.page_2, R.id.page_3, R.id.page_4, R.id.page_5, R.id.page_1};
        int[] pages = {9, 2, 10, 3, 7};
        for (int i = 0; i < items.length; i++) {
            main.bottomNavigation.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], main.getCurrentPage());
            assertTrue(pageView(main, items[i]).isShown());
        }
        openTools(main);
        assertEquals(5, main.getCurrentPage());
        // a points update (as a push hands it on) brings back the points tab
        controller.newIntent(new Intent(main, ActivityMain.class).putExtra("updatePoints", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, main.getCurrentPage());
    }

    @Test
    public void theStatusTabShowsTheGameweekAndRefreshesFromItsMenu() throws InterruptedException {
        ActivityMain main = startAsGuest();
        main.bottomNavigation.setSelectedItemId(R.id.page_5);
        shadowOf(Looper.getMainLooper()).idle();
        StatusFragment status = main.moreToolsPage.statusFragment;
        waitFor(() -> status.statusLayout != null && status.statusLayout.getVisibility() == View.VISIBLE);
        View root = status.rootView;
        // the guest team's id and points, the stand-in's gameweek status and summary
        assertEquals("1,002", ((TextView) root.findViewById(R.id.teamid)).getText().toString());
        assertTrue(((TableLayout) root.findViewById(R.id.statusTable)).getChildCount() > 2);
        assertTrue(((TableLayout) root.findViewById(R.id.summaryTable)).getChildCount() > 10);
        assertTrue(((TableLayout) root.findViewById(R.id.transfersInTable)).getChildCount() > 2);
        waitFor(() -> ((View) root.findViewById(R.id.valuableTeamsTable).getParent()).getVisibility() == View.VISIBLE);

        tapMenuItem(main, R.string.menu_refresh);
        assertEquals(View.GONE, status.statusLayout.getVisibility());
        waitFor(() -> status.statusLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void backClosesOneLayerAtATimeThenAsksToExit() throws InterruptedException {
        ActivityMain main = startAsGuest();
        View tools = openTools(main);
        // a tool's bottom sheet closes on the scrim
        tools.findViewById(R.id.findById).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetBehavior sheet = BottomSheetBehavior.from(main.bottomSheetContainer);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        main.scrim.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());

        // price changes covers the page and lists the players
        tools.findViewById(R.id.priceChangesTxt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(main.priceChangesView);
        assertEquals(View.GONE, main.contentLayout.getVisibility());
        waitFor(() -> main.priceChangesView.tableView.getRowHeaderRecyclerView().getAdapter().getItemCount() > 0);

        // the toolbar's up button closes it, as back does
        shadowOf(main).clickMenuItem(android.R.id.home);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.priceChangesView);
        assertTrue(main.isContentVisible());
        assertEquals(5, main.getCurrentPage());

        // off the first page, back returns to it; there it asks whether to leave
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, main.getCurrentPage());
        main.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertNotNull(exit);
        assertTrue(exit.isShowing());
        assertNotNull(exit.findViewById(R.id.btnYes));
        exit.findViewById(R.id.btnNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
    }

    @Test
    public void withoutItsDataTheMainScreenRefusesToNavigate() throws InterruptedException {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.guestButton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // the servers cannot be reached, so the guest team and the static data never load
        process.standIns.stop();
        controller = Robolectric.buildActivity(ActivityMain.class, next).setup();
        ActivityMain main = controller.get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        main.bottomNavigation.setSelectedItemId(R.id.page_3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.page_1, main.bottomNavigation.getSelectedItemId());
        assertNull(main.gameweekPage);
    }

    @Test
    public void eachToolOpensItsScreenAndBackReturnsToTheTools() throws InterruptedException {
        ActivityMain main = startAsGuest();
        View tools = openTools(main);
        int[] rows = {R.id.createJoinLeagueTxt, R.id.gameweekHistoryTxt, R.id.transferHistoryTxt, R.id.statistics,
                R.id.pltable, R.id.fdrTxt, R.id.setpiecetakers, R.id.injuryNewsTxt};
        for (int row : rows) {
            String name = main.getResources().getResourceEntryName(row);
            tools.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(name, main.isContentVisible());
            main.getOnBackPressedDispatcher().onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(name, main.isContentVisible());
            assertEquals(name, 5, main.getCurrentPage());
        }
        // a guest's own-team tools lead to the login screen
        tools.findViewById(R.id.watchlist).performClick();
        assertEquals(ActivityLogin.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
