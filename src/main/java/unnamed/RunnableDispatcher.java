/*
 * Runnable that picks one of 29 small actions from its kind byte and casts the stored target to
 * the type that action needs. Kinds 0–28 each have their own case, and any other value falls to
 * default, which treats the target as ViewSettings. A kind paired with a target of the wrong type
 * fails with ClassCastException when run. Some cases lock shared state before touching it: the
 * logger queue, the cache store and its entry, or the target object itself.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ViewSettings;
import com.inmobi.ads.InMobiAudio;
import com.tiktok.appevents.DeeplinkCallbackWrapper;
import com.tiktok.appevents.TTAppEventLogger;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several small tasks on its target, chosen by {@code kind}.
 */
public final class RunnableDispatcher implements Runnable {
	/**
	 * Selects the branch in run(); values outside 0–28, negatives included, reach the default
	 * branch.
	 */
	public final byte kind;
	/**
	 * Object the chosen branch casts and acts on; the type it must have depends on kind.
	 */
	public final Object target;

	public RunnableDispatcher(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		byte switchVar = this.kind;

		switch (switchVar) {
		case 0: {
			LeagueTabListener getter = (LeagueTabListener) this.target;
			AdManager.getInstance().onNavigation(getter.league.requireContext());
			return;
		}

		case 1: {
			// Reaches the context through owner.host, one level deeper than case 0.
			ItemTask getter = (ItemTask) this.target;
			AdManager.getInstance().onNavigation(getter.owner.host.requireContext());
			return;
		}

		case 2:
			GridView gridView = (GridView) target;
			gridView.requestLayout();
			return;

		case 3: {
			((TransferGridFragment) target).refreshGrid(true);
			return;
		}

		case 4: {
			BodyTypeRegistry registry = (BodyTypeRegistry) target;
			registry.invoke();
			return;
		}

		case 5: {
			InMobiAudio.a((InMobiAudio) this.target);
			return;
		}

		case 6: {
			// This target needs no work.
			return;
		}

		case 7:
			((Refreshable) target).refresh();
			return;

		case 8: {
			ComparisonUtil worker = (ComparisonUtil) this.target;
			// A null target is skipped here; most other cases would fail when calling a method on
			// null.
			if (worker != null) {
				worker.cancel(null);
			}
			return;
		}

		case 9:
			((MaterialButton) this.target).refreshDrawableState();
			return;

		case 10:
			MaxAdPlacer.e((MaxAdPlacer) this.target);
			return;

		case 11:
			MaxNativeAdView.d((MaxNativeAdView) this.target);
			return;

		case 12:
			MessagingServiceImpl.d((CommunicatorMessageImpl) this.target);
			return;

		case 13: {
			final LifecycleState state = (LifecycleState) this.target;
			LifecycleRegistry registry = state.registry;

			// A zero resumed count sends ON_PAUSE and records that the pause was sent.
			if (state.resumedCounter == 0) {
				state.pauseSent = true;
				registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
			}

			// ON_STOP needs pauseSent, set here or on an earlier run, so no stop is issued without
			// a prior pause; e.g. resumed 0 and started 0 sends ON_PAUSE then ON_STOP in one run.
			if (state.startedCounter == 0 && state.pauseSent) {
				registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
				state.stopSent = true;
			}
			return;
		}

		case 14: {
			Runnable runnable = (Runnable) target;
			if (runnable != null) {
				// Priority 5 is below the default priority 0 and applies to the current thread
				// before the wrapped runnable runs.
				android.os.Process.setThreadPriority(5);
				runnable.run();
			}
			return;
		}

		case 15: {
			Logger3 logger = (Logger3) this.target;
			// Holding the queue's lock keeps it from changing during iteration; e.g. queue [a, b]
			// is stored as "a,b,".
			synchronized (logger.queue) {
				SharedPreferences.Editor editor = ((SharedPreferences) logger.preferences).edit();
				// Persist the queue as a comma-terminated list
				StringBuilder builder = new StringBuilder();
				for (String operation : (ArrayDeque<String>) logger.queue) {
					builder.append(operation);
					builder.append(",");
				}
				// apply() commits the edit asynchronously under the topic_operation_queue key.
				editor.putString("topic_operation_queue", builder.toString()).apply();
			}
			return;
		}

		case 16: {
			SideSheetCallbacks dragCallback = (SideSheetCallbacks) this.target;
			// The posted flag is reset at the start of every run of this branch.
			dragCallback.isPosted = false;
			SideSheetBehavior sheetBehavior = dragCallback.behavior;

			PendingAnimation dragHelper = sheetBehavior.i;
			// While the helper still reports settling, settling continues toward targetState and
			// the branch ends; otherwise the state is set to targetState only when h equals 2.
			if (dragHelper != null && dragHelper.continueSettling()) {
				dragCallback.continueSettlingToState(dragCallback.targetState);
				return;
			}
			if (sheetBehavior.h == 2) {
				sheetBehavior.s(dragCallback.targetState);
			}
			return;
		}

		case 17: {

			SimulatedStoreBilling billing = (SimulatedStoreBilling) this.target;
			// The debug message is logged only when the configured level orders at or before
			// DEBUG.
			if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
				LogUtil.log(LogLevel.DEBUG, new StringBuilder("[Purchases] - "),
						"SimulatedStoreBillingAbstract: Starting connection");
			}
			BillingConnection connection =
					billing.getConnection();
			if (connection != null) {
				connection.start();
			}
			// getConnection is called again after start, and the session snapshot is dispatched
			// only if a connection exists at that point.
			connection = billing.getConnection();
			if (connection != null) {
				BillingSession session =
				connection.session;
				ResultCache.dispatch(session.callback, session.snapshot());
			}
			return;
		}

		case 18:
			TextView textView = (TextView) this.target;
			// Shifts the view up by half its height with float division; e.g. height 41 gives
			// translationY -20.5.
			textView.setTranslationY(-textView.getHeight() / 2.0F);
			return;

		case 19: {
			Object lock = this.target;
			// notify needs the target's monitor, hence the synchronized block; it wakes one thread
			// waiting on that object.
			synchronized (lock) {
				lock.notify();
			}
			return;
		}

		case 20:
			SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) target;
			swipeRefreshLayout.setRefreshing(false);
			return;

