/*
 * Hosts the main screen: a bottom navigation bar over five fragment pages, plus full-screen
 * overlay views that are added to mainLayout below the toolbar and tracked in one field each. The
 * overlay open methods call hideContent, hide or remove the overlays they cover, add and animate
 * the new view, and rebuild the options menu. The close methods cancel any tasks the view holds,
 * remove it, and reveal the overlay it covered or the page content. goBack undoes one level by
 * testing the overlay fields in a fixed order, and onCreateOptionsMenu builds the toolbar from the
 * first overlay it finds in a similar order, falling back to the fragment of the selected page.
 * Page ids from 1 to 12 tie together getCurrentPage, showPage and selectNavigationItem. Startup
 * runs from onCreate either through a LoginTask or straight into startMain, which routes pending
 * links held in static fields and then shows update or notification prompts.
 */
package com.melvaria.ffm2;

import ads_mobile_sdk.y42;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvaria.ffm2.models.ChatFriends;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Timer;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ThemeColors;
import unnamed.AppUiUtils;
import unnamed.CupHistoryView;
import unnamed.PlayerInfoView;
import unnamed.MatchFragment;
import unnamed.PointsGridFragment;
import unnamed.PurchasesCompanion;
import unnamed.CancelClickListener;
import unnamed.CellData;
import unnamed.BottomSheetActivity;
import androidx.core.view.ViewCompat;
import unnamed.TypedHolder;
import unnamed.PageChangeDispatcher;
import unnamed.DialogShowListener;
import unnamed.OnboardingView;
import unnamed.RulesView;
import unnamed.HomeFragment;
import unnamed.AppDialog;
import unnamed.BufferedRequest;
import unnamed.GameweekPageView;
import unnamed.NavigationController;
import unnamed.ToolsFragment;
import unnamed.e33;
import unnamed.ActivityRunnable;
import unnamed.PlayCoreTaskHolder;
import unnamed.H2hStandingsView;
import unnamed.PieceTakersView;
import unnamed.NewsActionListener;
import unnamed.VerifyFailedListener;
import unnamed.LeagueStandingsView;
import unnamed.StatusFragment;
import unnamed.TransferActionListener;
import unnamed.PositionRunnable;
import unnamed.ChatView;
import unnamed.BaseFragment;
import unnamed.PlayerDisplayConsumer;
import unnamed.UserSettings;
import unnamed.ModeRunnable;
import unnamed.ExitClickListener;
import unnamed.CallbackStore;
import unnamed.LoginTask;
import unnamed.LeagueState;
import unnamed.MenuActionListener;
import androidx.core.view.WindowCompat;
import unnamed.LayoutUtils;
import unnamed.DialogButtonListener;
import unnamed.TeamActionListener;
import unnamed.TransferHintCallback;
import unnamed.ActivityCallback;
import unnamed.InjuryNewsView;
import unnamed.ShareActionListener;
import unnamed.ViewPostRunnable;
import unnamed.ExitDismissListener;
import unnamed.ViewCompatCache;
import unnamed.ChatFriendsHolder;
import unnamed.ChatFragment;
import unnamed.LayoutChangeListener;
import unnamed.PlTableView;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.UpdateListener;
import unnamed.Assertions;
import unnamed.mb2;
import unnamed.mi7;
import unnamed.LeaguesFragment;
import unnamed.LoadTask;
import unnamed.MultiTypeListener;
import unnamed.PriceChangesView;
import unnamed.GameweekPagerAdapter;
import unnamed.Purchases;
import unnamed.TransferGridFragment;
import unnamed.BillingSession;
import unnamed.Dialog2;
import unnamed.FixtureDetailView;
import unnamed.HomeFragment2;
import unnamed.NamedTypes;
import unnamed.ErrorListener;
import unnamed.MenuClickListener;
import unnamed.RequestListHolder;
import unnamed.LeagueAdministerView;
import unnamed.AppDataStore;
import unnamed.TransferListView;
import unnamed.NewsRssFragment;
import androidx.appcompat.app.ActionBar;
import unnamed.TransferConfirmView;
import unnamed.DreamTeamView;
import unnamed.PlayerSelectListener;
import unnamed.MultiCallbackDispatcher;
import unnamed.DisplayMode;
import unnamed.GameweekHistoryView;
import unnamed.NamedType;
import unnamed.PickTeamFragment;
import unnamed.LogConfig;
import unnamed.TransferHistoryView;
import unnamed.ChatLoadListener;
import unnamed.LeagueViewState;
import unnamed.LogMessageSupplier;
import unnamed.LogEvent;
import unnamed.FailureLogger;
import unnamed.TextViewUtils;
import unnamed.Logger3;
import unnamed.AdFormat;
import unnamed.FdrView;
import unnamed.LogLevel;
import unnamed.BackPressedCallback;
import unnamed.ComparePlayersView;
import unnamed.UpdateTimerTask;
import unnamed.AdManager;
import unnamed.FavouritesFragment;
import unnamed.ErrorHandler3;
import unnamed.ChipInfo2;
import unnamed.CreateJoinLeagueView;
import unnamed.ReportedMessagesView;
import unnamed.ReportMenuItemListener;
import unnamed.MatchMenuListener;
import unnamed.AppUpdateHelper;
import unnamed.AdImage;
import unnamed.H2hMenuListener;

