/*
 * A single coroutine-body class whose $type byte picks one of eight behaviours: reading a state
 * value into a collector, comparing candidate ranks, running a blocking task with interruption,
 * queuing config blobs for prefetch, loading a blob, running a callback on the context's
 * dispatcher and waiting, checking preference keys, or placing a banner ad in its container.
 * create makes a fresh instance of the same type, invoke runs create and then invokeSuspend, and
 * invokeSuspend carries out the chosen branch, rethrowing any failure unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class SuspendTask extends CoroutineLambda implements BiCallback {
   /**
    * Values 0 to 6 each select their own branch in create, invoke and invokeSuspend; any other
    * value selects the banner branch.
    */
   public final byte $type;
   /**
    * First operand: the argument stored by create for types 0, 1, 2, 5 and 6, or the constructor's
    * first object for types 3, 4 and the banner type.
    */
   public Object L$0;
   /**
    * Object captured at construction and passed on to every copy that create makes.
    */
   public final Object L$1;

   public SuspendTask(Object first, Object second, Continuation2 completion, byte type) {
      super(2, completion);
      $type = type;
      L$0 = first;
      L$1 = second;
   }

   /**
    * L$0 stays null here until create stores the call argument.
    */
   public SuspendTask(Object captured, Continuation2 completion, byte type) {
      super(2, completion);
      $type = type;
      L$1 = captured;
   }

   public SuspendTask(Continuation2 completion, Collector2 collector) {
      super(2, completion);
      $type = 0;
      L$1 = collector;
   }

   /**
    * Types 3, 4 and the banner type ignore value and copy this L$0. The other types put value into
    * the copy's L$0, so each call works on its own instance.
    */
   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      byte type = $type;
      Object captured = L$1;
      switch(type) {
         case 0: {
            SuspendTask task = new SuspendTask(completion, (Collector2) captured);
            task.L$0 = value;
            return task;
         }
         case 1: {
            SuspendTask task = new SuspendTask((Candidate) captured, completion, (byte) 1);
            task.L$0 = value;
            return task;
         }
         case 2: {
            SuspendTask task = new SuspendTask((SwitchTask) captured, completion, (byte) 2);
            task.L$0 = value;
            return task;
         }
         case 3:
            return new SuspendTask((ArrayList) L$0, (PrefetchQueue) captured, completion, (byte) 3);
         case 4:
            return new SuspendTask((BlobFetcher) L$0, (BlobRequest) captured, completion, (byte) 4);
         case 5: {
            SuspendTask task = new SuspendTask((BiCallback) captured, completion, (byte) 5);
            task.L$0 = value;
            return task;
         }
         case 6: {
            SuspendTask task = new SuspendTask((Set) captured, completion, (byte) 6);
            task.L$0 = value;
            return task;
         }
         default:
            return new SuspendTask((BannerContainer) L$0, (BannerAd) captured, completion, (byte) 7);
      }
   }

   /**
    * Types 2, 3 and the banner type return unit whatever invokeSuspend returns. The banner branch
    * builds its copy directly, with the same fields create would use.
    */
   @Override
   public final Object invoke(Object value, Object completion) {
      byte type = $type;
      UnitValue unit = UnitValue.INSTANCE;
      switch(type) {
         case 0:
            return ((SuspendTask) this.create(value, (Continuation2) completion)).invokeSuspend(unit);
         case 1:
            return ((SuspendTask) this.create(value, (Continuation2) completion)).invokeSuspend(unit);
         case 2:
            ((SuspendTask) this.create(value, (Continuation2) completion)).invokeSuspend(unit);
            return unit;
         case 3:
            ((SuspendTask) this.create(value, (Continuation2) completion)).invokeSuspend(unit);
            return unit;
         case 4:
            return ((SuspendTask) this.create(value, (Continuation2) completion)).invokeSuspend(unit);
         case 5:
            return ((SuspendTask) this.create(value, (Continuation2) completion)).invokeSuspend(unit);
         case 6:
            return ((SuspendTask) this.create(value, (Continuation2) completion)).invokeSuspend(unit);
         default:
            Continuation2 continuation = (Continuation2) completion;
            new SuspendTask((BannerContainer) this.L$0, (BannerAd) this.L$1, continuation, (byte) 7).invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The whole body sits in one try, so any throwable, checked or not, leaves through
      // sneakyThrow exactly as thrown.
      try {
         byte type = $type;
         UnitValue unit = UnitValue.INSTANCE;
         int i = 0;
         BlobResult noResult = null;
         Object captured = L$1;
         switch(type) {
            case 0: {
               // Each branch first calls throwOnFailure on the resumed result before doing its
               // work.
               ResultChecks.throwOnFailure(result);
               StateSource source = (StateSource) L$0;
               // The current value of the source in L$0 is passed to the captured collector, and
               // the collector's return value becomes this result.
               StateValue value = ((StateHolder) source).current();
               return ((Collector2) captured).invoke(value);
            }
            case 1: {
               ResultChecks.throwOnFailure(result);
               Candidate candidate = (Candidate) L$0;
               // True only when the argument is a PreferredCandidate whose rank is at most the
               // captured one's: rank 2 against 3 gives true, and 4 against 3 gives false. Since i
               // is still 0, every other case is false.
               return candidate instanceof PreferredCandidate && candidate.rank <= ((Candidate) captured).rank ? true : i != 0;
            }
            case 2: {
               ResultChecks.throwOnFailure(result);
               TaskContext context = ((TaskScope) L$0).getContext();
               SwitchTask task = (SwitchTask) captured;
               try {
                  // declares the interruption that the handler below catches
                  if (false) {
                     throw (InterruptedException) null;
                  }
                  InterruptibleState state = new InterruptibleState();
                  // The state is registered as a completion handler on the context's job before
                  // the task runs.
                  state.handle = JobUtils.onCompletion(JobUtils.jobOf(context), true, state);
                  Unsafe unsafe;
                  long offset;
                  int current;
                  // The loop ends when the state reads 0 and the compare-and-swap succeeds, or
                  // when it reads 2 or 3; any other value goes to invalidState.
                  do {
                     unsafe = UnsafeAccess.UNSAFE;
                     offset = InterruptibleState.STATE;
                     current = unsafe.getIntVolatile(state, offset);
                     if (current != 0) {
                        if (current != 2 && current != 3) {
                           InterruptibleState.invalidState(current);
                           throw null;
                        }
                        break;
                     }
                  } while (!unsafe.compareAndSwapInt(state, offset, current, 0));
                  try {
                     task.invoke();
                  } finally {
                     // The finally makes clearInterrupt run whether the task returns or throws.
                     state.clearInterrupt();
                  }
                  return unit;
               } catch (InterruptedException e) {
                  // An interruption is reported as a CancellationException with the
                  // InterruptedException as its cause.
                  throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e);
               }
            }
            case 3: {
               ResultChecks.throwOnFailure(result);
               ArrayList keys = (ArrayList) L$0;
               PrefetchQueue queue = (PrefetchQueue) captured;
               int size = keys.size();
               int index = 0;
               while (index < size) {
                  Object item = keys.get(index);
                  index++;
                  String key = (String) item;
                  // Only keys accepted by the matcher and not already in the store are queued,
                  // each at LOW priority, and i counts them: two new matching keys plus one stored
                  // key log "Enqueued 2 ...".
                  if (BlobKeys.MATCHER.matches(key) && !queue.store.contains(key)) {
                     queue.enqueue(key, PrefetchPriority.LOW);
                     i++;
                  }
               }
               LogLevel level = LogLevel.VERBOSE;
               // The message is written only when the configured level orders at or before
               // VERBOSE.
               if (LogSettings.level.compareTo(level) <= 0) {
                  Log.v(LogTags.tag(level, new StringBuilder("[Purchases] - ")),
                        "Enqueued " + i + " remote config blob(s) for prefetch.");
               }
               return unit;
            }
            case 4: {
               ResultChecks.throwOnFailure(result);
               BlobFetcher fetcher = (BlobFetcher) L$0;
               // A disabled fetcher yields null without calling the loader.
               return fetcher.enabled ? fetcher.loader.load((BlobRequest) captured) : noResult;
            }
            case 5: {
               ResultChecks.throwOnFailure(result);
               ContextElement element = ((TaskScope) L$0).getContext().get(DispatcherKey.KEY);
               // getClass rejects a context without a dispatcher element by throwing a
               // NullPointerException.
               element.getClass();
               TaskDispatcher dispatcher = (TaskDispatcher) element;
               Object outcome = dispatcher;
               AwaitableResult pending = new PendingResult();
               LaunchedBlock block = new LaunchedBlock(pending, (BiCallback) captured, null, (byte) 8);
               // The block receives pending and the captured callback, and is launched on the
               // context's dispatcher in a detached scope with StartMode.UNDISPATCHED.
               Coroutines.launch(DetachedScope.INSTANCE, dispatcher, StartMode.UNDISPATCHED, block);
               // If pending is already complete, its value is returned directly. Otherwise
               // runBlocking waits on it, retrying after each interruption, and its result is
               // returned.
               while (!pending.isCompleted()) {
                  try {
                     // declares the interruption that the handler below catches
                     if (false) {
                        throw (InterruptedException) null;
                     }
                     outcome = BlockingRunner.runBlocking(dispatcher, new AwaitBlock(pending, null, (byte) 7));
                  } catch (InterruptedException e) {
                     continue;
                  }
                  return outcome;
               }
               outcome = pending.getCompleted();
               return outcome;
            }
            case 6: {
               ResultChecks.throwOnFailure(result);
               Iterable keys = (Iterable) ((PreferenceSnapshot) L$0).asMap().keySet();
               ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(keys, 10));
               for (PreferenceKey key : (Iterable<PreferenceKey>) keys) {
                  names.add(key.name);
               }
               Set wanted = (Set) captured;
               // The result is true for KeySets.ALL, and otherwise true only when some wanted name
               // is missing from the snapshot. With names {a, b}, wanted {a, c} gives true, wanted
               // {a} gives false, and an empty wanted set gives false.
               if (wanted != KeySets.ALL) {
                  Iterable wantedKeys = (Iterable) wanted;
                  if (!(wantedKeys instanceof Collection) || !((Collection) wantedKeys).isEmpty()) {
                     Iterator iterator = wantedKeys.iterator();
                     do {
                        if (!iterator.hasNext()) {
                           return i != 0;
                        }
                     } while (names.contains((String) iterator.next()));
                     i = 1;
                  }
               } else {
                  i = 1;
               }
               return i != 0;
            }
            default: {
               ResultChecks.throwOnFailure(result);
               BannerContainer container = (BannerContainer) L$0;
               BannerAd ad = (BannerAd) captured;
               Context context = container.getContext();
               Activity activity;
               // A non-Activity context leaves activity null, which skips the call that needs an
               // Activity below.
               if (context instanceof Activity) {
                  activity = (Activity) context;
               } else {
                  activity = null;
               }
               // The container is emptied and takes the new ad before its minimum size is set.
               container.removeAllViews();
               container.ad = ad;
               ads_mobile_sdk.rp sdkAd = (ads_mobile_sdk.rp) ad;
               AdDimensions size = sdkAd.b().l();
               if (container.ad == null) {
                  container.setMinimumHeight(0);
                  container.setMinimumWidth(0);
               } else if (size == null) {
                  container.setMinimumHeight(0);
                  container.setMinimumWidth(0);
               } else {
                  Context heightContext = container.getContext();
                  float height = size.height;
                  DisplayMetrics displayMetrics = heightContext.getResources().getDisplayMetrics();
                  // applyDimension with unit 1 converts dp to pixels, and ceil rounds up: a 50 dp
                  // height at density 2.75 gives 137.5, so the minimum is 138 pixels.
                  container.setMinimumHeight((int) (float) Math.ceil(TypedValue.applyDimension(1, height, displayMetrics)));
                  Context widthContext = container.getContext();
                  float width = size.width;
                  DisplayMetrics widthMetrics = widthContext.getResources().getDisplayMetrics();
                  container.setMinimumWidth((int) (float) Math.ceil(TypedValue.applyDimension(1, width, widthMetrics)));
               }
               container.requestLayout();
               if (activity != null) {
                  ((ads_mobile_sdk.i0) ((ads_mobile_sdk.vh0) ads_mobile_sdk.d21.a()).E.get()).a$1(activity, 4);
               }
               View adView = sdkAd.c;
               // A View can have only one parent, and addView throws if it already has one, so the
               // ad view is first detached from any previous ViewGroup.
               ViewParent parent = adView.getParent();
               if (parent instanceof ViewGroup) {
                  String source = ((AdHolder) ad).getAd().getResponseInfo().b();
                  ads_mobile_sdk.j21.c("Banner view provided from " + source
                        + " already has a parent view. Removing its old parent.", null);
                  ((ViewGroup) parent).removeView(adView);
               }
               container.addView(adView);
               return unit;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because T is erased, the cast does nothing at runtime, which lets checked throwables leave
      // invokeSuspend unwrapped.
      throw (T) thrown;
   }
}