		case 21:
			TTAppEventLogger.g((DeeplinkCallbackWrapper) this.target);
			return;

		case 22:
			TextInputLayout textInputLayout = (TextInputLayout) this.target;
			textInputLayout.requestLayout();
			return;

		case 23: {
			final KeyValueCache callbackStore = (KeyValueCache) this.target;
			((AtomicReference) callbackStore.pendingTask).set(null);
			Map obj = null;
			synchronized (callbackStore) {
				// Only a marked entry is copied, and the mark is then cleared, so a later run
				// finds nothing to send until the entry is marked again.
				if (((AtomicMarkableReference) callbackStore.entryReference).isMarked()) {
					CacheEntry settableFuture = (CacheEntry) ((AtomicMarkableReference<CacheEntry>) callbackStore.entryReference).getReference();
					synchronized (settableFuture) {
						// The copy is taken under the entry's lock and wrapped read-only, so the
						// write below works on a map that no longer changes.
						obj = Collections.unmodifiableMap(new HashMap<>(settableFuture.values));
					}
					AtomicMarkableReference<CacheEntry> reference = (AtomicMarkableReference<CacheEntry>) callbackStore.entryReference;
					reference.set(reference.getReference(), false);
				}
			}
			// The listener write runs after the store's lock is released, and only when an entry
			// was copied.
			if (obj != null) {
				ResultCache cache = ((ResultCache) callbackStore.cache);((Listener3) cache.listener).write((String) cache.sessionId, obj, callbackStore.internal);
			}
			return;
		}

		case 24:
			ComparePlayersView comparePlayersView = (ComparePlayersView) target;
			comparePlayersView.searchView.setIconified(false);
			return;

		case 25:
			FixtureDetailView fixtureDetailView = (FixtureDetailView) ((FixtureLoadTask) this.target).target;
			// Starts a fresh FixtureLoadTask with kind 0 on the shared thread pool and stores it
			// as the view's current load task.
			fixtureDetailView.loadTask = new FixtureLoadTask(fixtureDetailView, 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			return;

		case 26:
			ChatView chatView = (ChatView) this.target;
			chatView.messageInput.setEnabled(true);
			chatView.inputLayout.setHint(chatView.activity.getString(R.string.chat_hint_type_message));
			// 0 is View.VISIBLE.
			chatView.sendButton.setVisibility(0);
			return;

		case 27:
			AppDataStore.setSystemBarsAppearance(((OnboardingView) this.target).activity, Boolean.TRUE);
			return;

		case 28:
			PagerHolder pagerHolder = (PagerHolder) target;
			ViewPager2 viewPager2 = pagerHolder.onboardingView.viewPager;
			viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
			return;

		// Catches every kind without its own case, so an unexpected kind whose target is not a
		// ViewSettings fails the cast here.
		default: {
			ViewSettings settings = (ViewSettings) this.target;
			settings.updateNotificationsFooter();
			return;
		}
	}
}
}