public class ActivityMain
  extends BottomSheetActivity
{
  public static final int DEFAULT_VALUE;
  /**
   * Time this activity object was built. onNewIntent ignores intents once 7200000 ms (two hours)
   * have passed since then, and onResume at that same age reschedules the refresh timer and starts
   * a LoadTask.
   */
  public long createdTime = System.currentTimeMillis();
  /**
   * Set by the first back press of the double-back exit in goBack. A second back press while it is
   * still true calls System.exit(0). An ActivityRunnable is posted 2000 ms after it is set.
   */
  public boolean exitPending;
  /**
   * The five page fragments behind the bottom items: toolsPage serves page_2, gameweekPage page_3,
   * newsPage page_4, moreToolsPage page_5 and pointsPage page_1. They may not exist yet, so most
   * uses check for null before reading their tabs or sub-fragments.
   */
  public LeagueState toolsPage;
  public MatchFragment gameweekPage;
  public HomeFragment2 newsPage;
  public NavigationController moreToolsPage;
  public HomeFragment pointsPage;
  /**
   * Parent of every overlay view. Child index order matters, because goBack and openGameweekPage
   * compare indexOfChild values to tell which of two coexisting overlays was added later.
   */
  public RelativeLayout mainLayout;
  public BottomNavigationView bottomNavigation;
  /**
   * Its visibility is the single test for "no overlay is open" (see isContentVisible). The
   * unwinding loops in openPointsPage, openFixtures, showCreateJoinLeague and onNewIntent stop on
   * it.
   */
  public View contentLayout;
  public MaterialToolbar toolbar;
  /**
   * Each overlay field is non-null only between its open method and its close or remove method.
   * goBack and onCreateOptionsMenu test these fields in fixed orders, so the set of non-null
   * fields decides both what back does and what the toolbar shows. Several fields can be non-null
   * at once, with the covered views hidden instead of removed.
   */
  public TransferListView transferListView;
  public PlayerInfoView playerInfoView;
  public TransferConfirmView transferConfirmView;
  public LeagueStandingsView leagueStandingsView;
  public H2hStandingsView h2hStandingsView;
  public GameweekHistoryView gameweekHistoryView;
  public TransferHistoryView transferHistoryView;
  public CupHistoryView cupHistoryView;
  public DreamTeamView dreamTeamView;
  public CreateJoinLeagueView createJoinLeagueView;
  public GameweekPageView gameweekPageView;
  public LeagueViewState leagueViewState;
  public LeagueAdministerView leagueAdministerView;
  public RulesView rulesView;
  public OnboardingView onboardingView;
  public PlTableView plTableView;
  public PieceTakersView pieceTakersView;
  public InjuryNewsView injuryNewsView;
  public PriceChangesView priceChangesView;
  public FixtureDetailView fixtureDetailView;
  public ViewSettings viewSettings;
  public ChatFriendsHolder chatFriendsHolder;
  public RequestListHolder requestListHolder;
  public ChatView chatView;
  public ReportedMessagesView reportedMessagesView;
  public FdrView fdrView;
  public ComparePlayersView comparePlayersView;
  /**
   * Set true in onResume and at the end of a finishing onPause, and set false on a pause that is
   * not finishing.
   */
  public boolean resumed = true;
  /**
   * java.util.Timer created by scheduleRefreshTimer. Its UpdateTimerTask runs on the timer's own
   * background thread. The timer is cancelled and cleared in onDestroy and in a finishing onPause.
   */
  public Timer refreshTimer;
  /**
   * Set in startMain only when the intent asks for the update popup. updateListener is registered
   * on it there and unregistered in a finishing onPause.
   */
  public mi7 appUpdateManager;
  public UpdateListener updateListener;
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  /**
   * Gives an overlay full width and height (-1 is MATCH_PARENT), placed by RelativeLayout rule 3
   * (BELOW) under the view with the given id. When the user is not subscribed, the banner
   * container is made visible and rule 2 (ABOVE) keeps the overlay clear of it. The params only
   * work while the overlay is a RelativeLayout child, which holds for mainLayout.
   */
  public static void positionView(FrameLayout frameLayout, int id, View view) {
    RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(-1, -1);
    layout.addRule(3, id);
    AdManager ads = AdManager.getInstance();
    if (!AppDataStore.instance.subscribed) {
      ads.bannerContainer.setVisibility(0);
      layout.addRule(2, ads.bannerContainer.getId());
    }
    frameLayout.setLayoutParams(layout);
    // A null view skips the post. positionBelowToolbar passes the inherited scrim here, and the
    // ViewPostRunnable is queued on the main looper so it runs after the current layout pass.
    if (view != null) {
      new Handler().post(new ViewPostRunnable(view, (byte) 0));
    }
  }
  
  /**
   * Feeds showPage. While AppDataStore.fetchInProgress is set it returns 7 (page_1, tab 1);
   * otherwise it returns 6 (page_1, tab 0).
   */
  public static int getDefaultPage()
  {
    return AppDataStore.instance.fetchInProgress ? 7 : 6;
  }
  
  /**
   * Chat can open over league standings, H2H standings or the friends list. Those are only hidden
   * (GONE) here, so closeChat can reveal them again in that order.
   */
  public final void openChat(ChatFriends user, String userName, String teamId, String message) {
    AppUiUtils.hideKeyboardIfShown(this);
    hideContent();
    if (leagueStandingsView != null) {
      leagueStandingsView.setVisibility(8);
    }
    if (h2hStandingsView != null) {
      h2hStandingsView.setVisibility(8);
    }
    if (chatFriendsHolder != null) {
      chatFriendsHolder.setVisibility(8);
    }
    ChatView chat;
    // A known user goes straight to the two-argument ChatView. Without one, the collections and
    // flags are set up by hand and bindChat receives the name, team id and message that identify
    // the chat.
    if (user != null) {
      chat = new ChatView(this, user);
      chatView = chat;
    } else {
      chat = new ChatView(this);
      chat.messages = new ArrayList();
      chat.items = new ArrayList();
      chat.loaderTasks = new HashMap<>();
      chat.userMap = new HashMap<>();
      chat.loaded = false;
      chat.initialized = false;
      chat.bindChat(this, null, userName, teamId, message);
      chatView = chat;
    } 
    // Positioning must happen before addView so the view is laid out under the toolbar on its
    // first pass.
    positionBelowToolbar(chat);
    mainLayout.addView(chatView);
    loadViewAnim(chatView);
    invalidateOptionsMenu();
    // isChatVisible returns true while chatView is visible, so AdManager learns about the chat
    // only after the view has been added.
    AdManager.getInstance().setChatVisible(isChatVisible());
  }
  
  /**
   * A new holder is built on each call. goBack later removes it through removeChatFriends, and
   * closeChat can return to it.
   */
  public final void openChatFriends() {
    AppUiUtils.hideKeyboardIfShown(this);
    hideContent();
    chatFriendsHolder = new ChatFriendsHolder(this);
    positionBelowToolbar(chatFriendsHolder);
    mainLayout.addView(chatFriendsHolder);
    loadViewAnim(chatFriendsHolder);
    invalidateOptionsMenu();
  }
  
  /**
   * The friends list is hidden, not removed. When goBack closes the request list, it reveals the
   * friends list again and reloads it so accepted requests show.
   */
  public final void openFriendRequests() {
    AppUiUtils.hideKeyboardIfShown(this);
    hideContent();
    if (chatFriendsHolder != null) {
      chatFriendsHolder.setVisibility(8);
    }
    requestListHolder = new RequestListHolder(this);
    positionBelowToolbar(requestListHolder);
    mainLayout.addView(requestListHolder);
    loadViewAnim(requestListHolder);
    invalidateOptionsMenu();
  }
  
  /**
   * The friend request count shows in the chat pages' menu, so the menu is rebuilt while one of
   * them is on screen.
   */
  public final void showFriendRequests() {
    if (getCurrentPage() == 11 || chatFriendsHolder != null) {
      invalidateOptionsMenu();
    }
  }
  
  /**
   * Opened from the gameweek page, which is only hidden. closeGameweekHistory reveals it again if
   * it still exists.
   */
  public final void openGameweekHistory(String userName, String teamId) {
    hideContent();
    if (gameweekPageView != null)
      gameweekPageView.setVisibility(8); 
    gameweekHistoryView = new GameweekHistoryView(this, userName, teamId);
    positionBelowToolbar(gameweekHistoryView);
    mainLayout.addView(gameweekHistoryView);
    loadViewAnim(gameweekHistoryView);
    invalidateOptionsMenu();
  }
  
  /**
   * Every overlay open method goes through here, so all overlays share the same below-toolbar,
   * above-banner placement.
   */
  public final void positionBelowToolbar(FrameLayout child) {
    positionView(child, toolbar.getId(), scrim);
  }
  
  /**
   * removeH2hStandings runs first, so a second open replaces the old view and cancels its tasks
   * instead of stacking two H2H views.
   */
  public final void openH2hStandings(String teamId) {
    hideContent();
    if (gameweekPageView != null)
      gameweekPageView.setVisibility(8); 
    removeH2hStandings();
    h2hStandingsView = new H2hStandingsView(this, teamId);
    positionBelowToolbar(h2hStandingsView);
    mainLayout.addView(h2hStandingsView);
    loadViewAnim(h2hStandingsView);
    invalidateOptionsMenu();
  }
  
  /**
   * Undoes exactly one layer per call. Fields are tested top-down in a fixed priority, and the
   * first match is handled before returning. This order encodes which overlay sits above which:
   * player info before compare players, price changes before the lists it covers, and the gameweek
   * page before the standings and chat it was opened from. When nothing is open, the page_1 first
   * tab leads to the exit flow, and any other page falls back to the default page.
   */
  public final void goBack() {
    AppUiUtils.hideKeyboardIfShown(this);
    // Rules can be opened from settings, and openRules hides viewSettings instead of removing it,
    // so closing the rules returns to settings when it is still present.
    if (rulesView != null) {
      rulesView.removeAllViews();
      mainLayout.removeView(rulesView);
      rulesView = null;
      if (viewSettings != null) {
        loadViewAnim(viewSettings);
      } else {
        showContent();
      } 
      invalidateOptionsMenu();
      return;
    } 
    // Onboarding hid the toolbar. closeOnboarding shows the toolbar again and returns to settings
    // if settings is open.
    if (onboardingView != null) {
      closeOnboarding();
      return;
    } 
    if (viewSettings != null) {
      viewSettings.removeAllViews();
      mainLayout.removeView(viewSettings);
      viewSettings = null;
      showContent();
      invalidateOptionsMenu();
      return;
    } 
    if (plTableView != null) {
      closePlTable();
      return;
    } 
    if (fdrView != null) {
      closeFdr();
      return;
    } 
    // Player info can sit over compare, transfer list, history and similar views, so it has to be
    // closed before any of them.
    if (playerInfoView != null) {
      closePlayerInfo();
      return;
    } 
    if (comparePlayersView != null) {
      closeComparePlayers();
      return;
    } 
    // openFixtureDetail hid the toolbar, and removeFixtureDetail does not restore it, so this
    // branch shows the toolbar itself.
    if (fixtureDetailView != null) {
      removeFixtureDetail();
      toolbar.setVisibility(0);
      showContent();
      invalidateOptionsMenu();
      return;
    } 
    if (pieceTakersView != null) {
      // cancel(true) also interrupts the task's thread if the load has already started, so a late
      // result is not applied to a removed view.
      AsyncTask task = pieceTakersView.loadTask;
      if (task != null)
        task.cancel(true); 
      pieceTakersView.removeAllViews();
      mainLayout.removeView(pieceTakersView);
      pieceTakersView = null;
      showContent();
      invalidateOptionsMenu();
      return;
    } 
    if (injuryNewsView != null) {
      AsyncTask task = injuryNewsView.loadTask;
      if (task != null)
        task.cancel(true); 
      injuryNewsView.removeAllViews();
      mainLayout.removeView(injuryNewsView);
      injuryNewsView = null;
      showContent();
      invalidateOptionsMenu();
      return;
    } 
    // Price changes can be opened over several lists. After its countdown timer and load task are
    // stopped, the first surviving view in this order is revealed; the transfer list is also
    // refreshed, because prices may have changed while it was hidden.
    if (priceChangesView != null) {
      AppUiUtils.hideKeyboardIfShown(this);
      if (priceChangesView != null) {
        // The timer field is cleared as well as cancelled, so a later check on this object does
        // not see a stale timer.
        CountDownTimer timer = priceChangesView.countdownTimer;
        if (timer != null) {
          timer.cancel();
          priceChangesView.countdownTimer = null;
        } 
        AsyncTask task = priceChangesView.loadTask;
        if (task != null)
          task.cancel(true); 
        priceChangesView.removeAllViews();
        mainLayout.removeView(priceChangesView);
        priceChangesView = null;
      } 
      if (transferListView != null) {
        loadViewAnim(transferListView);
        transferListView.refreshList();
      } else if (transferHistoryView != null) {
        loadViewAnim(transferHistoryView);
      } else if (gameweekPageView != null) {
        loadViewAnim(gameweekPageView);
      } else if (dreamTeamView != null) {
        loadViewAnim(dreamTeamView);
      } else if (pieceTakersView != null) {
        loadViewAnim(pieceTakersView);
      } else if (injuryNewsView != null) {
        loadViewAnim(injuryNewsView);
      } else {
        showContent();
      } 
      invalidateOptionsMenu();
      return;
    } 
    if (gameweekHistoryView != null) {
      closeGameweekHistory();
      return;
    } 
    if (transferHistoryView != null) {
      closeTransferHistory();
      return;
    } 
    if (dreamTeamView != null) {
      closeDreamTeam();
      return;
    } 
    // The gameweek page needs special handling because it can sit above league standings, H2H
    // standings, chat, reported messages or cup history, or be hidden under one of those. Its own
    // visibility tells which of the two cases applies.
    if (gameweekPageView != null) {
      if (gameweekPageView.getVisibility() == 0) {
        removeGameweekPage();
        LeagueStandingsView standings = leagueStandingsView;
        if (standings != null && chatView != null) {
          // When standings and chat both exist, the one with the higher child index was added last
          // and was on top when the gameweek page opened. For example, standings at index 3 and
          // chat at 5 means chat is revealed.
          if (mainLayout.indexOfChild(standings) > mainLayout.indexOfChild(chatView)) {
            loadViewAnim(leagueStandingsView);
          } else {
            loadViewAnim(chatView);
          } 
        } else {
          H2hStandingsView h2h = h2hStandingsView;
          if (h2h != null && chatView != null) {
            if (mainLayout.indexOfChild(h2h) > mainLayout.indexOfChild(chatView)) {
              loadViewAnim(h2hStandingsView);
            } else {
              loadViewAnim(chatView);
            } 
          } else if (standings != null) {
            loadViewAnim(standings);
          } else if (h2h != null) {
            loadViewAnim(h2h);
          } else if (chatView != null) {
            loadViewAnim(chatView);
          } else if (reportedMessagesView != null) {
            loadViewAnim(reportedMessagesView);
          } else if (cupHistoryView != null) {
            loadViewAnim(cupHistoryView);
          } 
        } 
        // Clears the static link target, so startMain and onNewIntent do not reopen this gameweek
        // page.
        GameweekPageView.entryId = "";
        GameweekPageView.gameweek = -1;
        GameweekPageView.cachedEntryJson = null;
        invalidateOptionsMenu();
        // Content is shown only when no overlay remains that the branches above could have
        // revealed.
        if (leagueStandingsView == null && h2hStandingsView == null && chatView == null && reportedMessagesView == null && cupHistoryView == null)
          showContent(); 
      } else if (leagueStandingsView != null && leagueStandingsView.getVisibility() == 0) {
        closeLeagueStandings();
      } else if (h2hStandingsView != null && h2hStandingsView.getVisibility() == 0) {
        closeH2hStandings();
      } else if (cupHistoryView != null && cupHistoryView.getVisibility() == 0) {
        closeCupHistory();
      } 
      return;
    } 
    // While chatView.hasMessages() returns true, back calls clearChat and leaves the view open.
    // Only when it returns false is the chat closed.
    if (chatView != null) {
      if (chatView.hasMessages()) {
        chatView.clearChat();
      } else {
        closeChat();
      } 
      return;
    } 
    // League administration is opened over standings, so it is closed first. Its close method
    // reveals the standings again.
    if (leagueStandingsView != null) {
      if (leagueAdministerView != null) {
        closeLeagueAdminister();
      } else {
        closeLeagueStandings();
      } 
      return;
    } 
    if (h2hStandingsView != null) {
      if (leagueAdministerView != null) {
        closeLeagueAdminister();
      } else {
        closeH2hStandings();
      } 
      return;
    } 
    if (cupHistoryView != null) {
      closeCupHistory();
      return;
    } 
    // Closing the request list returns to the friends list when one exists and reloads it, because
    // requests handled on this screen change that list.
    if (requestListHolder != null) {
      AppUiUtils.hideKeyboardIfShown(this);
      if (requestListHolder != null) {
        requestListHolder.release();
        requestListHolder.removeAllViews();
        mainLayout.removeView(requestListHolder);
        requestListHolder = null;
      } 
      if (chatFriendsHolder != null) {
        loadViewAnim(chatFriendsHolder);
        chatFriendsHolder.reload();
      } else {
        showContent();
      } 
      invalidateOptionsMenu();
      return;
    } 
    if (chatFriendsHolder != null) {
      AppUiUtils.hideKeyboardIfShown(this);
      removeChatFriends();
      showContent();
      invalidateOptionsMenu();
      return;
    } 
    if (reportedMessagesView != null) {
      AppUiUtils.hideKeyboardIfShown(this);
      removeReportedMessages();
      showContent();
      invalidateOptionsMenu();
      return;
    } 
    // A null selection tells closeTransferList that no player was chosen, so the transfer grid is
    // left unchanged.
    if (transferListView != null) {
      closeTransferList((JSONObject)null);
      return;
    } 
    // All three flags false: the confirm view is removed without committing pending transfers or
    // changing chips.
    if (transferConfirmView != null) {
      closeTransferConfirm(false, false, false);
      return;
    } 
    // Inside create/join, back steps out of sub-layouts before closing. The renew screen goes
    // first, then tab 0 returns from page 2 or 3 to page 1, and tab 1 returns from size or options
    // to the league layout. Back on any other tab does nothing here.
    if (createJoinLeagueView != null) {
      if (leagueViewState != null) {
        closeLeagueRenew(false);
        return;
      } 
      // The whole view is closed only when no inner layout is showing. Otherwise the inner layouts
      // are reset and the view stays open.
      if (createJoinLeagueView.pager.getCurrentItem() == 0) {
        if (createJoinLeagueView.page2Layout.getVisibility() != 0 && createJoinLeagueView.page3Layout.getVisibility() != 0) {
          closeCreateJoinLeague();
          return;
        } 
        createJoinLeagueView.page2Layout.setVisibility(8);
        createJoinLeagueView.page3Layout.setVisibility(8);
        createJoinLeagueView.page1Layout.setVisibility(0);
        return;
      } 
      if (createJoinLeagueView.pager.getCurrentItem() == 1) {
        if (createJoinLeagueView.sizeLayout.getVisibility() != 0 && createJoinLeagueView.optionsLayout.getVisibility() != 0) {
          closeCreateJoinLeague();
          return;
        } 
        createJoinLeagueView.sizeLayout.setVisibility(8);
        createJoinLeagueView.optionsLayout.setVisibility(8);
        createJoinLeagueView.leagueLayout.setVisibility(0);
      } 
      return;
    } 
    // On the chat tab, an open conversation inside the chat fragment takes the back press before
    // the activity's own navigation.
    if (getCurrentPage() == 11) {
      ChatFragment cf = newsPage.chatFragment;
      if (cf != null && cf.isChatShowing()) {
        newsPage.chatFragment.goBack();
        return;
      } 
    } 
    // The exit flow runs only on page_1 at its first enabled tab. A null pointsPage or any other
    // tab falls through to showing the default page.
    if (bottomNavigation.getSelectedItemId() == R.id.page_1) {
      HomeFragment home = pointsPage;
      if (home != null && home.getCurrentPage() == home.getFirstEnabledTab()) {
        AdManager.getInstance();
        // With the exit dialog enabled, the dialog is used unless the remote config value appExit
        // equals "doubleBack" (ignoring case). In that case, or when the dialog is disabled, the
        // double-back path below runs.
        if (AdManager.isExitDialogEnabled(this)) {
          AppDataStore store = AppDataStore.instance;
          if (!store.getRemoteConfig().getString("appExit").equalsIgnoreCase("doubleBack")) {
            AdManager ads = AdManager.getInstance();
            AppDialog builder = new e33(this).build();
            View dialogView = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
            dialogView.findViewById(R.id.btnYes).setOnClickListener(new ExitClickListener((byte) 1));
            dialogView.findViewById(R.id.btnNo).setOnClickListener(new CancelClickListener(builder, (byte) 1));
            View adLayout = (ViewGroup)dialogView.findViewById(R.id.adLayout);
            // The native ad goes into the dialog unless the user is subscribed or appExit is
            // "withoutAd". When no native ad is loaded, setupBanner is called and the dialog shows
            // without one.
            if (!store.subscribed && !store.getRemoteConfig().getString("appExit").equalsIgnoreCase("withoutAd")) {
              if (ads.nativeAd == null) {
                ads.setupBanner(this);
              } else {
                adLayout.setVisibility(0);
                NativeAdView adView = (NativeAdView)adLayout.findViewById(R.id.nativeAd);
                // The fields of y42 are read by the view each one fills: d headline, f body, g
                // call to action, h advertiser, j star rating, k store, l price, m icon. Each
                // optional asset hides its view when null and fills and shows it otherwise.
                y42 nativeAd = ads.nativeAd;
                MediaView mediaView = (MediaView)adView.findViewById(R.id.ad_media);
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                if (adView.getHeadlineView() != null)
                  ((TextView)adView.getHeadlineView()).setText(nativeAd.d); 
                String body = nativeAd.f;
                String advertiser = nativeAd.h;
                Double starRating = nativeAd.j;
                String store2 = nativeAd.k;
                String price = nativeAd.l;
                AdImage icon = nativeAd.m;
                String cta = nativeAd.g;
                if (body == null) {
                  if (adView.getBodyView() != null)
                    adView.getBodyView().setVisibility(8); 
                } else if (adView.getBodyView() != null) {
                  adView.getBodyView().setVisibility(0);
                  ((TextView)adView.getBodyView()).setText(nativeAd.f);
                } 
                if (cta == null) {
                  if (adView.getCallToActionView() != null)
                    adView.getCallToActionView().setVisibility(8); 
                } else if (adView.getCallToActionView() != null) {
                  adView.getCallToActionView().setVisibility(0);
                  ((Button)adView.getCallToActionView()).setText(cta);
                } 
                if (icon == null) {
                  if (adView.getIconView() != null)
                    adView.getIconView().setVisibility(8); 
                } else if (adView.getIconView() != null) {
                  ((ImageView)adView.getIconView()).setImageDrawable(icon.drawable);
                  adView.getIconView().setVisibility(0);
                } 
                if (price == null) {
                  if (adView.getPriceView() != null)
                    adView.getPriceView().setVisibility(8); 
                } else if (adView.getPriceView() != null) {
                  adView.getPriceView().setVisibility(0);
                  ((TextView)adView.getPriceView()).setText(price);
                } 
                if (store2 == null) {
                  if (adView.getStoreView() != null)
                    adView.getStoreView().setVisibility(8); 
                } else if (adView.getStoreView() != null) {
                  adView.getStoreView().setVisibility(0);
                  ((TextView)adView.getStoreView()).setText(store2);
                } 
                if (starRating == null) {
                  if (adView.getStarRatingView() != null)
                    adView.getStarRatingView().setVisibility(8); 
                } else if (adView.getStarRatingView() != null) {
                  ((RatingBar)adView.getStarRatingView()).setRating(starRating.floatValue());
                  adView.getStarRatingView().setVisibility(0);
                } 
                // A missing advertiser uses visibility 4 (INVISIBLE) rather than GONE, so that row
                // keeps its space in the layout.
                if (advertiser == null) {
                  if (adView.getAdvertiserView() != null)
                    adView.getAdvertiserView().setVisibility(4); 
                } else if (adView.getAdvertiserView() != null) {
                  ((TextView)adView.getAdvertiserView()).setText(advertiser);
                  adView.getAdvertiserView().setVisibility(0);
                } 
                // The view is registered after every asset is bound. The ad is then logged as
                // shown and dropped, so the next exit dialog calls setupBanner instead of reusing
                // it.
                adView.registerNativeAd(nativeAd, mediaView);
                ads.logAdShown(AdFormat.NATIVE, 2);
                ads.nativeAd = null;
              } 
            } 
            builder.setView(dialogView);
            store.showDialog(builder);
            // The dismiss listener is set after showDialog. It receives the AdManager as well as
            // this activity.
            builder.setOnDismissListener(new ExitDismissListener(ads, this, (byte) 0));
            return;
          } 
        } 
        // The second back press while exitPending is still set ends the process with exit code 0.
        if (this.exitPending) {
          System.exit(0);
          return;
        } 
        // The first press only arms the flag and shows the snackbar. The ActivityRunnable posted
        // 2000 ms later runs with tag 2.
        this.exitPending = true;
        AppDataStore.instance.showSnackbarWithoutAction(this, getString(R.string.main_message_press_back), -1, false);
        (new Handler()).postDelayed(new ActivityRunnable(this, (byte) 2), 2000L);
        return;
      } 
    } 
    // Reached from any other bottom item or tab: back returns to the default page (see
    // getDefaultPage) instead of leaving the app.
    showPage(getDefaultPage());
  }
  
  /**
   * load is passed through to InjuryNewsView. goBack later cancels the view's loadTask before
   * removing it.
   */
  public final void openInjuryNews(boolean load) {
    hideContent();
    injuryNewsView = new InjuryNewsView(this, load);
    positionBelowToolbar(injuryNewsView);
    mainLayout.addView(injuryNewsView);
    loadViewAnim(injuryNewsView);
    invalidateOptionsMenu();
  }
  
  /**
   * Maps the bottom item and its inner tab to a page id. page_1 tabs 0/1/2 give 6/7/8, page_2
   * gives 9, and page_3 gives 2. page_4 tab 0 gives 10, tab 1 gives 11, otherwise 4. page_5 tab 0
   * gives 3, tab 1 gives 5, otherwise 12. Anything else, including page_1 before pointsPage
   * exists, gives 1.
   */
  public final int getCurrentPage() {
    int id = bottomNavigation.getSelectedItemId();
    if (id == R.id.page_1) {
      if (pointsPage != null) {
        if (pointsPage.getCurrentPage() == 0)
          return 6; 
        if (pointsPage.getCurrentPage() == 1)
          return 7; 
        if (pointsPage.getCurrentPage() == 2)
          return 8; 
      } 
    } else {
      if (id == R.id.page_2)
        return 9; 
      if (id == R.id.page_3)
        return 2; 
      if (id == R.id.page_4) {
        if (newsPage.getCurrentTab() == 0)
          return 10; 
        if (newsPage.getCurrentTab() == 1)
          return 11; 
        return 4;
      } 
      if (id == R.id.page_5) {
        ViewPager2 pager = moreToolsPage.pager;
        // A pager that has not been created counts as tab 0, so page_5 reports 3 before the tools
        // pager exists.
        int ptab = (pager == null) ? 0 : pager.getCurrentItem();
        if (ptab == 0)
          return 3; 
        ViewPager2 pager1 = moreToolsPage.pager;
        if (((pager1 != null) ? pager1.getCurrentItem() : 0) == 1)
          return 5; 
        return 12;
      } 
    } 
    return 1;
  }
  
  /**
   * response is handed to the administration view. Standings are hidden, not removed, so
   * closeLeagueAdminister can reveal whichever of them exists.
   */
  public final void openLeagueAdminister(JSONObject response) {
    hideContent();
    if (leagueStandingsView != null)
      leagueStandingsView.setVisibility(8); 
    if (h2hStandingsView != null)
      h2hStandingsView.setVisibility(8); 
    leagueAdministerView = new LeagueAdministerView(this, response);
    positionBelowToolbar(leagueAdministerView);
    mainLayout.addView(leagueAdministerView);
    loadViewAnim(leagueAdministerView);
    invalidateOptionsMenu();
  }
  
  /**
   * Reverses hideContent. It hides the up arrow, reloads the favourites lists, animates the
   * content back in, resumes chat listening when the chat tab is current, and updates the chat
   * flag for AdManager.
   */
  public final void showContent() {
    // The early return makes repeated calls cheap: the content is not re-animated and the
    // favourites are not reloaded when no overlay was covering them.
    if (isContentVisible()) {
      return;
    }
    setHomeAsUp(false);
    if (toolsPage != null && toolsPage.favouritesFragment != null)
      toolsPage.favouritesFragment.reloadLists(); 
    loadViewAnim(contentLayout);
    // Chat listening was turned off in hideContent unless the chat tab was current, so it is
    // turned back on only when page 11 is showing again.
    if (newsPage != null && newsPage.chatFragment != null && 
      getCurrentPage() == 11)
      newsPage.chatFragment.updateListening(true); 
    AdManager.getInstance().setChatVisible(isChatVisible());
  }
  
  /**
   * release runs before the views are removed. The view revealed afterwards follows the same order
   * as closePlayerInfo, minus compare itself and fixture detail.
   */
  public final void closeComparePlayers() {
    if (comparePlayersView != null) {
      comparePlayersView.release();
      comparePlayersView.removeAllViews();
      mainLayout.removeView(comparePlayersView);
      comparePlayersView = null;
    } 
    if (transferListView != null) {
      loadViewAnim(transferListView);
      transferListView.refreshList();
    } else if (gameweekPageView != null) {
      loadViewAnim(gameweekPageView);
    } else if (dreamTeamView != null) {
      loadViewAnim(dreamTeamView);
    } else if (pieceTakersView != null) {
      loadViewAnim(pieceTakersView);
    } else if (injuryNewsView != null) {
      loadViewAnim(injuryNewsView);
    } else if (priceChangesView != null) {
      loadViewAnim(priceChangesView);
    } else {
      showContent();
    } 
    invalidateOptionsMenu();
  }
  
  /**
   * Onboarding hides the toolbar. closeOnboarding shows it again, and settings is hidden so that
   * closing onboarding can return to it.
   */
  public final void openOnboarding() {
    toolbar.setVisibility(8);
    hideContent();
    if (viewSettings != null)
      viewSettings.setVisibility(8); 
    onboardingView = new OnboardingView(this);
    positionBelowToolbar(onboardingView);
    mainLayout.addView(onboardingView);
    loadViewAnim(onboardingView);
    invalidateOptionsMenu();
  }
  
  /**
   * With load set, the pending transfers are committed into the transfer grid. The first flag then
   * marks the WILDCARD chip active and the second the FREE_HIT chip, and both set layoutMode to 4.
   * The view is removed in every case.
   */
  public final void closeTransferConfirm(boolean load, boolean share, boolean webService) {
    if (transferConfirmView != null) {
      AsyncTask task = transferConfirmView.priceCheckTask;
      if (task != null)
        task.cancel(true); 
      transferConfirmView.removeAllViews();
      mainLayout.removeView(transferConfirmView);
      transferConfirmView = null;
    } 
    if (load) {
      TransferGridFragment subFragment = pointsPage.transferFragment;
      if (subFragment != null) {
        ArrayList<int[]> positionMap = subFragment.cellPrices;
        ArrayList<CellData> rows = subFragment.gridCells;
        ArrayList<CellData> cells = subFragment.pendingCells;
        // For each pending cell, the grid row at its position is reset so that its purchase and
        // selling prices equal the current cost. The cellPrices entry becomes {cost, cost, cost},
        // and the pending list is then emptied.
        for (CellData cell : cells) {
          int position = AppUiUtils.toPositionIndex(cell.position);
          CellData row = rows.get(position);
          positionMap.set(position, new int[] { row.cost, row.cost, row.cost });
          row.purchasePrice = row.cost;
          row.sellingPrice = row.cost;
        } 
        cells.clear();
        subFragment.notifyGridChanged();
        // After the commit, the remaining free transfers become the new base. A negative count
        // costs 4 points per extra transfer: freeTransfers -2 gives pointsCost 8 (2 << 2), and 0
        // or more gives 0.
        subFragment.freeTransfersBase = subFragment.freeTransfers;
        if (subFragment.freeTransfers < 0) {
          subFragment.pointsCost = -subFragment.freeTransfers << 2;
        } else {
          subFragment.pointsCost = 0;
        } 
        // The bank value left after these transfers becomes the footer base for later edits.
        subFragment.footerBase = subFragment.extraCount;
        subFragment.setMenuVisibility(false, true);
        if (share) {
          AppDataStore.instance.getChip(ChipInfo2.ChipName.WILDCARD).chipStatus = ChipInfo2.ChipStatus.ACTIVE;
          AppDataStore.instance.layoutMode = 4;
        } 
        if (webService) {
          AppDataStore.instance.getChip(ChipInfo2.ChipName.FREE_HIT).chipStatus = ChipInfo2.ChipStatus.ACTIVE;
          AppDataStore.instance.layoutMode = 4;
        } 
        // Any layoutMode other than 1, including the 4 set by either chip, labels free transfers
        // as unlimited with a cost of 0. Mode 1 shows the real numbers, highlighting a negative
        // count or a positive cost.
        if (AppDataStore.instance.layoutMode != 1) {
          subFragment.setColoredLabel(subFragment.freeTransfersText, subFragment.getString(R.string.transfer_footer_ft), subFragment.getString(R.string.transfer_footer_unlimited), false);
          subFragment.setColoredLabel(subFragment.costText, subFragment.getString(R.string.transfer_label_cost), "0" + subFragment.getString(R.string.common_label_points_suffix), false);
        } else {
          subFragment.setColoredLabel(subFragment.freeTransfersText, subFragment.getString(R.string.transfer_tooltip_free_transfers), 
              String.valueOf(subFragment.freeTransfers), (subFragment.freeTransfers < 0));
          subFragment.setColoredLabel(subFragment.costText, subFragment.getString(R.string.transfer_label_cost), subFragment.pointsCost + subFragment.getString(R.string.common_label_points_suffix), (subFragment.pointsCost > 0));
        } 
      } 
    } 
    showContent();
    invalidateOptionsMenu();
  }
  
  /**
   * Opens a manager's gameweek page from standings, chat, reported messages, cup history or a
   * link. The views it covers are hidden so goBack can reveal them again. The static entryId and
   * gameweek also serve as the pending link target for startMain and onNewIntent.
   */
  public final void openGameweekPage(String teamId, String name) {
    hideContent();
    if (leagueStandingsView != null && chatView != null) {
      if (mainLayout.indexOfChild(leagueStandingsView) > mainLayout.indexOfChild(chatView)) {
        leagueStandingsView.setVisibility(8);
      } else {
        chatView.setVisibility(8);
      } 
    } 
    if (h2hStandingsView != null && chatView != null) {
      if (mainLayout.indexOfChild(h2hStandingsView) > mainLayout.indexOfChild(chatView)) {
        h2hStandingsView.setVisibility(8);
      } else {
        chatView.setVisibility(8);
      } 
    } 
    // After the index comparisons above, all five possible parents are hidden anyway, so none of
    // them stays visible under the page.
    if (leagueStandingsView != null)
      leagueStandingsView.setVisibility(8); 
    if (h2hStandingsView != null)
      h2hStandingsView.setVisibility(8); 
    if (chatView != null)
      chatView.setVisibility(8); 
    if (reportedMessagesView != null)
      reportedMessagesView.setVisibility(8); 
    if (cupHistoryView != null)
      cupHistoryView.setVisibility(8); 
    GameweekPageView.entryId = teamId;
    // name must hold the gameweek number: "12" gives 12, and anything Integer.parseInt rejects,
    // such as "", gives -1.
    try {
      GameweekPageView.gameweek = Integer.parseInt(name);
    } catch (Exception e) {
      GameweekPageView.gameweek = -1;
    } 
    // Runs after the statics are set. removeGameweekPage only removes the view and leaves the
    // statics untouched.
    removeGameweekPage();
    GameweekPageView pageView = new GameweekPageView(this);
    pageView.activity = this;
    // The layout is inflated straight into the new view, which becomes its parent, before the
    // pager and tabs are looked up inside it.
    LayoutInflater.from(this).inflate(R.layout.opponent_team, pageView);
    AppDataStore.instance.setLayoutBackground(this, (LinearLayout) pageView.findViewById(R.id.mainLayout));
    ViewPager2 pager = (ViewPager2)pageView.findViewById(R.id.pager);
    pageView.pager = pager;
    // ViewPager2 keeps two pages on each side of the current one alive, so switching between the
    // tabs does not rebuild them.
    pager.setOffscreenPageLimit(2);
    pager.registerOnPageChangeCallback(new PageChangeDispatcher(pageView, (byte) 6));
    GameweekPagerAdapter adapter = new GameweekPagerAdapter(pageView, this);
    pager.setAdapter(adapter);
    TabLayout tabs = (TabLayout)pageView.findViewById(R.id.tabs);
    (new TabLayoutMediator(tabs, pager, true, new MultiCallbackDispatcher(adapter, (byte) 7))).attach();
    // The field is assigned only after the pager, adapter and tabs are wired, so
    // onCreateOptionsMenu never sees a half-built page.
    gameweekPageView = pageView;
    positionBelowToolbar(pageView);
    mainLayout.addView(gameweekPageView);
    loadViewAnim(gameweekPageView);
    invalidateOptionsMenu();
  }

  /**
   * Both the create and join tasks are cancelled before removal. toolsPage.reset then runs before
   * the content is shown again.
   */
  public final void closeCreateJoinLeague() {
    if (createJoinLeagueView != null) {
      if (createJoinLeagueView.createTask != null)
        createJoinLeagueView.createTask.cancel(true); 
      if (createJoinLeagueView.joinTask != null)
        createJoinLeagueView.joinTask.cancel(true); 
      createJoinLeagueView.removeAllViews();
      mainLayout.removeView(createJoinLeagueView);
      createJoinLeagueView = null;
    } 
    if (toolsPage != null)
      toolsPage.reset(); 
    showContent();
    invalidateOptionsMenu();
  }
  
  public final void openPlTable() {
    hideContent();
    plTableView = new PlTableView(this);
    positionBelowToolbar(plTableView);
    mainLayout.addView(plTableView);
    loadViewAnim(plTableView);
    invalidateOptionsMenu();
  }

  /**
   * Cup history can be opened over the gameweek page, so the page is revealed when it still
   * exists.
   */
  public final void closeCupHistory() {
    if (cupHistoryView != null) {
      if (cupHistoryView.loadTask != null)
        cupHistoryView.loadTask.cancel(true); 
      cupHistoryView.removeAllViews();
      mainLayout.removeView(cupHistoryView);
      cupHistoryView = null;
    } 
    if (gameweekPageView != null) {
      loadViewAnim(gameweekPageView);
    } else {
      showContent();
    } 
    invalidateOptionsMenu();
  }
  
  /**
   * Every view the player card can be opened from is hidden, not removed. closePlayerInfo then
   * reveals the first one it finds in a fixed order.
   */
  public final void openPlayerInfo(int playerId, JSONObject teamInfo) {
    hideContent();
    if (comparePlayersView != null)
      comparePlayersView.setVisibility(8); 
    if (transferListView != null)
      transferListView.setVisibility(8); 
    if (transferHistoryView != null)
      transferHistoryView.setVisibility(8); 
    if (gameweekPageView != null)
      gameweekPageView.setVisibility(8); 
    if (dreamTeamView != null)
      dreamTeamView.setVisibility(8); 
    if (pieceTakersView != null)
      pieceTakersView.setVisibility(8); 
    if (injuryNewsView != null)
      injuryNewsView.setVisibility(8); 
    if (priceChangesView != null)
      priceChangesView.setVisibility(8); 
    // Fixture detail runs without the toolbar, so the toolbar is shown here. closePlayerInfo hides
    // it again when it returns to fixture detail.
    if (fixtureDetailView != null) {
      fixtureDetailView.setVisibility(8);
      toolbar.setVisibility(0);
    } 
    playerInfoView = new PlayerInfoView(this, playerId, teamInfo);
    positionBelowToolbar(playerInfoView);
    mainLayout.addView(playerInfoView);
    loadViewAnim(playerInfoView);
    invalidateOptionsMenu();
  }
  
  /**
   * The load task is cancelled before removal, and the content is shown afterwards, because the
   * dream team is not revealed over any other overlay.
   */
  public final void closeDreamTeam() {
    if (dreamTeamView != null) {
      if (dreamTeamView.loadTask != null)
        dreamTeamView.loadTask.cancel(true); 
      dreamTeamView.removeAllViews();
      mainLayout.removeView(dreamTeamView);
      dreamTeamView = null;
    } 
    showContent();
    invalidateOptionsMenu();
  }
  
  /**
   * ptab is handed to a ModeRunnable. When content is already visible, it is posted with tag 1
   * after the page switch; otherwise the overlays are unwound first and it is posted with tag 0.
   */
  public final void openPointsPage(int ptab) {
    if (isContentVisible()) {
      // The runnable is posted instead of run at once, so it runs after the page change from
      // showPage has been handled on the main looper.
      showPage(7);
      (new Handler()).post(new ModeRunnable(this, ptab, (byte) 1));
      return;
    } 
    if (!isContentVisible()) {
      tryHideBottomSheet();
      // goBack is called up to 50 times, each call closing one layer. The cap ends the loop even
      // if the content never becomes visible, and the final check below then skips the page
      // switch.
      for (int index = 0; index < 50 && !isContentVisible(); index++) {
        goBack();
      } 
    } 
    if (isContentVisible()) {
      showPage(7);
      (new Handler()).post(new ModeRunnable(this, ptab, (byte) 0));
    } 
  }
  
  /**
   * The FDR table is only ever opened from content, so closing it always returns there.
   */
  public final void closeFdr() {
    if (fdrView != null) {
      if (fdrView.loadTask != null)
        fdrView.loadTask.cancel(true); 
      fdrView.removeAllViews();
      mainLayout.removeView(fdrView);
      fdrView = null;
    } 
    showContent();
    invalidateOptionsMenu();
  }
  
  /**
   * The early return keeps at most one price-changes view. A repeated request neither stacks views
   * nor hides the content again.
   */
  public final void openPriceChanges() {
    if (priceChangesView != null)
      return; 
    hideContent();
    priceChangesView = new PriceChangesView(this);
    positionBelowToolbar(priceChangesView);
    mainLayout.addView(priceChangesView);
    loadViewAnim(priceChangesView);
    invalidateOptionsMenu();
  }

  /**
   * The chat is removed first. Then the first existing view among league standings, H2H standings
   * and the friends list is revealed, matching what openChat hid.
   */
  public final void closeChat() {
    AppUiUtils.hideKeyboardIfShown(this);
    removeChatView();
    if (leagueStandingsView != null) {
      loadViewAnim(leagueStandingsView);
    } else if (h2hStandingsView != null) {
      loadViewAnim(h2hStandingsView);
    } else if (chatFriendsHolder != null) {
      loadViewAnim(chatFriendsHolder);
    } else {
      showContent();
    } 
    invalidateOptionsMenu();
    // Runs after removal, so isChatVisible reflects the screen without the chat view.
    AdManager.getInstance().setChatVisible(isChatVisible());
  }
  
  /**
   * question is passed to RulesView. Its isFaq flag later picks the FAQ or rules title in
   * onCreateOptionsMenu.
   */
  public final void openRules(boolean question) {
    hideContent();
    if (viewSettings != null)
      viewSettings.setVisibility(8); 
    rulesView = new RulesView(this, question);
    positionBelowToolbar(rulesView);
    mainLayout.addView(rulesView);
    loadViewAnim(rulesView);
    invalidateOptionsMenu();
  }
  
  /**
   * The load task is cancelled before removal. The gameweek page hidden by openGameweekHistory is
   * revealed if it still exists.
   */
  public final void closeGameweekHistory() {
    if (gameweekHistoryView != null) {
      if (gameweekHistoryView.loadTask != null)
        gameweekHistoryView.loadTask.cancel(true); 
      gameweekHistoryView.removeAllViews();
      mainLayout.removeView(gameweekHistoryView);
      gameweekHistoryView = null;
    } 
    if (gameweekPageView != null) {
      loadViewAnim(gameweekPageView);
    } else {
      showContent();
    } 
    invalidateOptionsMenu();
  }
  
  public final void openPieceTakers() {
    hideContent();
    pieceTakersView = new PieceTakersView(this);
    positionBelowToolbar(pieceTakersView);
    mainLayout.addView(pieceTakersView);
    loadViewAnim(pieceTakersView);
    invalidateOptionsMenu();
  }
  
  /**
   * The H2H view is removed and toolsPage reset. Then the gameweek page, chat or cup history is
   * revealed in that order.
   */
  public final void closeH2hStandings() {
    removeH2hStandings();
    if (toolsPage != null)
      toolsPage.reset(); 
    if (gameweekPageView != null) {
      loadViewAnim(gameweekPageView);
    } else if (chatView != null) {
      loadViewAnim(chatView);
    } else if (cupHistoryView != null) {
      loadViewAnim(cupHistoryView);
    } else {
      showContent();
    } 
    invalidateOptionsMenu();
  }
  
  /**
   * goBack removes settings directly rather than through a close method, and returns here from
   * rules or onboarding when settings is still present.
   */
  public final void openSettings() {
    hideContent();
    viewSettings = new ViewSettings(this);
    positionBelowToolbar(viewSettings);
    mainLayout.addView(viewSettings);
    loadViewAnim(viewSettings);
    invalidateOptionsMenu();
  }
  
  /**
   * Both administration tasks are cancelled. The standings the view was opened over are revealed,
   * classic first, then H2H.
   */
  public final void closeLeagueAdminister() {
    AppUiUtils.hideKeyboardIfShown(this);
    if (leagueAdministerView != null) {
      if (leagueAdministerView.loadTask != null)
        leagueAdministerView.loadTask.cancel(true); 
      if (leagueAdministerView.initTask != null)
        leagueAdministerView.initTask.cancel(true); 
      leagueAdministerView.removeAllViews();
      mainLayout.removeView(leagueAdministerView);
      leagueAdministerView = null;
    } 
    if (leagueStandingsView != null) {
      loadViewAnim(leagueStandingsView);
    } else if (h2hStandingsView != null) {
      loadViewAnim(h2hStandingsView);
    } else {
      showContent();
    } 
    invalidateOptionsMenu();
  }
  
  /**
   * Any earlier standings view is removed first, so a new league replaces it and its tasks are
   * cancelled.
   */
  public final void openLeagueStandings(String leagueId, String leagueMode) {
    hideContent();
    if (gameweekPageView != null)
      gameweekPageView.setVisibility(8); 
    removeLeagueStandings();
    leagueStandingsView = new LeagueStandingsView(this, leagueId, leagueMode);
    positionBelowToolbar(leagueStandingsView);
    mainLayout.addView(leagueStandingsView);
    loadViewAnim(leagueStandingsView);
    invalidateOptionsMenu();
  }
  
  /**
   * Shows the up arrow, hides the content and the scrim, pauses chat listening unless the chat tab
   * is current, and updates the chat flag for AdManager.
   */
  public final void hideContent() {
    setHomeAsUp(true);
    contentLayout.setVisibility(8);
    setScrimVisible(false);
    // Listening stays on when page 11 is current, so the chat tab keeps receiving updates while an
    // overlay covers it.
    if (newsPage != null && newsPage.chatFragment != null && 
      getCurrentPage() != 11)
      newsPage.chatFragment.updateListening(false); 
    // With the content hidden, isChatVisible is true only when chatView itself is visible.
    AdManager.getInstance().setChatVisible(isChatVisible());
  }
  
  /**
   * count and transfers are passed to TransferHistoryView in swapped order. The gameweek page is
   * only hidden, so closeTransferHistory can reveal it.
   */
  public final void openTransferHistory(String teamId, String count, ArrayList transfers) {
    hideContent();
    if (gameweekPageView != null)
      gameweekPageView.setVisibility(8); 
    transferHistoryView = new TransferHistoryView(this, teamId, transfers, count);
    positionBelowToolbar(transferHistoryView);
    mainLayout.addView(transferHistoryView);
    loadViewAnim(transferHistoryView);
    invalidateOptionsMenu();
  }
  
  /**
   * Restores the toolbar hidden by openOnboarding, then returns to settings when it exists, or to
   * the content otherwise.
   */
  public final void closeOnboarding() {
    if (onboardingView != null) {
      onboardingView.removeAllViews();
      mainLayout.removeView(onboardingView);
      onboardingView = null;
    } 
    toolbar.setVisibility(0);
    if (viewSettings != null) {
      loadViewAnim(viewSettings);
    } else {
      showContent();
    } 
    invalidateOptionsMenu();
  }
  
  /**
   * A non-null cellArray opens the list for replacing a player, with the chosen cell and average
   * points. A null one opens a plain list in the given mode.
   */
  public final void openTransferList(ArrayList cellArray, CellData cellOpt, int avgPoints, int mode) {
    hideContent();
    if (cellArray != null) {
      transferListView = new TransferListView(this, cellArray, cellOpt, avgPoints);
    } else {
      transferListView = new TransferListView(this, mode);
    } 
    positionBelowToolbar(transferListView);
    mainLayout.addView(transferListView);
    loadViewAnim(transferListView);
    invalidateOptionsMenu();
  }
  
  public final void closePlTable() {
    if (plTableView != null) {
      if (plTableView.loadTask != null)
        plTableView.loadTask.cancel(true); 
      plTableView.removeAllViews();
      mainLayout.removeView(plTableView);
      plTableView = null;
    } 
    showContent();
    invalidateOptionsMenu();
  }
  
  /**
   * Views are revealed in the same order openPlayerInfo hid them. The transfer list is refreshed,
   * and fixture detail is entered with the toolbar hidden again.
   */
  public final void closePlayerInfo() {
    removePlayerInfo();
    if (comparePlayersView != null) {
      loadViewAnim(comparePlayersView);
    } else if (transferListView != null) {
      loadViewAnim(transferListView);
      transferListView.refreshList();
    } else if (transferHistoryView != null) {
      loadViewAnim(transferHistoryView);
    } else if (gameweekPageView != null) {
      loadViewAnim(gameweekPageView);
    } else if (dreamTeamView != null) {
      loadViewAnim(dreamTeamView);
    } else if (pieceTakersView != null) {
      loadViewAnim(pieceTakersView);
    } else if (injuryNewsView != null) {
      loadViewAnim(injuryNewsView);
    } else if (priceChangesView != null) {
      loadViewAnim(priceChangesView);
    } else if (fixtureDetailView != null) {
      loadViewAnim(fixtureDetailView);
      toolbar.setVisibility(8);
    } else {
      showContent();
    } 
    invalidateOptionsMenu();
  }
  
  /**
   * Removes the renew screen and reveals the create/join view under it. loadNew is stored in the
   * static flag that decides the renew menu item.
   */
  public final void closeLeagueRenew(boolean loadNew) {
    if (leagueViewState != null) {
      leagueViewState.removeAllViews();
      mainLayout.removeView(leagueViewState);
      leagueViewState = null;
    } 
    if (createJoinLeagueView != null) {
      // initialized is static. While it is true, the create/join menu leaves out the renew item.
      CreateJoinLeagueView.initialized = loadNew;
      loadViewAnim(createJoinLeagueView);
    } 
    invalidateOptionsMenu();
  }
  
  /**
   * Mirrors closeH2hStandings for classic and general standings: remove, reset the tools page,
   * then reveal the gameweek page, chat or cup history.
   */
  public final void closeLeagueStandings() {
    removeLeagueStandings();
    if (toolsPage != null)
      toolsPage.reset(); 
    if (gameweekPageView != null) {
      loadViewAnim(gameweekPageView);
    } else if (chatView != null) {
      loadViewAnim(chatView);
    } else if (cupHistoryView != null) {
      loadViewAnim(cupHistoryView);
    } else {
      showContent();
    } 
    invalidateOptionsMenu();
  }
  
  /**
   * Besides cancelling the load task, the view's executor is shut down with shutdownNow, which
   * interrupts its running work.
   */
  public final void closeTransferHistory() {
    if (transferHistoryView != null) {
      transferHistoryView.unusedFlag = true;
      // unusedFlag is set before the executor is shut down, so work already running can see it
      // before the views are removed.
      transferHistoryView.executor.shutdownNow();
      if (transferHistoryView.loadTask != null)
        transferHistoryView.loadTask.cancel(true); 
      transferHistoryView.removeAllViews();
      mainLayout.removeView(transferHistoryView);
      transferHistoryView = null;
    } 
    if (gameweekPageView != null) {
      loadViewAnim(gameweekPageView);
    } else {
      showContent();
    } 
    invalidateOptionsMenu();
  }
  
  /**
   * o is the player chosen in the list, or null when the list is left without a choice. A choice
   * updates the transfer grid, the pending list, the free-transfer and cost labels, and the bank,
   * and can show the confirm hint.
   */
  public final void closeTransferList(JSONObject o) {
    AppUiUtils.hideKeyboardIfShown(this);
    if (transferListView != null) {
      transferListView.removeAllViews();
      mainLayout.removeView(transferListView);
      transferListView = null;
    } 
    // A null selection skips the grid update entirely and only closes the list.
    if (o != null) {
      TransferGridFragment subFragment = pointsPage.transferFragment;
      if (subFragment != null) {
        ArrayList<int[]> positionMap = subFragment.cellPrices;
        ArrayList<CellData> rows2 = subFragment.gridCells;
        // A selection counts as a user action; the pending transfers it adds show in the menu
        // rebuilt below.
        AdManager.getInstance().showInterstitial((BottomSheetActivity)subFragment.getHostActivity());
        ((ActivityMain)subFragment.getHostActivity()).invalidateOptionsMenu();
        // The chosen player's id is compared with elementId of the pending cells. The pending list
        // holds the players a slot had before it was changed, so a match means a player who was
        // sold is being brought back.
        int id = o.optInt("id");
        ArrayList<CellData> cells2 = subFragment.pendingCells;
        int cost = 0;
        boolean updated = false;
        for (int index = 0; index < cells2.size(); index++) {
          CellData cell = cells2.get(index);
          if (cell.elementId != id)
            continue; 
          int position = AppUiUtils.toPositionIndex(cell.position);
          // The returning player belongs to another slot. The player now in that slot moves to the
          // slot the user tapped, the returning player goes back to his own slot, and the tapped
          // slot's player is recorded as pending unless that position already has an entry.
          if (cell.position != subFragment.selectedCell.position) {
            CellData replaced = rows2.get(position);
            CellData selected = subFragment.selectedCell;
            replaced.position = selected.position;
            rows2.set(AppUiUtils.toPositionIndex(selected.position), replaced);
            rows2.set(position, cell);
            // Index 1 of the cellPrices entry gives the cost used for a returning player, so a
            // returning player is charged at that stored value, not at the list price in o.
            cost = positionMap.get(position)[1];
            cells2.remove(cell);
            boolean match = false;
            for (CellData cell2 : cells2) {
              if (cell2.position == subFragment.selectedCell.position) {
                match = true;
                break;
              } 
            } 
            if (!match)
              cells2.add(subFragment.selectedCell); 
          } else {
            // The player returns to his own slot, so that change is fully undone. An empty pending
            // list also hides the transfer menu actions.
            rows2.set(position, cell);
            cost = positionMap.get(position)[1];
            cells2.remove(cell);
            if (cells2.isEmpty()) {
              subFragment.setMenuVisibility(false, true);
            } 
          } 
          updated = true;
          break;
        } 
        // A new player: the slot's current player is copied into the pending list unless the
        // position already has an entry, so the first player recorded for each position is kept.
        if (!updated) {
          boolean match = false;
          for (CellData cell : cells2) {
            if (cell.position == subFragment.selectedCell.position) {
              match = true;
              break;
            } 
          } 
          if (!match) {
            CellData newCell = new CellData();
            subFragment.selectedCell.copyTo(newCell);
            cells2.add(newCell);
          } 
          // The selected cell is overwritten in place with the new player's data. Purchase and
          // selling prices become -1, because the player has not been bought.
          cost = o.optInt("now_cost");
          try {
            subFragment.selectedCell.webName = o.optString("web_name");
            // The cost is formatted by AppUiUtils.insertDecimalPoint, so a cost such as 62 becomes
            // a decimal price string.
            subFragment.selectedCell.costText = AppUiUtils.insertDecimalPoint(Integer.toString(cost), true, true);
            CellData selected = subFragment.selectedCell;
            selected.cost = cost;
            selected.purchasePrice = -1;
            selected.sellingPrice = -1;
            selected.elementId = id;
            selected.elementType = o.optInt("element_type");
            subFragment.selectedCell.teamId = o.optInt("team");
            subFragment.selectedCell.inDreamTeam = o.optBoolean("in_dreamteam");
            // Status "a" (ignoring case) leaves chanceOfPlaying at -1. Any other status reads
            // chance_of_playing_next_round, which is also -1 when the key is missing.
            boolean available = o.optString("status").equalsIgnoreCase("a");
            if (!available) {
              subFragment.selectedCell.chanceOfPlaying = o.optInt("chance_of_playing_next_round", -1);
            } else {
              subFragment.selectedCell.chanceOfPlaying = -1;
            } 
          } catch (Exception e) {
            e.printStackTrace();
          } 
        } 
        subFragment.notifyGridChanged();
        // Each pending transfer uses one free transfer: a base of 1 with two pending gives -1.
        subFragment.updateCostLabels(subFragment.freeTransfersBase - cells2.size());
        // The outgoing value is credited to the bank and the incoming cost is debited. For
        // example, extraCount 5, an outgoing value (unselectedColorIndex) of 60 and cost 62 leave 3. A result below 0 is highlighted
        // in the footer that follows.
        subFragment.extraCount = subFragment.unselectedColorIndex + subFragment.extraCount - cost;
        subFragment.updateFooterText();
        subFragment.setColoredLabel(subFragment.footerText, subFragment.getString(R.string.transfer_footer_bank), subFragment.footerText2, (subFragment.extraCount < 0));
        ActivityMain activity = (ActivityMain)subFragment.getHostActivity();
        if (activity != null) {
          AppDataStore store = AppDataStore.instance;
          // The hint shows only outside fetch mode and until the confirmTransferHintDone
          // preference is set. An open popup is dismissed first, so only one tooltip shows.
          if (!store.fetchInProgress && !store.prefs.getBoolean("confirmTransferHintDone", false)) {
            PopupWindow popup = subFragment.popupWindow;
            if (popup != null) {
              popup.dismiss();
              subFragment.popupWindow = null;
            } 
            AppUiUtils.showTooltipWhenLaidOut(activity, activity.toolbar, R.id.menu_item_confirm_transfer, subFragment
                .getString(R.string.transfer_hint_confirm), new TransferHintCallback(subFragment));
          } 
        } 
      } 
    } 
    showContent();
    invalidateOptionsMenu();
  }

  /**
   * Clears every chat-related overlay without revealing anything. The gameweek page is included
   * because it can be opened from chat, and removing it also clears its link statics.
   */
  public final void clearChatViews() {
    if (gameweekPageView != null) {
      removeGameweekPage();
      GameweekPageView.entryId = "";
      GameweekPageView.gameweek = -1;
      GameweekPageView.cachedEntryJson = null;
    } 
    removeChatView();
    removeReportedMessages();
  }
  
  public final boolean isContentVisible() {
    return (contentLayout.getVisibility() == 0);
  }
  
  /**
   * Called once login data is ready. Outside fetch mode it sets a hashed user attribute on the
   * billing session. It then opens the page a pending link asks for, shows at most one prompt when
   * no league or gameweek link is pending, and starts the refresh timer.
   */
  public final void startMain() {
    AppDataStore store = AppDataStore.instance;
    if (!store.fetchInProgress) {
      String region = store.getStoredEmail(this);
      PurchasesCompanion companion = Purchases.companion;
      Purchases purchases = Purchases.getShared();
      // The stored email is passed through mb2.hash and then mb2.toHex. The resulting string is
      // the attribute value set on the session below.
      String hashedId = mb2.toHex(mb2.hash(region));
      BillingSession session = purchases.session;
      LogEvent event = LogEvent.DEBUG;
      LogMessageSupplier supplier = new LogMessageSupplier(event, (byte) 15);
      // event is fixed to LogEvent.DEBUG just above, so the DEBUG case runs, logging at debug
      // level only when LogConfig.level is at or below DEBUG.
      switch (event) {
        case DEBUG: {
          LogLevel level = LogLevel.DEBUG;
          if (LogConfig.level.compareTo(level) <= 0) {
            Log.d(LayoutUtils.appendLevel(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
          }
          break;
        }
        case GOOGLE_ERROR: {
          Log.e("[Purchases] - ERROR", (String) supplier.invoke());
          break;
        }
        case GOOGLE_WARNING: {
          LogLevel level = LogLevel.WARN;
          if (LogConfig.level.compareTo(level) <= 0) {
            Log.w(LayoutUtils.appendLevel(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
          }
          break;
        }
        case INFO: {
          LogLevel level = LogLevel.INFO;
          if (LogConfig.level.compareTo(level) <= 0) {
            Log.i(LayoutUtils.appendLevel(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
          }
          break;
        }
        case PURCHASE: {
          LogLevel level = LogLevel.DEBUG;
          if (LogConfig.level.compareTo(level) <= 0) {
            Log.d(LayoutUtils.appendLevel(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
          }
          break;
        }
        case RC_ERROR: {
          Log.e("[Purchases] - ERROR", (String) supplier.invoke());
          break;
        }
        case RC_PURCHASE_SUCCESS: {
          LogLevel level = LogLevel.INFO;
          if (LogConfig.level.compareTo(level) <= 0) {
            Log.i(LayoutUtils.appendLevel(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
          }
          break;
        }
        case RC_SUCCESS: {
          LogLevel level = LogLevel.DEBUG;
          if (LogConfig.level.compareTo(level) <= 0) {
            Log.d(LayoutUtils.appendLevel(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
          }
          break;
        }
        case USER: {
          LogLevel level = LogLevel.DEBUG;
          if (LogConfig.level.compareTo(level) <= 0) {
            Log.d(LayoutUtils.appendLevel(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
          }
          break;
        }
        case WARNING: {
          LogLevel level = LogLevel.WARN;
          if (LogConfig.level.compareTo(level) <= 0) {
            Log.w(LayoutUtils.appendLevel(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
          }
          break;
        }
        case AMAZON_WARNING: {
          LogLevel level = LogLevel.WARN;
          if (LogConfig.level.compareTo(level) <= 0) {
            Log.w(LayoutUtils.appendLevel(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
          }
          break;
        }
        case AMAZON_ERROR: {
          Log.e("[Purchases] - ERROR", (String) supplier.invoke());
          break;
        }
        case GALAXY_WARNING: {
          LogLevel level = LogLevel.WARN;
          if (LogConfig.level.compareTo(level) <= 0) {
            Log.w(LayoutUtils.appendLevel(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
          }
          break;
        }
        case GALAXY_ERROR: {
          Log.e("[Purchases] - ERROR", (String) supplier.invoke());
          break;
        }
        default:
          Assertions.noWhenBranchMatched();
          return;
      }
      Logger3 attributes = session.attributes;
      NamedType attribute = NamedTypes.attribute;
      String appUserId = session.getAppUserId();
      // The attribute map is written while holding the attributes object's monitor, so this update
      // is serialized with other code that locks that object.
      synchronized (attributes) {
        Map map = Collections.singletonMap(attribute.key, hashedId);
        attributes.setAttributes(appUserId, map);
      }
    } 
    // Link targets are checked in priority order: a pending league code opens create/join on the
    // leagues page, a gameweek link opens that gameweek page, and a pending chat link (outside
    // fetch mode) opens the chat tab.
    if (!TextUtils.isEmpty(store.pendingLeagueCode)) {
      showPage(9);
      openCreateJoinLeague();
    } else if (!TextUtils.isEmpty(GameweekPageView.entryId)) {
      showPage(9);
      openGameweekPage(GameweekPageView.entryId, Integer.toString(GameweekPageView.gameweek));
    } else if (ChatFragment.pendingLinkData != null && !store.fetchInProgress) {
      showPage(11);
    } else {
      showPage(getDefaultPage());
    } 
    // Prompts are skipped when a league or gameweek link is being opened. Otherwise only the first
    // matching one shows: a forced update, the Play update popup, or the notifications prompt.
    if (TextUtils.isEmpty(store.pendingLeagueCode) && 
      TextUtils.isEmpty(GameweekPageView.entryId)) {
      Dialog2 dialog2 = new Dialog2(this);
      // An installed version below the minimum shows the update dialog, whose callback is an
      // ActivityCallback with tag 2.
      if (dialog2.currentVersion < dialog2.minVersion) {
        dialog2.showUpdateDialog(new ActivityCallback(this, (byte) 2));
      } else if (getIntent().getBooleanExtra("showUpdatePopup", false)) {
        if (this.updateListener == null)
          this.updateListener = new UpdateListener(this); 
        mi7 manager = AppUpdateHelper.create(this);
        this.appUpdateManager = manager;
        UpdateListener listener = this.updateListener;
        // Listener registration locks the update manager and then its registry. A null listener
        // throws a NullPointerException with the message shown; otherwise it is added and the
        // registry refreshed.
        synchronized (manager) {
          PlayCoreTaskHolder registry = manager.registry;
          synchronized (registry) {
            registry.logger.info("registerListener");
            if (listener == null) {
              throw new NullPointerException("Registered Play Core listener should not be null.");
            }
            registry.listeners.add(listener);
            registry.refresh();
          }
        }
        // The update info request is made after registration. Success goes to an ActivityCallback
        // with tag 3, and failure to an ErrorListener.
        this.appUpdateManager.requestUpdateInfo().addOnSuccessListener(new ActivityCallback(this, (byte) 3)).addOnFailureListener(new ErrorListener((byte) 6));
      } else if (!isFinishing() && !isDestroyed() && !AppDataStore.promptSuppressed) {
        SharedPreferences preferences = store.prefs;
        // The notifications prompt needs all three conditions: the deadline reminder setting is
        // not 0 (default 2), at least THIRTY_DAYS_MS ms have passed since the last
        // prompt (0 when never prompted), and the "deadline" channel is disabled.
        if (preferences.getInt("notification_time", 2) != 0 && System.currentTimeMillis()
            - preferences.getLong("notifications_disabled_prompt_time", 0L) >= AppDataStore.THIRTY_DAYS_MS
            && AppUiUtils.isNotificationChannelBlocked(this, "deadline")) {
          // The prompt time is saved before the dialog shows, so the thirty-day wait starts even
          // if the dialog is dismissed at once.
          preferences.edit().putLong("notifications_disabled_prompt_time", System.currentTimeMillis()).apply();
          AppDataStore.logAnalyticsEvent(null, "notifications_disabled_prompt");
          AppDialog deadlineDialog = new e33(this).build();
          deadlineDialog.setTitle(getString(R.string.notification_dialog_disabled_title));
          deadlineDialog.setMessage(getString(R.string.notification_dialog_disabled_message));
          deadlineDialog.setButton(-1, deadlineDialog.getContext().getString(R.string.notification_button_open_settings), new VerifyFailedListener(this, (byte) 1));
          deadlineDialog.setButton(-2, deadlineDialog
              .getContext().getString(R.string.common_button_cancel), new DialogButtonListener((byte) 22));
          try {
            deadlineDialog.setOnShowListener(new DialogShowListener(deadlineDialog));
          } catch (Exception e) {
            e.printStackTrace();
          } 
          store.showDialog(deadlineDialog);
        } 
      } 
    } 
    // Runs on every startMain path, so one repeating refresh timer exists once startup finishes.
    scheduleRefreshTimer();
  }
  
  /**
   * Any existing timer is cancelled first, so only one exists. The task first runs 7200000 ms (two
   * hours) after scheduling, then repeats every two hours.
   */
  public final void scheduleRefreshTimer() {
    if (this.refreshTimer != null)
      this.refreshTimer.cancel(); 
    this.refreshTimer = new Timer();
    this.refreshTimer.schedule(new UpdateTimerTask(this, (byte) 1), 7200000L, 7200000L);
  }
  
  /**
   * Reloads the status tab if it exists and flags the transfer fragment to refresh, so the
   * transfers reload when they are next used.
   */
  public final void invalidateData() {
    if (moreToolsPage != null && moreToolsPage.statusFragment != null)
      moreToolsPage.statusFragment.reload(); 
    if (pointsPage.transferFragment != null)
      pointsPage.transferFragment.pendingRefresh = true; 
  }
  
  /**
   * Logs the login outcome with a diagnostics bundle whose from field names this activity. An
   * error dialog stops the flow, a true alreadyConnected is treated as a failed login and shows
   * the connection error, and any other case continues into startMain.
   */
  public final void onLoginFinished(boolean alreadyConnected) {
    Bundle data = new Bundle();
    data.putString("from", "ActivityMain");
    AppDataStore.putDiagnostics(data);
    AppDataStore store = AppDataStore.instance;
    // When showLoginErrorDialog returns true, the failure reason is added to the same bundle
    // before the login_condition event is logged.
    if (store.showLoginErrorDialog(this)) {
      ThemeColors colors = AppUiUtils.formatCache;
      data.putString("reason", store.getLoginFailureReason());
      AppDataStore.logAnalyticsEvent(data, "login_condition");
      return;
    } 
    if (alreadyConnected) {
      AppDataStore.logAnalyticsEvent(data, "login_error");
      showConnectionError();
      return;
    } 
    AppDataStore.logAnalyticsEvent(data, "login_successful");
    startMain();
  }

  /**
   * Stops all of the fixture view's work before removal: three tasks, every pending handler
   * message and callback (null matches all), and its timer. The toolbar is left as it is for the
   * caller to restore.
   */
  public final void removeFixtureDetail() {
    if (fixtureDetailView != null) {
      if (fixtureDetailView.loadTask != null)
        fixtureDetailView.loadTask.cancel(true); 
      if (fixtureDetailView.statsTask != null)
        fixtureDetailView.statsTask.cancel(true); 
      if (fixtureDetailView.refreshTask != null)
        fixtureDetailView.refreshTask.cancel(true); 
      if (fixtureDetailView.uiHandler != null)
        fixtureDetailView.uiHandler.removeCallbacksAndMessages(null); 
      if (fixtureDetailView.refreshTimer != null)
        fixtureDetailView.refreshTimer.cancel(); 
      fixtureDetailView.removeAllViews();
      mainLayout.removeView(fixtureDetailView);
      fixtureDetailView = null;
    } 
  }
  
  /**
   * The holder's listener is detached from its CallbackStore before removal, so callbacks stop
   * reaching a view that is no longer attached.
   */
  public final void removeChatFriends() {
    if (chatFriendsHolder != null) {
      CallbackStore store = chatFriendsHolder.store;
      if (store != null) {
        ErrorHandler3 listener = chatFriendsHolder.listener;
        if (listener != null)
          store.removeListener(listener); 
      } 
      chatFriendsHolder.removeAllViews();
      mainLayout.removeView(chatFriendsHolder);
      chatFriendsHolder = null;
    } 
  }
  
  /**
   * cleanup runs before the views are removed. Unlike closeChat, this reveals nothing and leaves
   * the menu alone.
   */
  public final void removeChatView() {
    if (chatView != null) {
      chatView.cleanup();
      chatView.removeAllViews();
      mainLayout.removeView(chatView);
      chatView = null;
    } 
  }
  
  /**
   * Both the load and refresh tasks are cancelled with interruption before the view leaves the
   * layout and the field is cleared.
   */
  public final void removeH2hStandings() {
    if (h2hStandingsView != null) {
      if (h2hStandingsView.loadTask != null)
        h2hStandingsView.loadTask.cancel(true); 
      if (h2hStandingsView.refreshTask != null)
        h2hStandingsView.refreshTask.cancel(true); 
      h2hStandingsView.removeAllViews();
      mainLayout.removeView(h2hStandingsView);
      h2hStandingsView = null;
    } 
  }
  
  /**
   * Only the view is removed. The static entryId, gameweek and cachedEntryJson are cleared by the
   * callers that need it.
   */
  public final void removeGameweekPage() {
    if (gameweekPageView != null) {
      gameweekPageView.removeAllViews();
      mainLayout.removeView(gameweekPageView);
      gameweekPageView = null;
    } 
  }
  
  /**
   * The player view's load task is cancelled before removal. Callers choose what to reveal next.
   */
  public final void removePlayerInfo() {
    if (playerInfoView != null) {
      if (playerInfoView.loadTask != null)
        playerInfoView.loadTask.cancel(true); 
      playerInfoView.removeAllViews();
      mainLayout.removeView(playerInfoView);
      playerInfoView = null;
    } 
  }
  
  /**
   * Detaches the reported-messages listener from its store, the same way removeChatFriends does,
   * before removing the view.
   */
  public final void removeReportedMessages() {
    if (reportedMessagesView != null) {
      CallbackStore store = reportedMessagesView.store;
      if (store != null) {
        TypedHolder listener = reportedMessagesView.listener;
        if (listener != null)
          store.removeListener(listener); 
      } 
      reportedMessagesView.removeAllViews();
      mainLayout.removeView(reportedMessagesView);
      reportedMessagesView = null;
    } 
  }
  
  /**
   * Cancels the standings data task and refresh task, then removes the view. openLeagueStandings
   * relies on this to replace a previous league.
   */
  public final void removeLeagueStandings() {
    if (leagueStandingsView != null) {
      if (leagueStandingsView.dataTask != null)
        leagueStandingsView.dataTask.cancel(true); 
      if (leagueStandingsView.refreshTask != null)
        leagueStandingsView.refreshTask.cancel(true); 
      leagueStandingsView.removeAllViews();
      mainLayout.removeView(leagueStandingsView);
      leagueStandingsView = null;
    } 
  }
  
  /**
   * True shows the up arrow in the action bar and false hides it. hideContent passes true and
   * showContent passes false.
   */
  public final void setHomeAsUp(boolean hideAd) {
    getSupportActionBar().setDisplayHomeAsUpEnabled(hideAd);
  }
  
  /**
   * Startup order matters: the daily analytics properties, then preferences and theme, then
   * setContentView, then ads and chat state, then the views and listeners. Last comes either a
   * LoginTask or startMain.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // When restored from saved state, the window is switched to edge-to-edge (the decor no longer
    // fits system windows).
    if (savedInstanceState != null) {
      WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    } 
    getWindow().getDecorView();
    // When AppUiUtils.canStart refuses, only super.onCreate runs. No layout is set, and none of
    // the fields below are assigned.
    if (!AppUiUtils.canStart(this)) {
      super.onCreate(savedInstanceState);
      return;
    } 
    super.onCreate(savedInstanceState);
    // User properties are sent at most once per 86400000 ms (24 hours). A missing timestamp reads
    // as 0, so the first launch always sends them. The new time is saved first.
    long lastLogTime = AppDataStore.instance.cachePreferences.getLong("lastLogCommonEventsTime", 0L);
    long diff = System.currentTimeMillis() - lastLogTime;
    if (diff > 86400000L) {
      SharedPreferences.Editor cacheEditor = AppDataStore.instance.cachePreferences.edit();
      cacheEditor.putLong("lastLogCommonEventsTime", System.currentTimeMillis());
      cacheEditor.apply();
      SharedPreferences prefs = AppDataStore.instance.prefs;
      UserSettings account = AppDataStore.instance.findAccount(this, "");
      FirebaseAnalytics fa = AppDataStore.instance.analytics;
      if (fa != null) {
        fa.setUserProperty("theme", String.valueOf(AppDataStore.selectedTheme));
        // -2 is the stored default background colour, reported as "default". Any other stored
        // value is reported as "custom".
        fa.setUserProperty("bg_color", (prefs.getInt("background_color", -2) == -2) ? "default" : "custom");
        fa.setUserProperty("font_size", String.valueOf(AppDataStore.instance.getFontSize()));
        fa.setUserProperty("auto_login", String.valueOf(prefs.getBoolean("auto_login", false)));
        fa.setUserProperty("noti_deadline", String.valueOf(prefs.getInt("notification_time", 2)));
        // With no stored account, each notification property is reported as true.
        fa.setUserProperty("noti_price", String.valueOf(((account == null) || account.priceNotification)));
        fa.setUserProperty("noti_expected_price", String.valueOf(((account == null) || account.expectedPriceNotification)));
        fa.setUserProperty("noti_injury", String.valueOf(((account == null) || account.injuryNotification)));
        fa.setUserProperty("noti_chat_private", String.valueOf(((account == null) || account.privateChatNotification)));
        fa.setUserProperty("noti_chat_league", String.valueOf(((account == null) || account.leagueChatNotification)));
        fa.setUserProperty("noti_friend_request", String.valueOf(((account == null || account.friendRequestNotification))));
        fa.setUserProperty("accounts", String.valueOf((prefs.getStringSet("accounts", new HashSet<>()).size())));
        String status;
        // chatStatus 1 to 5 map to these names. Any other value reaches throw null, which throws a
        // NullPointerException.
        switch (ChatFragment.chatStatus) {
          case 1:
            status = "enabled";
            break;
          case 2:
            status = "enabled_no_league";
            break;
          case 3:
            status = "disabled_by_user";
            break;
          case 4:
            status = "disabled_no_ads";
            break;
          case 5:
            status = "disabled_guest";
            break;
          default:
            throw null;
        } 
        // Firebase Analytics limits user property values to 36 characters, so longer values are
        // cut to that length.
        fa.setUserProperty("chat_status", (status.length() > 36) ? status.substring(0, 36) : status);
      } 
    } 
    AppDataStore.instance.initPrefs(this);
    AppDataStore.instance.loadPreferences(this);
    AppDataStore.instance.updateScreenMetrics(this);
    AppDataStore.instance.applyTheme(this);
    // The window insets listener is installed only while AppDataStore's currentState is
    // BufferedRequest.NONE.
    if (AppDataStore.instance.currentState == BufferedRequest.NONE) {
      View rootView = getWindow().getDecorView();
      MultiTypeListener listener = new MultiTypeListener(AppDataStore.instance, this, (byte) 29);
      WeakHashMap cache = ViewCompatCache.cache;
      ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
    } 
    setContentView(R.layout.main);
    AdManager.getInstance();
    boolean fromLogin = getIntent().getBooleanExtra("fromLogin", false);
    // && binds tighter than ||. Data is fetched when this launch did not come from login and is
    // the task root, or whenever analytics has not been set up.
    if (!fromLogin && isTaskRoot() || AppDataStore.instance.analytics == null) {
      AppDataStore.instance.fetch(this);
      AdManager.getInstance();
    } 
    AppDataStore.instance.notifyActivityChanged(this);
    AdManager.getInstance().requestConsent(this);
    AdManager.getInstance().setupBanner(this);
    AdManager.getInstance();
    AdManager.getInstance().loadInterstitial(this);
    UserSettings currentUser = AppDataStore.instance.findAccount(this, "");
    // With no stored account the app runs in fetch mode. That same flag sets chatStatus to 5 below
    // and changes many menus in onCreateOptionsMenu.
    if (currentUser == null)
      AppDataStore.instance.fetchInProgress = true; 
    AdManager ads = AdManager.getInstance();
    ads.started = true;
    ads.initialize(this);
    TextViewUtils.setup(this);
    // Fetch mode forces status 5. With an account, status 4 is kept; otherwise a user with chat
    // enabled gets loadChatStatus and one without gets 3.
    if (AppDataStore.instance.fetchInProgress) {
      ChatFragment.chatStatus = 5;
    } else if (currentUser != null && ChatFragment.chatStatus != 4) {
      ChatFragment.chatStatus = (
        currentUser.chatEnabled ? ChatFragment.loadChatStatus() : 3);
    }
    ChatFragment.login(this);
    // The toolbar field is assigned inside this call, so it is set before setToolbar and
    // positionBelowToolbar use it.
    AppDataStore.instance.applyTopPadding(toolbar = (MaterialToolbar)findViewById(R.id.toolbar));
    setToolbar(toolbar);
    getSupportActionBar().setHomeButtonEnabled(true);
    setHomeAsUp(false);
    contentLayout = findViewById(R.id.contentLayout);
    (mainLayout = (RelativeLayout)findViewById(R.id.mainLayout))
        .addOnLayoutChangeListener(new LayoutChangeListener(this, (byte)0));
    // scrim is the field inherited from BottomSheetActivity that positionBelowToolbar passes to
    // positionView. It starts hidden.
    scrim = (FrameLayout)findViewById(R.id.overlay);
    setScrimVisible(false);
    initBottomSheet((ViewGroup)findViewById(R.id.bottomSheet));
    // System back presses reach this activity through this callback, bound to this activity's
    // lifecycle.
    getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, (byte)2));
    AppDataStore.instance.applyBottomInsetPadding(bottomNavigation = (BottomNavigationView)findViewById(R.id.bottom_navigation), this);
    bottomNavigation.setOnNavigationItemSelectedListener(new ActivityCallback(this, (byte) 1));
    AdManager.getInstance().bindActivity(this);
    AppDataStore store = AppDataStore.instance;
    // In fetch mode, login data must match the current season and include the entry and static
    // data; otherwise the entry and static data are enough. When they are missing, a LoginTask
    // runs on the thread pool and startMain is skipped here.
    if (store.fetchInProgress) {
      String season = store.getStoredSeason();
      if (TextUtils.isEmpty(season) || !season.equals(store.getCurrentSeason()) || store.getEntry() == null || store.getStaticData() == null) {
        (new LoginTask(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        return;
      } 
    } else if (store.getEntry() == null || store.getStaticData() == null) {
      (new LoginTask((Activity)this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
      return;
    } 
    // Reached only when the cached login data is complete, so the page routing and prompts run
    // without a fresh login.
    startMain();
  }

  /**
   * The first non-null overlay in this chain sets the title and its own items, and later overlays
   * are ignored. With no overlay, the selected bottom item's fragment builds the menu. The open
   * and close methods call invalidateOptionsMenu, so this runs again after each overlay change.
   */
  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    String title;
    if (playerInfoView != null) {
      playerInfoView.addCompareMenu(menu);
    } else if (comparePlayersView != null) {
      comparePlayersView.setupMenu(menu);
    } else if (gameweekHistoryView != null) {
      // An empty history label shows the title without a subtitle.
      GameweekHistoryView historyView = gameweekHistoryView;
      ActivityMain cview2 = historyView.activity;
      cview2.setActionBarShown(false);
      title = cview2.getString(R.string.gameweek_history_title);
      String subTitle = historyView.label;
      cview2.setTitleAndSubtitle(title, !TextUtils.isEmpty(subTitle) ? subTitle : null);
    } else if (transferHistoryView != null) {
      TransferHistoryView historyView = transferHistoryView;
      BottomSheetActivity j = historyView.activity;
      j.setActionBarShown(false);
      title = historyView.getContext().getString(R.string.transfer_history_title);
      String subTitle = historyView.title;
      j.setTitleAndSubtitle(title, !TextUtils.isEmpty(subTitle) ? subTitle : null);
    } else if (dreamTeamView != null) {
      DreamTeamView cview5 = dreamTeamView;
      LinearLayout panel = cview5.footerButton;
      boolean isOverall = cview5.selectionMode;
      ActivityMain j = cview5.mainActivity;
      if (!isOverall) {
        j.setABCustomView(panel);
        (cview5.menuItem = menu.add(j.getString(R.string.dream_team_subtitle_season))
            .setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_dreamteam_overall))).setShowAsAction(2);
        cview5.menuItem.setOnMenuItemClickListener(new MenuClickListener(cview5, (byte)4));
      } else {
        j.setActionBarShown(false);
        j.setTitleAndSubtitle(j.getString(R.string.dream_team_subtitle_season), null);
        cview5.menuItem = null;
      }
      ArrayList cells = cview5.items;
      // With at least one item and a season item present, the panel is enabled and the item shown.
      // Otherwise the panel ends up disabled and any season item is hidden.
      if (cells != null && cells.size() > 0) {
        if (!cview5.selectionMode)
          PointsGridFragment.setTitleBar(panel, "Team of the Week", cview5.gameweek);
        if (panel != null)
          panel.setEnabled(true);
        MenuItem seasonItem = cview5.menuItem;
        if (seasonItem != null) {
          seasonItem.setVisible(true);
        } else {
          if (panel != null)
            panel.setEnabled(false);
          MenuItem seasonItem2 = cview5.menuItem;
          if (seasonItem2 != null) {
            seasonItem2.setVisible(false);
          }
        }
      } else {
        if (!cview5.selectionMode)
          PointsGridFragment.setTitleBar(panel, "Team of the Week", cview5.gameweek);
        if (panel != null)
          panel.setEnabled(false);
        MenuItem seasonItem = cview5.menuItem;
        if (seasonItem != null) {
          seasonItem.setVisible(false);
        }
      }
    } else if (transferListView != null) {
      transferListView.updateTitle();
    } else if (transferConfirmView != null) {
      ActivityMain j = transferConfirmView.activity;
      j.setActionBarShown(false);
      j.setTitleAndSubtitle(j.getString(R.string.transfer_button_confirm), null);
    } else if (gameweekPageView != null && gameweekPageView.getVisibility() == 0) {
      GameweekPageView pview = gameweekPageView;
      ActivityMain j = pview.activity;
      if (j != null) {
        j.setActionBarShown(false);
        j.setTitleAndSubtitle(j.getString(R.string.navigation_title_points), null);
        int ptab = pview.pager.getCurrentItem();
        if (ptab != 0) {
          if (ptab == 1 || ptab == 2) {
            LeaguesFragment leagues = pview.tabs;
            if (leagues != null)
              leagues.createMenu(menu);
          }
        } else {
          PointsGridFragment points = pview.gameweekController;
          if (points != null)
            points.buildMenu(menu);
        }
      }
    } else if (leagueAdministerView != null) {
      LeagueAdministerView cview7 = leagueAdministerView;
      BottomSheetActivity managerName = cview7.activity;
      managerName.setActionBarShown(false);
      managerName.setTitleAndSubtitle("League Administration", cview7.league.optString("name"));
    } else if (leagueStandingsView != null && leagueStandingsView.getVisibility() == 0) {
      LeagueStandingsView cview8 = leagueStandingsView;
      String leagueId = cview8.leagueId;
      ActivityMain j = cview8.activity;
      j.setActionBarShown(false);
      String mode = cview8.leagueType;
      title = "";
      if (!TextUtils.isEmpty(mode))
        title = mode.equals("classic") ? j.getString(R.string.league_type_classic_leagues) : j.getString(R.string.league_type_general_leagues);
      if (TextUtils.isEmpty(cview8.searchText)) {
        j.setTitleAndSubtitle(title, null);
      } else if (cview8.headerPage > 1) {
        // headerPage above 1 shows the name of phase item headerPage - 1; for example, headerPage
        // 3 reads item 2. phaseItem is read before this call reassigns it below, so the name comes
        // from the submenu built last time.
        j.setTitleAndSubtitle(cview8.searchText, j.getString(R.string.standings_subtitle_phase_format, cview8.phaseItem.getSubMenu().getItem(cview8.headerPage - 1).getTitle()));
      } else {
        j.setTitleAndSubtitle(cview8.searchText, j.getString(R.string.league_subtitle_id_format, leagueId));
      }
      AsyncTask task = cview8.dataTask;
      // League actions are added only after the data task has finished and the league type is
      // known, so they reflect the loaded leagueData.
      if ((task == null || task.getStatus() == AsyncTask.Status.FINISHED) && mode != null) {
        boolean isMyLeague = LeagueStandingsView.containsLeague(leagueId);
        // Invites are offered when the entry may invite or the league code privacy is "a". A
        // member gets one invite item, and a non-member gets a submenu with join and invite
        // choices.
        if (cview8.leagueData != null && (LeagueStandingsView.isLeagueOption("entry_can_invite", leagueId, mode) ||
          "a".equalsIgnoreCase(cview8.leagueData.optJSONObject("league").optString("code_privacy")))) {
          if (isMyLeague) {
            (cview8.inviteItem = menu.add(j.getString(R.string.menu_invite))
                .setIcon(AppUiUtils.getTintedDrawable(j, R.drawable.ic_tab_friend_invite, 0))).setShowAsAction(2);
            cview8.inviteItem.setOnMenuItemClickListener(new ReportMenuItemListener(cview8, (byte)0));
          } else {
            SubMenu submenu = menu.addSubMenu(j.getString(R.string.menu_invite)).setIcon(AppUiUtils.getTintedDrawable(j, R.drawable.ic_tab_friend_invite, 0));
            submenu.add(j.getString(R.string.bottomsheet_join_league)).setOnMenuItemClickListener(new ReportMenuItemListener(cview8, (byte)1));
            submenu.add(j.getString(R.string.bottomsheet_invite_others)).setOnMenuItemClickListener(new ReportMenuItemListener(cview8, (byte)2));
            (cview8.inviteItem = submenu.getItem()).setShowAsAction(2);
          }
        }
        // League chat needs a non-global, non-broadcaster league the user belongs to (or moderator
        // rights), loaded chat user data, chat status 1, and a league id that differs from the
        // entry's id.
        boolean isGlobal = (mode.equals("global") || mode.equals("broadcaster"));
        boolean moderator = ChatFragment.isModerator(ChatFragment.userId);
        if (!isGlobal && (isMyLeague || moderator) && ChatFragment.userDataLoaded && ChatFragment.chatStatus == 1 && !leagueId
          .equalsIgnoreCase(AppDataStore.instance.getEntry().optString("id"))) {
          cview8.chatMenuItem = menu.add(j.getString(R.string.chat_subtitle_league));
          cview8.updateChatIcon();
          cview8.chatMenuItem.setShowAsAction(1);
          cview8.chatMenuItem.setOnMenuItemClickListener(new ReportMenuItemListener(cview8, (byte)3));
        }
        boolean hasResults;
        try {
          // A missing standings object or results array throws inside the try, which counts as no
          // results, so the phase submenu is left out.
          hasResults = cview8.leagueData.optJSONObject("standings").optJSONArray("results").length() > 0;
        } catch (Exception exception) {
          hasResults = false;
        }
        if (hasResults) {
          SubMenu stages = menu.addSubMenu(R.string.main_label_select_phase).setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_filter));
          (cview8.phaseItem = stages.getItem()).setShowAsAction(0);
          AppDataStore appDataStore = AppDataStore.instance;
          int currentEvent = appDataStore.getCurrentEventId();
          JSONArray eventArray = appDataStore.getStaticData().optJSONArray("phases");
          // Only phases that have started appear. With current event 10, a phase whose start_event
          // is 12 is skipped. Each item's id is the phase id.
          for (int i = 0; i < eventArray.length(); i++) {
            JSONObject object = eventArray.optJSONObject(i);
            if (currentEvent >= object.optInt("start_event"))
              stages.add(0, object.optInt("id"), 0, object.optString("name")).setOnMenuItemClickListener(new ReportMenuItemListener(cview8, (byte)4));
          }
        }
        AppDataStore instance = AppDataStore.instance;
        boolean isFavourite = instance.hasFavouriteLeague(leagueId);
        (cview8.favouriteItem = menu.add(isFavourite ? R.string.favourite_league_remove : R.string.favourite_league_add).setIcon(AppUiUtils.getDimmedDrawable(
              j, isFavourite ? R.drawable.ic_tab_heart : R.drawable.ic_tab_heart_outlined))).setShowAsAction(1);
        cview8.favouriteItem.setOnMenuItemClickListener(new ReportMenuItemListener(cview8, (byte)5));
        boolean fetchInProgress = instance.fetchInProgress;
        // Administer and leave are exclusive and both are hidden in fetch mode. Administer also
        // needs no open gameweek link, since entryId must be empty.
        if (!fetchInProgress && TextUtils.isEmpty(GameweekPageView.entryId) && LeagueStandingsView.isLeagueOption("entry_can_admin", leagueId, mode)) {
          (cview8.adminItem = menu.add(j.getString(R.string.menu_administer)).setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_administer))).setShowAsAction(1);
          cview8.adminItem.setOnMenuItemClickListener(new ReportMenuItemListener(cview8, (byte)6));
        } else if (!fetchInProgress && LeagueStandingsView.isLeagueOption("entry_can_leave", leagueId, mode)) {
          (cview8.leaveItem = menu.add(j.getString(R.string.menu_leave_league)).setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_league_delete))).setShowAsAction(1);
          cview8.leaveItem.setOnMenuItemClickListener(new ReportMenuItemListener(cview8, (byte)7));
        }
      } 
    } else if (h2hStandingsView != null && h2hStandingsView.getVisibility() == 0) {
      H2hStandingsView er = h2hStandingsView;
      String h2HLeagueId = er.leagueId;
      ActivityMain j = er.activity;
      j.setActionBarShown(false);
      String title2 = j.getString(R.string.league_type_h2h_leagues);
      if (TextUtils.isEmpty(er.searchText)) {
        j.setTitleAndSubtitle(title2, null);
      } else {
        j.setTitleAndSubtitle(er.searchText, j.getString(R.string.league_subtitle_id_format, h2HLeagueId));
      }
      AsyncTask task = er.loadTask;
      if (task == null || task.getStatus() == AsyncTask.Status.FINISHED) {
        boolean isMyLeague = LeagueStandingsView.containsLeague(h2HLeagueId);
        if (er.leagueData != null && (LeagueStandingsView.isLeagueOption("entry_can_invite", h2HLeagueId, "h2h") || "a"
          .equalsIgnoreCase(er.leagueData.optJSONObject("league").optString("code_privacy")))) {
          if (isMyLeague) {
            (er.inviteItem = menu.add(j.getString(R.string.menu_invite))
                .setIcon(AppUiUtils.getTintedDrawable(j, R.drawable.ic_tab_friend_invite, 0))).setShowAsAction(2);
            er.inviteItem.setOnMenuItemClickListener(new H2hMenuListener(er, (byte)0));
          } else {
            SubMenu submenu = menu.addSubMenu(j.getString(R.string.menu_invite)).setIcon(AppUiUtils.getTintedDrawable(j, R.drawable.ic_tab_friend_invite, 0));
            submenu.add(j.getString(R.string.bottomsheet_join_league)).setOnMenuItemClickListener(new H2hMenuListener(er, (byte)1));
            submenu.add(j.getString(R.string.bottomsheet_invite_others)).setOnMenuItemClickListener(new H2hMenuListener(er, (byte)2));
            (er.inviteItem = submenu.getItem()).setShowAsAction(2);
          }
        }
        boolean moderator = ChatFragment.isModerator(ChatFragment.userId);
        if ((isMyLeague || moderator) && ChatFragment.userDataLoaded && ChatFragment.chatStatus == 1 && !h2HLeagueId
          .equalsIgnoreCase(AppDataStore.instance.getEntry().optString("id"))) {
          er.chatMenuItem = menu.add(j.getString(R.string.chat_subtitle_league));
          er.updateChatIcon();
          er.chatMenuItem.setShowAsAction(1);
          er.chatMenuItem.setOnMenuItemClickListener(new H2hMenuListener(er, (byte)3));
        }
        AppDataStore instance = AppDataStore.instance;
        boolean isFavourite = instance.hasFavouriteLeague(h2HLeagueId);
        (er.favouriteItem = menu.add(isFavourite ? R.string.favourite_league_remove : R.string.favourite_league_add).setIcon(AppUiUtils.getDimmedDrawable(
              j, isFavourite ? R.drawable.ic_tab_heart : R.drawable.ic_tab_heart_outlined))).setShowAsAction(1);
        er.favouriteItem.setOnMenuItemClickListener(new H2hMenuListener(er, (byte)4));
        boolean fetchInProgress = instance.fetchInProgress;
        if (!fetchInProgress && TextUtils.isEmpty(GameweekPageView.entryId) && LeagueStandingsView.isLeagueOption("entry_can_admin", h2HLeagueId, "h2h")) {
          (er.adminItem = menu.add(j.getString(R.string.menu_administer)).setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_administer))).setShowAsAction(1);
          er.adminItem.setOnMenuItemClickListener(new H2hMenuListener(er, (byte)5));
        } else if (!fetchInProgress && LeagueStandingsView.isLeagueOption("entry_can_leave", h2HLeagueId, "h2h")) {
          (er.leaveItem = menu.add(j.getString(R.string.menu_leave_league)).setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_league_delete))).setShowAsAction(1);
          er.leaveItem.setOnMenuItemClickListener(new H2hMenuListener(er, (byte)6));
        } 
      } 
    } else if (cupHistoryView != null) {
      CupHistoryView cup = cupHistoryView;
      BottomSheetActivity j = cup.activity;
      j.setActionBarShown(false);
      // The cup title is the league name from leagueInfo followed by " cup". No menu items are
      // added.
      j.setTitleAndSubtitle(cup.leagueInfo.optString("name") + " cup", null);
    } else if (leagueViewState != null) {
      ActivityMain j = leagueViewState.activity;
      j.setActionBarShown(false);
      j.setTitleAndSubtitle(j.getString(R.string.league_renew_title), null);
    } else if (createJoinLeagueView != null) {
      CreateJoinLeagueView cjView = createJoinLeagueView;
      ActivityMain j = cjView.activity;
      if (j != null) {
        j.setActionBarShown(false);
        j.setTitleAndSubtitle(cjView.getResources().getString(R.string.league_create_join_title), null);
        // The renew item is added only while CreateJoinLeagueView.initialized is false and the app
        // is not in fetch mode.
        if (!CreateJoinLeagueView.initialized && !AppDataStore.instance.fetchInProgress) {
          MenuItem filter = menu.add(j.getString(R.string.league_renew_title)).setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_league_renew));
          filter.setShowAsAction(2);
          filter.setOnMenuItemClickListener(new MenuClickListener(cjView, (byte) 3));
        }
      }
    } else if (rulesView != null) {
      RulesView view = rulesView;
      if (AppUiUtils.findActivity(view.getContext()) instanceof ActivityMain) {
        ((ActivityMain)view.getContext()).setActionBarShown(false);
        ((ActivityMain)view.getContext()).setTitleAndSubtitle(view.getContext().getString(view.isFaq ? 
              R.string.navigation_title_faq : R.string.settings_label_rules), null);
      }
    } else if (onboardingView == null) {
      int refreshIcon = R.drawable.ic_tab_refresh;
      if (viewSettings != null) {
        ViewSettings sview = viewSettings;
        if (AppUiUtils.findActivity(sview.getContext()) instanceof ActivityMain) {
          ((ActivityMain)sview.getContext()).setActionBarShown(false);
          ((ActivityMain)sview.getContext()).setTitleAndSubtitle(sview.getContext().getString(R.string.common_settings), null);
        }
      } else if (plTableView != null) {
        ActivityMain j = plTableView.activity;
        j.setActionBarShown(false);
        j.setTitleAndSubtitle(j.getString(R.string.tools_label_pl_table), null);
      } else if (fdrView != null) {
        ActivityMain j = fdrView.activity;
        j.setActionBarShown(false);
        j.setTitleAndSubtitle(j.getString(R.string.tools_label_fdr_table), null);
      } else if (pieceTakersView != null) {
        ActivityMain j = pieceTakersView.activity;
        j.setActionBarShown(false);
        j.setTitleAndSubtitle(j.getString(R.string.set_piece_takers_title), null);
      } else if (injuryNewsView != null) {
        InjuryNewsView cview = injuryNewsView;
        ActivityMain j = cview.activity;
        j.setActionBarShown(false);
        j.setTitleAndSubtitle(j.getString(R.string.injury_news_title), null);
        MenuItem filter = menu.add(j.getString(R.string.menu_refresh)).setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_refresh));
        filter.setShowAsAction(2);
        // The refresh item is hidden while injury news is refreshing, so a second refresh cannot
        // start from the menu.
        filter.setVisible(!cview.refreshing);
        filter.setOnMenuItemClickListener(new MenuClickListener(cview, (byte) 6));
      } else if (priceChangesView != null) {
        PriceChangesView xview = priceChangesView;
        ActivityMain j = xview.activity;
        // Price changes replace the title with their own app bar view through setCustomView. The
        // home button is disabled for it.
        j.setActionBarHomeEnabled(false);
        j.setActionBarShown(true);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(0);
        j.getSupportActionBar().setCustomView(xview.appBarView, params);
      } else if (fixtureDetailView == null) {
        if (requestListHolder != null) {
          BottomSheetActivity j = requestListHolder.activity;
          j.setActionBarShown(false);
          j.setTitleAndSubtitle(j.getString(R.string.alerts_label_friend_requests), null);
        } else if (chatView != null) {
          chatView.populateMenu(menu);
        } else if (chatFriendsHolder != null) {
          chatFriendsHolder.createMenu(menu);
        } else if (reportedMessagesView != null) {
          reportedMessagesView.setupMenu(menu);
        } else {
          // The selected bottom item is reduced to a page id without its tab: page_1 gives 1,
          // page_2 9, page_3 2, page_4 4, page_5 12, and anything else 1.
          setHomeAsUp(false);
          int currentBarType = bottomNavigation.getSelectedItemId();
          if (currentBarType != R.id.page_1) {
            if (currentBarType == R.id.page_2) {
              currentBarType = 9;
            } else if (currentBarType == R.id.page_3) {
              currentBarType = 2;
            } else if (currentBarType == R.id.page_4) {
              currentBarType = 4;
            } else if (currentBarType == R.id.page_5) {
              currentBarType = 12;
            } else {
              currentBarType = 1;
            }
          } else {
            currentBarType = 1;
          }

          if (currentBarType == 1) {
            HomeFragment hview = pointsPage;
            if (hview != null && hview.activity != null && hview.isAttached()) {
              ViewPager2 pager = hview.pager;
              if (pager != null) {
                int ptab = pager.getCurrentItem();
                DisplayMode[] allowedModes = DisplayMode.VALUES;
                // page_1 tabs: 0 is pick team, 1 the points grid, 2 transfers. The HomeFragment
                // must be attached and its pager created before any of them is read.
                if (ptab != 0) {
                  if (ptab != 1) {
                    if (ptab == 2) {
                      TransferGridFragment subFragment4 = hview.transferFragment;
                      if (subFragment4 != null) {
                        ArrayList overflowItems = subFragment4.menuItems;
                        ActivityMain j = (ActivityMain)subFragment4.getHostActivity();
                        if (j != null) {
                          AppDataStore appDataStore = AppDataStore.instance;
                          // In fetch mode, transfers get only a title. Otherwise the actions are
                          // built only when getCurrentPage confirms that transfers (page 8) is
                          // showing.
                          if (appDataStore.fetchInProgress) {
                            j.setActionBarShown(false);
                            j.setTitleAndSubtitle(subFragment4.getString(R.string.navigation_title_transfers), null);
                          } else if (j.getCurrentPage() == 8) {
                            j.setActionBarShown(false);
                            (subFragment4.nextSeasonMenuItem = menu.add(subFragment4.getString(R.string.menu_refresh)).setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_refresh))).setShowAsAction(2);
                            subFragment4.nextSeasonMenuItem.setOnMenuItemClickListener(new TransferActionListener(subFragment4, (byte)2));
                            (subFragment4.filterMenuItem = menu.add(subFragment4.getString(R.string.squad_selection_button_reset)).setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_cancel))).setShowAsAction(2);
                            subFragment4.filterMenuItem.setOnMenuItemClickListener(new TransferActionListener(subFragment4, (byte)0));
                            (subFragment4.saveMenuItem = menu.add(0, R.id.menu_item_confirm_transfer, 0, subFragment4.getString(R.string.common_button_proceed)).setIcon(AppUiUtils.getTintedDrawable(j, R.drawable.ic_tab_forward, 0))).setShowAsAction(2);
                            subFragment4.saveMenuItem.setOnMenuItemClickListener(new TransferActionListener(subFragment4, (byte)1));
                            // overflowItems is cleared and refilled, so it lists exactly the
                            // overflow entries of this menu. The loop below sends each of them to
                            // the overflow (never as an action).
                            overflowItems.clear();
                            PlayerDisplayConsumer navListener = new PlayerDisplayConsumer(subFragment4, j, (byte)0);
                            DisplayMode mode = DisplayMode.SELLING_PRICE;
                            overflowItems.add(DisplayMode.addMenu(j, menu, allowedModes, appDataStore.getEnumPreference("transfersPlayerDisplay", mode), navListener));
                            DisplayMode.bindButton(subFragment4.displayButton, allowedModes, appDataStore.getEnumPreference("transfersPlayerDisplay", mode), navListener);
                            overflowItems.add(menu.add(R.string.transfer_history_title).setOnMenuItemClickListener(new MenuActionListener(j, null, (byte) 3)));
                            overflowItems.add(menu.add(R.string.price_changes_title).setOnMenuItemClickListener(new MenuActionListener(j, null, (byte) 4)));
                            overflowItems.add(menu.add(R.string.injury_news_title).setOnMenuItemClickListener(new MenuActionListener(j, null, (byte) 5)));
                            int size = overflowItems.size();
                            int index = 0;
                            while (index < size) {
                              Object item = overflowItems.get(index);
                              index++;
                              ((MenuItem) item).setShowAsAction(0);
                            }
                            // Menu actions stay disabled until the transfers load task has
                            // finished, and then follow whether transfers are pending.
                            subFragment4.setMenuVisibility(false, false);
                            subFragment4.nextSeasonMenuItem.setVisible(false);
                            AppDataStore store2 = AppDataStore.instance;
                            // Team name and gameweek become the title only when both are known.
                            // The actions become usable only after the load task has finished,
                            // following whether transfers are pending.
                            if (!TextUtils.isEmpty(store2.getTeamName()) && store2.getNextEventId() > 0) {
                              j.setTitleAndSubtitle(store2.getTeamName(), subFragment4.getString(R.string.common_label_gameweek_prefix) + AppDataStore.getGameweekName(store2.getNextEventId()));
                              AsyncTask loadTask = subFragment4.loadTask;
                              if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED)
                                subFragment4.setMenuVisibility(!subFragment4.pendingCells.isEmpty(), true);
                            } else {
                              j.setTitleAndSubtitle(subFragment4.getResources().getString(R.string.navigation_title_transfers), null);
                            }
                          }
                        }
                      }
                    }
                  } else {
                    PointsGridFragment subFragment3 = hview.pointsFragment;
                    if (subFragment3 != null)
                      subFragment3.buildMenu(menu);
                  }
                } else {
                  PickTeamFragment subFragment2 = hview.pickTeamFragment;
                  if (subFragment2 != null) {
                    ActivityMain j = (ActivityMain)subFragment2.getHostActivity();
                    if (j != null) {
                      AppDataStore appDataStore = AppDataStore.instance;
                      if (appDataStore.fetchInProgress) {
                        j.setActionBarShown(false);
                        j.setTitleAndSubtitle(subFragment2.getString(R.string.navigation_title_my_team), null);
                      } else if (j.getCurrentPage() == 6) {
                        j.setABCustomView(subFragment2.footerLayout);
                        // When the viewed gameweek is not the next one, the refresh item becomes
                        // "go to current gameweek" with the navigate icon.
                        int bclass = (subFragment2.currentGameweek != appDataStore.getNextEventId()) ? R.drawable.ic_tab_navigate_current : refreshIcon;
                        (subFragment2.refreshItem = menu.add((subFragment2.currentGameweek != appDataStore.getNextEventId()) ? subFragment2.getString(R.string.menu_go_to_current_gameweek) : subFragment2.getString(R.string.menu_refresh))
                            .setIcon(AppUiUtils.getDimmedDrawable(j, bclass))).setShowAsAction(2);
                        subFragment2.refreshItem.setOnMenuItemClickListener(new TeamActionListener(subFragment2, (byte)0));
                        SubMenu submenu = menu.addSubMenu(subFragment2.getString(R.string.menu_share_team)).setIcon(AppUiUtils.getDimmedDrawable(j, R.drawable.ic_tab_share));
                        submenu.add(subFragment2.getString(R.string.menu_share_team_image)).setOnMenuItemClickListener(new ShareActionListener(subFragment2, j, (byte)0));
                        submenu.add(subFragment2.getString(R.string.menu_share_team_text)).setOnMenuItemClickListener(new ShareActionListener(subFragment2, j, (byte)1));
                        (subFragment2.shareItem = submenu.getItem()).setShowAsAction(0);
                        PlayerSelectListener listener = new PlayerSelectListener(subFragment2, (byte)1);
                        DisplayMode mode = DisplayMode.OPPONENT;
                        subFragment2.displayItem = DisplayMode.addMenu(j, menu, allowedModes, appDataStore.getEnumPreference("myTeamPlayerDisplay", mode), listener);
                        DisplayMode.bindButton(subFragment2.displayButton, allowedModes, appDataStore.getEnumPreference("myTeamPlayerDisplay", mode), listener);
                        subFragment2.displayItem.setShowAsAction(0);
                        (subFragment2.menuSave = menu.add(0, R.id.menu_item_confirm_team, 0, subFragment2.getString(R.string.squad_selection_button_confirm)).setIcon(AppUiUtils.getTintedDrawable(j, R.drawable.ic_tab_accept, 0))).setShowAsAction(2);
                        subFragment2.menuSave.setOnMenuItemClickListener(new TeamActionListener(subFragment2, (byte)1));
                        // Items start hidden. They are shown only when the team name and next
                        // gameweek are known and neither the load task nor the transfers task is
                        // still running.
                        subFragment2.hideMenuItems();
                        if (!TextUtils.isEmpty(appDataStore.getTeamName()) && appDataStore.getNextEventId() > 0) {
                          PointsGridFragment.setTitleBar(subFragment2.footerLayout, appDataStore.getTeamName(), subFragment2.currentGameweek);
                          AsyncTask loadTask = subFragment2.loadTask;
                          if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
                            AsyncTask saveTask = subFragment2.transfersTask;
                            if (saveTask == null || saveTask.getStatus() == AsyncTask.Status.FINISHED) {
                              subFragment2.showMenuItems();
                              // Confirm is shown only for the next gameweek, when picks.size() is
                              // not 15.
                              if (subFragment2.currentGameweek == appDataStore.getNextEventId() && subFragment2.pickedPlayers.size() != 15)
                                subFragment2.menuSave.setVisible(true);
                            }
                          }
                        } else {
                          j.setActionBarShown(false);
                          j.setTitleAndSubtitle(subFragment2.getResources().getString(R.string.navigation_title_my_team), null);
                          subFragment2.hideMenuItems();
                        }
                      }
                    }
                  }
                }
              }
            }
          } else if (currentBarType == 9) {
            LeagueState lview = toolsPage;
            if (lview != null && lview.activity != null && lview.isAttached()) {
              ViewPager2 pager = lview.pager;
              // Leagues page tab 2 is favourites, which adds an "add favourite" action while page
              // 9 is current. Any other tab hands the menu to the leagues fragment.
              if (pager != null && pager.getCurrentItem() == 2) {
                FavouritesFragment subFragment8 = lview.favouritesFragment;
                if (subFragment8 != null) {
                  ActivityMain j = subFragment8.activity;
                  if (j != null && j.getCurrentPage() == 9) {
                    subFragment8.activity.setActionBarShown(false);
                    LeaguesFragment.setTitle(subFragment8.activity);
                    MenuItem favouriteAdd = menu.add(R.string.tools_label_add_favourite).setIcon(AppUiUtils.getDimmedDrawable(subFragment8.activity, R.drawable.ic_tab_heart_add));
                    favouriteAdd.setShowAsAction(2);
                    favouriteAdd.setOnMenuItemClickListener(new MenuClickListener(subFragment8, (byte) 1));
                  }
                }
              } else {
                LeaguesFragment subFragment7 = lview.leaguesFragment;
                if (subFragment7 != null)
                  subFragment7.createMenu(menu);
              }
            }
          } else if (currentBarType == 2) {
            MatchFragment mview = gameweekPage;
            // The fixtures menu needs a data view, an attached fragment and page 2 current.
            // Refresh is disabled first and enabled again unless the data loader's task is
            // running.
            if (mview != null && mview.dataView != null && mview.activity != null && mview.isAttached() && mview.activity.getCurrentPage() == 2) {
              mview.activity.setABCustomView(mview.titleLayout);
              String refreshTitle;
              int bclass = refreshIcon;
              // While a past gameweek is shown, the refresh item becomes "go to current gameweek"
              // with the navigate icon.
              if (mview.showingPastEvent) {
                refreshTitle = mview.getString(R.string.menu_go_to_current_gameweek);
                bclass = R.drawable.ic_tab_navigate_current;
              } else {
                refreshTitle = mview.getString(R.string.menu_refresh);
              }
              (mview.refreshItem = menu.add(refreshTitle).setIcon(AppUiUtils.getDimmedDrawable(mview.activity, bclass))).setShowAsAction(2);
              mview.refreshItem.setOnMenuItemClickListener(new MatchMenuListener(mview, (byte)1));
              (mview.plTableItem = menu.add(R.string.tools_label_pl_table)).setShowAsAction(0);
              mview.plTableItem.setOnMenuItemClickListener(new MatchMenuListener(mview, (byte) 2));
              (mview.fdrItem = menu.add(R.string.tools_label_fdr_table)).setShowAsAction(0);
              mview.fdrItem.setOnMenuItemClickListener(new MatchMenuListener(mview, (byte) 3));
              (mview.setPieceItem = menu.add(R.string.set_piece_takers_title)).setShowAsAction(0);
              mview.setPieceItem.setOnMenuItemClickListener(new MatchMenuListener(mview, (byte) 4));
              (mview.infoItem = menu.add(mview.getString(R.string.menu_gameweek_information))).setShowAsAction(0);
              mview.infoItem.setOnMenuItemClickListener(new MatchMenuListener(mview, (byte) 0));
              mview.setRefreshEnabled(false);
              AsyncTask task = mview.getDataLoader().loadTask;
              if (task == null || task.getStatus() != AsyncTask.Status.RUNNING)
                mview.setRefreshEnabled(true);
              PointsGridFragment.setTitleBar(mview.titleLayout, "", mview.event);
            }
          } else if (currentBarType == 4) {
            HomeFragment2 cview = newsPage;
            if (cview != null && cview.activity != null && cview.isAttached()) {
              cview.activity.setActionBarShown(false);
              cview.activity.setTitleAndSubtitle(cview.getString(R.string.navigation_title_news), null);
              // News page tab 0 is the RSS news and tab 1 the chat, which builds its own menu.
              int ptab = cview.pager.getCurrentItem();
              if (ptab != 0) {
                if (ptab == 1) {
                  ChatFragment subFragment = cview.chatFragment;
                  if (subFragment != null)
                    subFragment.onCreateOptionsMenu(menu); 
                }
              } else {
                NewsRssFragment subFragment = cview.newsFragment;
                if (subFragment != null) {
                  ActivityMain j = subFragment.activity;
                  if (j != null && j.getCurrentPage() == 10) {
                    subFragment.activity.setActionBarShown(false);
                    subFragment.activity.setTitleAndSubtitle(subFragment.getResources().getString(R.string.navigation_title_news), null);
                    (subFragment.refreshMenuItem = menu.add(subFragment.getString(R.string.menu_refresh)).setIcon(AppUiUtils.getDimmedDrawable(subFragment.activity, R.drawable.ic_tab_refresh))).setShowAsAction(2);
                    subFragment.refreshMenuItem.setOnMenuItemClickListener(new NewsActionListener(subFragment, (byte)0));
                    (subFragment.addMenuItem = menu.add(subFragment.getString(R.string.menu_add_custom_link)).setIcon(AppUiUtils.getDimmedDrawable(subFragment.activity, R.drawable.ic_tab_add_link))).setShowAsAction(2);
                    subFragment.addMenuItem.setOnMenuItemClickListener(new NewsActionListener(subFragment, (byte)1));
                    (subFragment.disclaimerItem = menu.add(subFragment.getString(R.string.common_disclaimer_title)).setIcon(AppUiUtils.getDimmedDrawable(subFragment.activity, R.drawable.ic_tab_info))).setShowAsAction(2);
                    subFragment.disclaimerItem.setOnMenuItemClickListener(new NewsActionListener(subFragment, (byte)2));
                  } 
                  // Runs even when page 10 is not current. While the load task is running, the
                  // swipe refresh spinner is switched off.
                  AsyncTask task = subFragment.loadTask;
                  if (task != null && task.getStatus() == AsyncTask.Status.RUNNING)
                    subFragment.swipeRefresh.setRefreshing(false); 
                }
              } 
            } 
          } else if (currentBarType == 12) {
            NavigationController nview = moreToolsPage;
            if (nview != null && nview.activity != null && nview.isAttached()) {
              // Tools page tab 0 is status and tab 1 the tools list, which sets only a title.
              int ptab = nview.pager.getCurrentItem();
              if (ptab != 0) {
                if (ptab == 1) {
                  ToolsFragment subFragment = nview.toolsFragment;
                  if (subFragment != null && subFragment.isAttached()) {
                    subFragment.main.setTitleAndSubtitle(subFragment.getString(R.string.navigation_title_tools), null);
                    subFragment.main.setActionBarShown(false);
                  } 
                }
              } else {
                StatusFragment subFragment = nview.statusFragment;
                if (subFragment != null) {
                  ActivityMain j = subFragment.activity;
                  if (j != null && j.getCurrentPage() == 3) {
                    subFragment.activity.setActionBarShown(false);
                    (subFragment.menuItem = menu.add(subFragment.getString(R.string.menu_refresh)).setIcon(AppUiUtils.getDimmedDrawable(subFragment.activity, R.drawable.ic_tab_refresh))).setShowAsAction(2);
                    subFragment.menuItem.setOnMenuItemClickListener(new MenuClickListener(subFragment, (byte) 2));
                    MenuItem refreshItem = subFragment.menuItem;
                    AsyncTask task = subFragment.loadTask;
                    // The status refresh item shows only when there is no load task or it has
                    // finished.
                    refreshItem.setVisible(task == null || task.getStatus() == AsyncTask.Status.FINISHED);
                    int wclass = AppDataStore.instance.getCurrentEventId();
                    BottomSheetActivity bj = subFragment.activity;
                    // A current event id above 0 adds the gameweek name as subtitle. Otherwise
                    // only the title is shown.
                    if (wclass > 0) {
                      bj.setTitleAndSubtitle(subFragment.getString(R.string.navigation_title_status), subFragment.getString(R.string.common_label_gameweek_prefix) + AppDataStore.getGameweekName(wclass));
                    } else {
                      bj.setTitleAndSubtitle(subFragment.getResources().getString(R.string.navigation_title_status), null);
                    } 
                  } 
                }
              } 
            } 
          }
        }
      }
    }
    // Every branch ends here, so the result of the base class decides whether the menu is
    // displayed.
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * The refresh timer is cancelled and cleared after the base call. AdManager then releases what
   * it holds for this activity.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (this.refreshTimer != null) {
      this.refreshTimer.cancel();
      this.refreshTimer = null;
    } 
    AdManager.getInstance().cleanup(this);
  }
  
  @Override
  public final boolean onMenuOpened(int featureId, Menu menu) {
    if (gameweekPageView != null && gameweekPageView.getVisibility() == 0) {
      PointsGridFragment subFragment = gameweekPageView.gameweekController;
      // While a linked gameweek page is visible and its owner's chat user id is unknown, each menu
      // opening looks up teamIds/<entryId> in the chat database. This repeats on later openings
      // while chatUserId stays empty.
      if (subFragment != null && 
        !TextUtils.isEmpty(GameweekPageView.entryId) && 
        TextUtils.isEmpty(subFragment.chatUserId) && ChatFragment.userDataLoaded && 
        ChatFragment.loggedIn)
        ChatFragment.getDatabase().child("teamIds")
          .child(GameweekPageView.entryId).get().addOnSuccessListener(new ChatLoadListener(subFragment))
          .addOnFailureListener(new FailureLogger((byte) 20)); 
    } 
    return super.onMenuOpened(featureId, menu);
  }
  
  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes later getIntent calls, such as the showUpdatePopup check in startMain, see
    // this intent.
    setIntent(intent);
    // Intents are ignored once the activity is more than 7200000 ms (two hours) old. At that age
    // onResume reloads the data instead.
    if (System.currentTimeMillis() - this.createdTime > 7200000L)
      return; 
    int index = 0;
    // Data intents carry a league code, a gameweek link, or a web URL. A URL opens only when it is
    // valid and AppUiUtils.isAppUrl rejects it.
    if (intent.getBooleanExtra("hasData", false)) {
      // A pending league code takes priority: showCreateJoinLeague unwinds the overlays and opens
      // create/join.
      if (!TextUtils.isEmpty(AppDataStore.instance.pendingLeagueCode)) {
        showCreateJoinLeague();
        return;
      } 
      if (!TextUtils.isEmpty(GameweekPageView.entryId)) {
        // With content already visible, the gameweek page opens directly on the leagues page.
        if (isContentVisible()) {
          showPage(9);
          openGameweekPage(GameweekPageView.entryId, Integer.toString(GameweekPageView.gameweek));
          return;
        } 
        // goBack clears GameweekPageView.entryId to "" and event to -1 when it closes a gameweek
        // page. Both values are copied here so the link target survives the unwinding loop below.
        String pendingTeamId = GameweekPageView.entryId;
        int pendingEvent = GameweekPageView.gameweek;
        if (!isContentVisible()) {
          tryHideBottomSheet();
          for (; index < 50 && !isContentVisible(); index++) {
            goBack();
          } 
        } 
        if (isContentVisible()) {
          showPage(9);
          GameweekPageView.entryId = pendingTeamId;
          GameweekPageView.gameweek = pendingEvent;
          openGameweekPage(GameweekPageView.entryId, Integer.toString(GameweekPageView.gameweek));
        } 
      } else if (!TextUtils.isEmpty(intent.getDataString()) && URLUtil.isValidUrl(intent.getDataString()) && 
        !AppUiUtils.isAppUrl(intent.getDataString())) {
        AppDataStore.openUrl(this, intent.getDataString());
      }
    } else if (ChatFragment.loggedIn && ChatFragment.pendingLinkData != null) {
      // A chat link can name another stored account through rId. When that account's email differs
      // from the current one, the app switches accounts and this intent does nothing more.
      AppDataStore store = AppDataStore.instance;
      UserSettings account = store.findAccount(this, (String) ChatFragment.pendingLinkData.get("rId"));
      if (account != null && !store.getStoredEmail(this).equals(account.email)) {
        AppDataStore.switchAccount(this, account);
        return;
      } 
      // If the news page or its chat fragment does not exist yet, only the chat tab is selected.
      // showPage stores the tab as pendingTab when the pager is missing.
      if (newsPage == null || newsPage.chatFragment == null) {
        showPage(11);
        return;
      } 
      // The overlays are unwound the same way as in openPointsPage. The pending link is handed to
      // the chat fragment only once the content is visible again.
      if (!isContentVisible()) {
        tryHideBottomSheet();
        for (; index < 50 && !isContentVisible(); index++) {
          goBack();
        } 
      } 
      if (isContentVisible()) {
        showPage(11);
        newsPage.chatFragment.handlePendingLink();
      } 
    } else if (intent.hasExtra("updateUnreadBadge")) {
      // A new unread count refreshes the leagues badge and the chat icons of any open standings
      // views.
      if (toolsPage != null && toolsPage.leaguesFragment != null)
        toolsPage.leaguesFragment.updateUnreadBadge(); 
      if (leagueStandingsView != null)
        leagueStandingsView.updateChatIcon(); 
      if (h2hStandingsView != null)
        h2hStandingsView.updateChatIcon(); 
    } else if (intent.hasExtra("updateFriendRequestBadge")) {
      // Friend request counts appear in the chat tab and friends list menus, so the menu is
      // rebuilt only while one of them is showing.
      if (getCurrentPage() == 11 || chatFriendsHolder != null) {
        invalidateOptionsMenu();
      }
    } else if (intent.hasExtra("updateUnreadBadgePrivate")) {
      if (getCurrentPage() == 11) {
        invalidateOptionsMenu();
      }
    } else if (intent.hasExtra("updateUserReport")) {
      if (newsPage != null && newsPage.chatFragment != null) {
        ChatFragment.loadUserReports(this);
      }
    } else if (intent.hasExtra("updatePoints")) {
      // When the points fragment is attached, the points tab is selected and an ActivityRunnable
      // with tag 3 is posted. Otherwise openPointsPage(-1) unwinds the overlays first.
      HomeFragment home = pointsPage;
      if (home != null) {
        BaseFragment points = home.pointsFragment;
        if (points != null && points.isAttached()) {
          showPage(7);
          (new Handler()).post(new ActivityRunnable(this, (byte) 3));
          return;
        } 
        openPointsPage(-1);
      }
    }
  }
  
  /**
   * The up arrow first tries to close the bottom sheet. Only when tryHideBottomSheet returns false
   * does goBack undo one layer. super is called in both cases.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home && 
      !tryHideBottomSheet())
      goBack(); 
    return super.onOptionsItemSelected(item);
  }
  
  @Override
  public final void onPause() {
    super.onPause();
    // The push handlers refresh the screen named here only while it is in front.
    AppDataStore.instance.language = "";
    // A pause that is not finishing only clears resumed and pauses ads. Everything below runs only
    // when the activity is finishing or destroyed.
    if (!isFinishing() && !isDestroyed()) {
      this.resumed = false;
      AdManager.getInstance().onPause(this);
      return;
    } 
    // Listeners are detached, views released, the timer cancelled and the chat room listener
    // removed, so nothing keeps calling into this finishing activity.
    if (this.appUpdateManager != null && this.updateListener != null)
      this.appUpdateManager.unregisterListener(this.updateListener); 
    if (comparePlayersView != null)
      comparePlayersView.release(); 
    if (chatView != null)
      chatView.cleanup(); 
    if (chatFriendsHolder != null) {
      CallbackStore store = chatFriendsHolder.store;
      if (store != null) {
        ErrorHandler3 listener = chatFriendsHolder.listener;
        if (listener != null)
          store.removeListener(listener); 
      } 
    } 
    if (requestListHolder != null)
      requestListHolder.release(); 
    if (reportedMessagesView != null) {
      CallbackStore store = reportedMessagesView.store;
      if (store != null) {
        TypedHolder listener = reportedMessagesView.listener;
        if (listener != null)
          store.removeListener(listener); 
      } 
    } 
    if (this.refreshTimer != null) {
      this.refreshTimer.cancel();
      this.refreshTimer = null;
    } 
    if (newsPage != null && newsPage.chatFragment != null)
      newsPage.chatFragment.removeRoomListener(); 
    this.resumed = true;
    // Static link and chat state is reset, so a new activity does not reopen the same chat or
    // gameweek page. Preferences are flushed and dialogs dismissed.
    ChatView.activeTeamId = -1;
    GameweekPageView.entryId = "";
    GameweekPageView.gameweek = -1;
    GameweekPageView.cachedEntryJson = null;
    AppDataStore store = AppDataStore.instance;
    store.flushPreferences();
    store.dismissDialogs();
  }

  @Override
  public final void onResume() {
    super.onResume();
    this.resumed = true;
    // The store keeps only a weak reference, so it does not hold this activity in memory after it
    // is destroyed.
    AppDataStore.instance.activityRef = new WeakReference<>(this);
    AppDataStore.instance.language = "ActivityMain";
    // A transfer verification that was still pending when the activity was left is reported as
    // failed on return.
    if (TransferConfirmView.sVerifying) {
      TransferConfirmView.showVerifyFailed(this);
    } 
    // After two hours since creation, the refresh timer is restarted and a LoadTask reloads the
    // data on the thread pool.
    if (System.currentTimeMillis() - this.createdTime > 7200000L) {
      scheduleRefreshTimer();
      (new LoadTask(this, (byte) 0)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    } 
    AdManager.getInstance();
  }

  /**
   * The body is empty and super is not called, so nothing is written to the bundle.
   */
  @Override
  public final void onSaveInstanceState(Bundle bundle) {}
  
  @Override
  public final void onStop() {
    super.onStop();
    AdManager.getInstance();
  }
  
  /**
   * Only the coarse page ids 1, 9, 2, 4 and 12 select a bottom item. Any other id leaves the
   * selection unchanged.
   */
  public final void selectNavigationItem(int id) {
    if (id == 1) {
      bottomNavigation.setSelectedItemId(R.id.page_1);
    } else if (id == 9) {
      bottomNavigation.setSelectedItemId(R.id.page_2);
    } else if (id == 2) {
      bottomNavigation.setSelectedItemId(R.id.page_3);
    } else if (id == 4) {
      bottomNavigation.setSelectedItemId(R.id.page_4);
    } else if (id == 12) {
      bottomNavigation.setSelectedItemId(R.id.page_5);
    } 
  }
  
  /**
   * Coarse ids only select a bottom item. Tab ids also pick the inner tab: 6, 7 and 8 are points
   * tabs 0 to 2, 10 and 11 are news tabs, 3 and 5 are tools tabs. Unknown ids do nothing.
   */
  public final void showPage(int pageId) {
    if (pageId != 1 && pageId != 9 && pageId != 2 && pageId != 4 && pageId != 12) {
      if (pageId == 6) {
        selectNavigationItem(1);
        if (pointsPage != null)
          pointsPage.selectPage(0); 
      } else if (pageId == 7) {
        selectNavigationItem(1);
        if (pointsPage != null)
          pointsPage.selectPage(1); 
      } else if (pageId == 8) {
        selectNavigationItem(1);
        if (pointsPage != null)
          pointsPage.selectPage(2); 
      } else if (pageId == 10) {
        selectNavigationItem(4);
        if (newsPage != null) {
          // Before the news pager exists, the wanted tab is stored in pendingTab. The tab switch
          // does not animate (smoothScroll false).
          if (newsPage.pager == null) {
            newsPage.pendingTab = 0;
          } else {
            newsPage.pager.setCurrentItem(0, false);
          } 
        } 
      } else if (pageId == 11) {
        selectNavigationItem(4);
        if (newsPage != null) {
          if (newsPage.pager == null) {
            newsPage.pendingTab = 1;
          } else {
            newsPage.pager.setCurrentItem(1, false);
          } 
        } 
      } else if (pageId == 3) {
        selectNavigationItem(12);
        // The tools page has no pending tab, so without a pager the tab request is dropped.
        if (moreToolsPage != null && moreToolsPage.pager != null) {
          moreToolsPage.pager.setCurrentItem(0, false);
        } 
      } else if (pageId == 5) {
        selectNavigationItem(12);
        if (moreToolsPage != null && moreToolsPage.pager != null) {
          moreToolsPage.pager.setCurrentItem(1, false);
        } 
      } 
    } else {
      selectNavigationItem(pageId);
    } 
  }
  
  /**
   * True when the content shows the chat tab while chat is logged in, or when a chat overlay is
   * visible. Content hidden or another tab counts only through the overlay.
   */
  public final boolean isChatVisible() {
    if (!isContentVisible() || getCurrentPage() != 11 || !ChatFragment.loggedIn) {
      if (chatView == null || chatView.getVisibility() != 0) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Player info and fixture detail are removed outright, not hidden, so closing compare never
   * returns to them. Lists are hidden, and any earlier compare view is replaced.
   */
  public final void openComparePlayers(boolean fromSquad) {
    hideContent();
    removePlayerInfo();
    removeFixtureDetail();
    if (transferListView != null)
      transferListView.setVisibility(8); 
    if (gameweekPageView != null)
      gameweekPageView.setVisibility(8); 
    if (dreamTeamView != null)
      dreamTeamView.setVisibility(8); 
    if (pieceTakersView != null)
      pieceTakersView.setVisibility(8); 
    if (injuryNewsView != null)
      injuryNewsView.setVisibility(8); 
    if (priceChangesView != null)
      priceChangesView.setVisibility(8); 
    if (comparePlayersView != null) {
      comparePlayersView.removeAllViews();
      mainLayout.removeView(comparePlayersView);
      comparePlayersView = null;
    } 
    comparePlayersView = new ComparePlayersView(this, fromSquad);
    positionBelowToolbar(comparePlayersView);
    mainLayout.addView(comparePlayersView);
    loadViewAnim(comparePlayersView);
    invalidateOptionsMenu();
  }
  
  /**
   * Preferences are flushed before every activity start made through this activity, so the next
   * screen reads saved values.
   */
  @Override
  public final void startActivity(Intent intent) {
    AppDataStore.instance.flushPreferences();
    super.startActivity(intent);
  }
  
  /**
   * Called by startMain and showCreateJoinLeague after the leagues page is selected. goBack steps
   * through its inner layouts before closing it.
   */
  public final void openCreateJoinLeague() {
    hideContent();
    createJoinLeagueView = new CreateJoinLeagueView(this);
    positionBelowToolbar(createJoinLeagueView);
    mainLayout.addView(createJoinLeagueView);
    loadViewAnim(createJoinLeagueView);
    invalidateOptionsMenu();
  }
  
  /**
   * Overlays are unwound with up to 50 goBack calls. Create/join opens on the leagues page only if
   * the content becomes visible.
   */
  public final void showCreateJoinLeague() {
    if (!isContentVisible()) {
      tryHideBottomSheet();
      for (int index = 0; index < 50 && !isContentVisible(); index++) {
        goBack();
      } 
    } 
    if (isContentVisible()) {
      showPage(9);
      openCreateJoinLeague();
    } 
  }
  
  /**
   * The dialog is created only while the activity is alive. It cannot be cancelled, so the user
   * must use its button, handled by a VerifyFailedListener with tag 0.
   */
  public final void showConnectionError() {
    if (!isFinishing() && !isDestroyed()) {
      AppDataStore.instance.createConnectionErrorDialog(this, new VerifyFailedListener(this, (byte) 0)).setCancelable(false);
    }
  }
  
  /**
   * Fixture detail runs without the toolbar. It is hidden here and shown again by goBack or when a
   * player card opens over it.
   */
  public final void openFixtureDetail(int matchId, int eventType, Date matchTime, int homeScore) {
    toolbar.setVisibility(8);
    hideContent();
    fixtureDetailView = new FixtureDetailView(this, matchId, eventType, matchTime, homeScore);
    positionBelowToolbar(fixtureDetailView);
    mainLayout.addView(fixtureDetailView);
    loadViewAnim(fixtureDetailView);
    invalidateOptionsMenu();
  }
  
  /**
   * opponentId and eventId go to DreamTeamView. goBack closes it through closeDreamTeam, which
   * returns to the content.
   */
  public final void openDreamTeam(int opponentId, int eventId) {
    hideContent();
    dreamTeamView = new DreamTeamView(this, opponentId, eventId);
    positionBelowToolbar(dreamTeamView);
    mainLayout.addView(dreamTeamView);
    loadViewAnim(dreamTeamView);
    invalidateOptionsMenu();
  }
  
  /**
   * The FDR table is opened straight over the content. goBack closes it through closeFdr, which
   * cancels its load task.
   */
  public final void openFdr() {
    hideContent();
    fdrView = new FdrView(this);
    positionBelowToolbar(fdrView);
    mainLayout.addView(fdrView);
    loadViewAnim(fdrView);
    invalidateOptionsMenu();
  }
  
  /**
   * eventId -1 makes this a no-op. Otherwise the fixtures page is selected and a PositionRunnable
   * is posted with the event, formation and captain ids, after unwinding overlays first when
   * needed.
   */
  public final void openFixtures(int eventId, int formationId, int captainId) {
    if (eventId != -1) {
      if (isContentVisible()) {
        // Tag 0 is used when the content was already visible, and tag 1 after unwinding. The post
        // lets the page switch settle before the runnable runs.
        showPage(2);
        (new Handler()).post(new PositionRunnable(this, eventId, formationId, captainId, (byte) 0));
        return;
      } 
      if (!isContentVisible()) {
        tryHideBottomSheet();
        for (int index = 0; index < 50 && !isContentVisible(); index++) {
          goBack();
        } 
      } 
      if (isContentVisible()) {
        showPage(2);
        (new Handler()).post(
            new PositionRunnable(this, eventId, formationId, captainId, (byte) 1));
      } 
    } 
  }
}
