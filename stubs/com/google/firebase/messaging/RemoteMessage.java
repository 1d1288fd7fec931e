// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served), under the merged build's
// member names: d the delivered extras, e the data map the app fills on first read, f the
// notification part the app builds from the extras when they carry one.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

import unnamed.TaggedDelegate;

public final class RemoteMessage {
    public final Bundle d;
    public Map<String, String> e;
    public Notification f;

    public RemoteMessage(Bundle bundle) {
        this.d = bundle;
    }

    /**
     * The notification part of a message, read from the "gcm.n." keys of its extras.
     */
    public static final class Notification {
        public final String title;
        public final String body;
        public final String channelId;
        public final String imageUrl;

        public Notification(TaggedDelegate params) {
            this.title = params.getBundleString("gcm.n.title");
            this.body = params.getBundleString("gcm.n.body");
            this.channelId = params.getBundleString("gcm.n.android_channel_id");
            this.imageUrl = params.getBundleString("gcm.n.image");
        }
    }
}
