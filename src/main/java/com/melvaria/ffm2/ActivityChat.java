/*
 * Hosts the chat screen: a ChatFragment is added to the frame layout as the base, and the chat
 * list, friend requests, a single chat or reported messages are laid over it as plain views in
 * mainLayout, each tracked in its own field. The show methods hide the base fragment and add a new
 * view. navigateBack removes the topmost view and returns to the chat list or the base fragment,
 * and finishes the activity when nothing is left to close. Which field is non-null decides both
 * what back does and which view fills the options menu, so every switch ends with
 * invalidateOptionsMenu. periodicTimer is shared by onCreate, onResume and onDestroy.
 */
package com.melvaria.ffm2;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.melvaria.ffm2.models.ChatFriends;

import java.lang.ref.WeakReference;
import java.util.Timer;

import unnamed.AdManager;
import unnamed.AppDataStore;
import unnamed.AppUiUtils;
import unnamed.BackPressCallback;
import unnamed.BaseFragment;
import unnamed.BottomSheetActivity;
import unnamed.CallbackStore;
import unnamed.ChatFragment;
import unnamed.ChatFriendsHolder;
import unnamed.ErrorHandler3;
import unnamed.ChatView;
import unnamed.ActivityHolder;
import unnamed.PeriodicCheckTask;
import unnamed.TypedHolder;
import unnamed.ReportedMessagesView;
import unnamed.RequestListHolder;

public class ActivityChat extends BottomSheetActivity {
  public static final int defaultState;
  public RelativeLayout   mainLayout;
  public ChatFragment     mainFragment;
  public ChatView         chatFragment;
  public ChatFriendsHolder chatListFragment;
  public RequestListHolder friendRequestsFragment;
  public ReportedMessagesView reportFragment;
  public Timer            periodicTimer;
  /**
   * Starts true, is cleared in onPause and is set again in onResume.
   */
  public boolean          resumed = true;
  /**
   * Set once when the activity object is built; onResume measures the elapsed time against this
   * value.
   */
  public long             lastResumeTime = System.currentTimeMillis();
  public MaterialToolbar  toolbar2;

  static {
    defaultState = 0;
  }

  /**
   * True only when none of the four overlay fields is set, meaning the base fragment is the screen
   * on top.
   */
  public final boolean hasNoSubFragment() {
    return friendRequestsFragment == null && chatFragment == null && chatListFragment == null && reportFragment == null;
  }

  /**
   * Any earlier timer is cancelled first, so calls from both onCreate and onResume never leave two
   * hourly tasks running.
   */
  public final void startPeriodicCheck() {
    if (periodicTimer != null) {
      periodicTimer.cancel();
    }
    periodicTimer = new Timer();
    // runs every hour, first run after one hour
    periodicTimer.schedule(new PeriodicCheckTask(this, (byte) 0), 3600000L, 3600000L);
  }

  /**
   * Closes one layer, checked in this order: chat, friend requests, chat list, reports, then the
   * base fragment's own chat state. Example: for a chat opened from the chat list whose
   * hasMessages() is false, a first back removes the chat view and passes the kept list to
   * loadViewAnim; a second back removes the list and shows the base fragment.
   */
  public final void navigateBack() {
    AppUiUtils.hideKeyboardIfShown(this);

    if (chatFragment != null) {
      // While hasMessages() is true, only clearChat runs and the chat view stays; the view is
      // removed only on a back press where hasMessages() is false.
      if (chatFragment.hasMessages()) {
        chatFragment.clearChat();
      } else {
        AppUiUtils.hideKeyboardIfShown(this);
        if (chatFragment != null) {
          // Teardown order: cleanup, clear the children, detach from mainLayout, then null the
          // field so the branch checks treat the chat as closed.
          chatFragment.cleanup();
          chatFragment.removeAllViews();
          mainLayout.removeView(chatFragment);
          chatFragment = null;
        }
        if (chatListFragment != null) {
          // showFriendChat only set the list to GONE, so the same instance is handed to
          // loadViewAnim instead of a new list being built.
          loadViewAnim(chatListFragment);
        } else {
          showMainFragment();
        }
        // onCreateOptionsMenu picks its content from whichever field is now non-null, so the menu
        // must be rebuilt after every removal.
        invalidateOptionsMenu();
      }
    } else if (friendRequestsFragment != null) {
      AppUiUtils.hideKeyboardIfShown(this);
      if (friendRequestsFragment != null) {
        friendRequestsFragment.release();
        friendRequestsFragment.removeAllViews();
        mainLayout.removeView(friendRequestsFragment);
        friendRequestsFragment = null;
      }
      if (chatListFragment != null) {
        loadViewAnim(chatListFragment);
        // Unlike the chat branch, the kept list is also reloaded when friend requests close.
        chatListFragment.reload();
      } else {
        showMainFragment();
      }
      invalidateOptionsMenu();
    } else if (chatListFragment != null) {
      AppUiUtils.hideKeyboardIfShown(this);
      if (chatListFragment != null) {
        // The list's listener is removed from its store before the view is dropped, so the store
        // no longer holds that callback.
        CallbackStore store = chatListFragment.store;
        if (store != null) {
          ErrorHandler3 callback = chatListFragment.listener;
          if (callback != null) {
            store.removeListener(callback);
          }
        }
        chatListFragment.removeAllViews();
        mainLayout.removeView(chatListFragment);
        chatListFragment = null;
      }
      showMainFragment();
      invalidateOptionsMenu();
    } else if (reportFragment != null) {
      AppUiUtils.hideKeyboardIfShown(this);
      if (reportFragment != null) {
        CallbackStore store = reportFragment.store;
        if (store != null) {
          TypedHolder callback = reportFragment.listener;
          if (callback != null) {
            store.removeListener(callback);
          }
        }
        reportFragment.removeAllViews();
        mainLayout.removeView(reportFragment);
        reportFragment = null;
      }
      showMainFragment();
      invalidateOptionsMenu();
    } else if (mainFragment.isChatShowing()) {
      mainFragment.goBack();
    } else {
      finish();
    }
  }

