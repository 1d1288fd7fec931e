// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served): a Service that takes
// a delivered intent (b) and hands it to the app as a new token (onNewToken) or a message
// (onMessageReceived); a(intent) is the step after a delivery, which has nothing to release here.
package com.google.firebase.messaging;

import unnamed.*;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Deliveries are handled off the main thread, one at a time, as the app's handler downloads
    // images and makes network calls.
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        this.executor.execute(() -> {
            try {
                if (intent != null) {
                    b(intent);
                }
            } finally {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public static void a(Intent intent) {
    }

    public void b(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
            return;
        }
        Bundle extras = intent.getExtras();
        onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
    }
}
