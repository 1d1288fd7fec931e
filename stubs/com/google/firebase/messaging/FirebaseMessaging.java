// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (not served), under the merged build's
// member names: c() the instance, d its settings (q(): token use switched off), g the executor
// that fetches the token, i the task that yields the topic subscriber (this object). It makes one
// token per process and records the topics subscribed to; nothing leaves the process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Settings d = new Settings();
    public final Executor g = Executors.newSingleThreadExecutor();
    public final Task i;
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
    private String token;

    private FirebaseMessaging() {
        this.i = Tasks.forResult(this);
    }

    public static synchronized FirebaseMessaging c() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public static FirebaseMessaging getInstance() {
        return c();
    }

    /**
     * The registration token of this process, made on first use.
     */
    public synchronized String blockingGetToken() {
        if (this.d.q()) {
            throw new IllegalStateException("Token use is switched off.");
        }
        if (this.token == null) {
            this.token = UUID.randomUUID().toString().replace("-", "");
        }
        return this.token;
    }

    public Task subscribeToTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        this.topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task unsubscribeFromTopic(String topic) {
        this.topics.remove(topic);
        return Tasks.forResult(null);
    }

    public Set<String> getTopics() {
        synchronized (this.topics) {
            return new LinkedHashSet<>(this.topics);
        }
    }

    public static final class Settings {
        public boolean tokenDisabled;

        public boolean q() {
            return this.tokenDisabled;
        }
    }
}
