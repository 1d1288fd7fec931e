// Stand-in for the messaging library's topic continuation (not served; merged build name
// TopicSubscribeTask): kind 3 subscribes the subscriber it is given to the topic.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public final class TopicSubscribeTask implements SuccessContinuation {
    public final String topic;
    public final byte kind;

    public TopicSubscribeTask(String topic, byte kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public final Task then(Object subscriber) {
        switch (this.kind) {
            case 3:
            default:
                return ((FirebaseMessaging) subscriber).subscribeToTopic(this.topic);
        }
    }
}
