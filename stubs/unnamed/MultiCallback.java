// Stand-in for several small callbacks of the remote config client (not served), one class
// switching on its kind byte. Kind 11: when the config load succeeds, the subscriber is told
// the loaded config.
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public class MultiCallback implements OnSuccessListener {
    public final Object owner;
    public final Object task;
    public final Object subscriber;
    public final byte kind;

    public MultiCallback(Object owner, Object task, Object subscriber, byte kind) {
        this.owner = owner;
        this.task = task;
        this.subscriber = subscriber;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 11:
                ((RolloutsSubscriber) this.subscriber).onRolloutsStateChanged(result);
                return;
            default:
                return;
        }
    }
}
