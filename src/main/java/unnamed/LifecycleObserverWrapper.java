/*
 * Adapts several kinds of observers to LifecycleCallback, and the kind byte set by the constructor
 * picks how onStateChanged reacts. Kind 0 forwards each event to a DefaultLifecycleObserver and
 * then to an optional chained callback. Kind 1 waits until a page adapter's controller is not
 * busy, unregisters and binds a page holder, and kind 2 cancels a pending task on a Handler at
 * ON_DESTROY and unregisters. Kind 3 removes itself from its owner and notifies a start listener
 * at ON_START. Kind 4, and any other value, dispatch handlers taken from a CallbackInfo.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;

import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class LifecycleObserverWrapper implements LifecycleCallback
{
    public final byte kind;
    public final Object owner;
    public final Object delegate;

    /**
     * General constructor for kinds 0, 2 and 3; owner and delegate must have the types that the
     * matching branch casts them to.
     */
    public LifecycleObserverWrapper(final Object owner, final Object delegate, final byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.delegate = delegate;
    }

    public LifecycleObserverWrapper(final ObserverTarget owner) {
        this.kind = 4;
        this.owner = owner;
        // Takes the CallbackInfo for the owner's class from the shared cache and builds it with
        // createInfo on a miss.
        final CallbackInfoCache c = CallbackInfoCache.INSTANCE;
        final Class class1 = owner.getClass();
        CallbackInfo value;
        if ((value = (CallbackInfo)c.cache.get(class1)) == null) {
            value = c.createInfo(class1, null);
        }
        this.delegate = value;
    }

    /**
     * Kind 1 takes its arguments as (delegate, owner), the reverse of the general constructor's
     * order.
     */
    public LifecycleObserverWrapper(final PageAdapter delegate, final PageViewHolder owner) {
        this.kind = 1;
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(final LifecycleHost lifecycleHost, final LifecycleEvent lifecycleEvent) {
        switch (this.kind) {
            case 0: {
                final DefaultLifecycleObserver defaultLifecycleObserver = (DefaultLifecycleObserver)this.owner;
                switch (lifecycleEvent) {
                    case ON_CREATE:
                        defaultLifecycleObserver.onCreate(lifecycleHost);
                        break;
                    case ON_START:
                        defaultLifecycleObserver.onStart(lifecycleHost);
                        break;
                    case ON_RESUME:
                        defaultLifecycleObserver.onResume(lifecycleHost);
                        break;
                    case ON_PAUSE:
                        defaultLifecycleObserver.onPause(lifecycleHost);
                        break;
                    case ON_STOP:
                        defaultLifecycleObserver.onStop(lifecycleHost);
                        break;
                    case ON_DESTROY:
                        defaultLifecycleObserver.onDestroy(lifecycleHost);
                        break;
                    // An incoming ON_ANY goes to Assertions2.fail and, like the default branch,
                    // returns before the chained callback runs.
                    case ON_ANY:
                        Assertions2.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Assertions.unreachable();
                        return;
                }
                // The chained callback runs after the observer method and may be null.
                final LifecycleCallback lifecycleCallback = (LifecycleCallback)this.delegate;
                if (lifecycleCallback != null) {
                    lifecycleCallback.onStateChanged(lifecycleHost, lifecycleEvent);
                }
                return;
            }
            case 1: {
                final PageViewHolder pageViewHolder = (PageViewHolder)this.owner;
                final PageAdapter pageAdapter = (PageAdapter)this.delegate;
                // While the controller is busy nothing happens and the wrapper stays registered,
                // so a later event tries again; once it is not busy, the wrapper unregisters
                // before binding.
                if (!pageAdapter.controller.isBusy()) {
                    lifecycleHost.getSource().remove(this);
                    final View itemView = (FrameLayout)pageViewHolder.itemView;
                    final WeakHashMap viewMap = ViewCompatCache.viewMap;
                    // Binding happens only if the holder's view is still attached; a detached view
                    // is skipped even though the wrapper has already unregistered.
                    if (itemView.isAttachedToWindow()) {
                        pageAdapter.bindHolder(pageViewHolder);
                    }
                }
                return;
            }
            case 2: {
                // Removing the task at ON_DESTROY keeps it from running after the lifecycle ends;
                // the wrapper then unregisters itself.
                if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    ((Handler)this.owner).removeCallbacks((DelayedTask)this.delegate);
                    lifecycleHost.getSource().remove(this);
                }
                return;
            }
            case 3: {
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    ((ResultCallback)this.owner).remove(this);
                    ((StartListener)this.delegate).onStarted();
                }
                return;
            }
            default: {
                final CallbackInfo callbackInfo = (CallbackInfo)this.delegate;
                final ObserverTarget observerTarget = (ObserverTarget)this.owner;
                final HashMap eventHandlers = callbackInfo.eventHandlers;
                // Handlers for the exact event run before those registered for ON_ANY; either
                // lookup may yield null, which is passed as it is to invokeCallbacks.
                CallbackInfo.invokeCallbacks((List)eventHandlers.get(lifecycleEvent), lifecycleHost, lifecycleEvent, observerTarget);
                CallbackInfo.invokeCallbacks((List)eventHandlers.get(LifecycleEvent.ON_ANY), lifecycleHost, lifecycleEvent, observerTarget);
                return;
            }
        }
    }
}