  /**
   * Preferences, screen metrics and theme are applied before setContentView, because the theme
   * must be in place before the layout is inflated. The base fragment is added last, after the
   * scrim has been detached.
   */
  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppDataStore appData = AppDataStore.instance;
    appData.initPrefs(this);
    appData.loadPreferences(this);
    appData.updateScreenMetrics(this);
    appData.applyTheme(this);
    setContentView(R.layout.chat_activity);
    appData.notifyActivityChanged(this);

    AdManager adManager = AdManager.getInstance();
    boolean fromLogin = getIntent().getBooleanExtra("fromLogin", false);
    if (!fromLogin && isTaskRoot()) AdManager.getInstance();
    adManager.initialize(this);
    adManager.eligible = true;
    adManager.setEligibilityAfterTask();
    ChatFragment.login(this);
    adManager.setupBanner(this);

    toolbar2 = findViewById(R.id.toolbar);
    setToolbar(toolbar2);
    getSupportActionBar().setTitle(getString(R.string.navigation_title_chat));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true); // to enable the back arrow on toolbar

    mainLayout = findViewById(R.id.mainLayout);
    appData.applyTopPadding(toolbar2);
    // Registered with this activity as the lifecycle owner, so the dispatcher drops the callback
    // when the activity is destroyed.
    getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, (byte) 0));
    appData.applyBottomInsetPadding(mainLayout, this);

    // The scrim is taken out of the layout here and later handed to positionView each time an
    // overlay is shown.
    scrim = (FrameLayout) findViewById(R.id.overlay);
    mainLayout.removeView(scrim);

    mainFragment = new ChatFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(R.id.frameLayout, mainFragment, null);
    // commitAllowingStateLoss lets the add go through even after state has been saved; the cost is
    // that the change is not kept in saved state.
    transaction.commitAllowingStateLoss();

    boolean periodicCheck = getIntent().getBooleanExtra("periodicCheck", false);
    // Only a launch with the periodicCheck extra starts the timer here; otherwise the timer is
    // started by onResume's elapsed-time check.
    if (periodicCheck) startPeriodicCheck();
  }

  @Override public final void onResume() {
    super.onResume();
    resumed = true;
    AppDataStore appData = AppDataStore.instance;
    // A WeakReference, so the shared store does not keep this activity alive after it is
    // destroyed.
    appData.activityRef = new WeakReference<>(this);
    appData.language = "ActivityChat";
    // More than an hour (3600000 ms) after lastResumeTime, restart the hourly timer and run a
    // login task (ActivityHolder kind 0) on the shared thread pool.
    long elapsedTimeSinceLastResume = System.currentTimeMillis() - lastResumeTime;
    if (elapsedTimeSinceLastResume > 3600000L) {
      startPeriodicCheck();
      new ActivityHolder(this, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    AdManager.getInstance();
  }

  @Override public final void onPause() {
    super.onPause();
    // The push handlers refresh the screen named here only while it is in front.
    AppDataStore.instance.language = "";
    resumed = false;
    AdManager.getInstance().onPause(this);
  }

  @Override public final void onStop() {
    super.onStop();
    AdManager.getInstance();
  }

  /**
   * Repeats navigateBack's per-view teardown for every overlay still open, without detaching the
   * views, then cancels the timer and the base fragment's pending tasks before super.onDestroy.
   */
  @Override public final void onDestroy() {
    if (chatFragment != null) chatFragment.cleanup();
    if (chatListFragment != null) {
      CallbackStore store = chatListFragment.store;
      if (store != null) {
        ErrorHandler3 callback = chatListFragment.listener;
        if (callback != null) {
          store.removeListener(callback);
        }
      }
    }
    if (friendRequestsFragment != null) friendRequestsFragment.release();
    if (reportFragment != null) {
      CallbackStore store = reportFragment.store;
      if (store != null) {
        TypedHolder callback = reportFragment.listener;
        if (callback != null) {
          store.removeListener(callback);
        }
      }
    }
    if (periodicTimer != null) {
      periodicTimer.cancel();
      periodicTimer = null;
    }
    if (mainFragment != null) mainFragment.cancelPendingTasks();
    resumed = true;
    // activeTeamId is static, so it outlives this activity and is reset here.
    ChatView.activeTeamId = -1;
    AppDataStore appData = AppDataStore.instance;
    appData.dismissDialogs();
    appData.reset();
    AdManager.getInstance().cleanup(this);
    super.onDestroy();
  }

  /**
   * Handles badge and report extras sent to the running instance; only the first extra that
   * matches, in the order checked, is acted on.
   */
  @Override public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent.hasExtra("updateFriendRequestBadge")) {
      if (mainFragment != null || chatListFragment != null) invalidateOptionsMenu();
    } else if (intent.hasExtra("updateUnreadBadgePrivate")) {
      if (mainFragment != null) invalidateOptionsMenu();
    } else if (intent.hasExtra("updateUserReport") && mainFragment != null) {
      mainFragment.enableInput();
    }
  }

  /**
   * Exactly one source fills the menu. Friend requests are checked first here and add no items;
   * they only set the title and subtitle through their activity.
   */
  @Override public final boolean onCreateOptionsMenu(Menu menu) {
    if (friendRequestsFragment != null) {
      BottomSheetActivity activity = friendRequestsFragment.activity;
      activity.setActionBarShown(false);
      activity.setTitleAndSubtitle(activity.getString(R.string.alerts_label_friend_requests), null);
    } else if (chatFragment != null) {
      chatFragment.populateMenu(menu);
    } else if (chatListFragment != null) {
      chatListFragment.createMenu(menu);
    } else if (reportFragment != null) {
      reportFragment.setupMenu(menu);
    } else mainFragment.onCreateOptionsMenu(menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public final boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // The toolbar up arrow behaves like a back press; super's return value is still passed on.
    if (itemId == android.R.id.home) {
      navigateBack();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Dialogs held by the shared store are dismissed before any activity is launched from here.
   */
  @Override public final void startActivity(Intent intent) {
    AppDataStore.instance.dismissDialogs();
    super.startActivity(intent);
  }

  /**
   * The chat list is kept and only hidden, so navigateBack can return to it after friend requests
   * close.
   */
  public final void showFriendRequests() {
    AppUiUtils.hideKeyboardIfShown(this);
    hideFragment();
    if (chatListFragment != null) chatListFragment.setVisibility(View.GONE);
    friendRequestsFragment = new RequestListHolder(this);
    ActivityMain.positionView(friendRequestsFragment, toolbar2.getId(), scrim);
    mainLayout.addView(friendRequestsFragment);
    loadViewAnim(friendRequestsFragment);
    invalidateOptionsMenu();
  }

  public final void showChatList() {
    AppUiUtils.hideKeyboardIfShown(this);
    hideFragment();
    chatListFragment = new ChatFriendsHolder(this);
    ActivityMain.positionView(chatListFragment, toolbar2.getId(), scrim);
    mainLayout.addView(chatListFragment);
    loadViewAnim(chatListFragment);
    invalidateOptionsMenu();
  }

  /**
   * A new ChatView is built for each call; an open chat list is hidden but kept underneath it.
   */
  public final void showFriendChat(ChatFriends friend) {
    AppUiUtils.hideKeyboardIfShown(this);
    hideFragment();
    if (chatListFragment != null) chatListFragment.setVisibility(View.GONE);
    chatFragment = new ChatView(this, friend);
    ActivityMain.positionView(chatFragment, toolbar2.getId(), scrim);
    mainLayout.addView(chatFragment);
    loadViewAnim(chatFragment);
    invalidateOptionsMenu();
  }

  public final void hideFragment() {
    // hides the main fragment through a fragment transaction without removing it
    BaseFragment fragment = mainFragment;
    FragmentManager fragmentManager = fragment.getHostActivity().getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // getParentFragmentManager throws when the fragment is not added, so it is called only after
    // isAdded().
    FragmentManager attachedManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
    // On a manager mismatch the method logs and returns before hiding, and updateListening(false)
    // is skipped.
    if (attachedManager != null && attachedManager != fragmentManager) {
      Log.e("ActivityChat", "Cannot hide Fragment attached to a different FragmentManager. Fragment " + fragment);
      return;
    }
    transaction.hide(fragment);
    transaction.commitAllowingStateLoss();
    // Listening is turned off after the hide has been queued; showMainFragment turns it back on.
    if (mainFragment != null) mainFragment.updateListening(false);
  }

  public final void showMainFragment() {
    // shows the main fragment again with the appear / disappear animations
    BaseFragment fragment = mainFragment;
    FragmentManager fragmentManager = fragment.getHostActivity().getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The appear and disappear animations apply to this show; the pop animations are 0, meaning
    // none.
    transaction.setCustomAnimations(R.anim.appear, R.anim.disappear, 0, 0);
    FragmentManager attachedManager = fragment.isAdded() ? fragment.getParentFragmentManager() : null;
    if (attachedManager != null && attachedManager != fragmentManager) {
      Log.e("ActivityChat", "Cannot show Fragment attached to a different FragmentManager. Fragment " + fragment);
      return;
    }
    transaction.show(fragment);
    transaction.commitAllowingStateLoss();
    if (mainFragment != null) mainFragment.updateListening(true);
  }
}
