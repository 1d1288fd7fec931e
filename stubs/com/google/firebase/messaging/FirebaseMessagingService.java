// Stand-in for a library internal that the merged build names FirebaseMessagingService: only the members the app's code uses.
package com.google.firebase.messaging;

import unnamed.*;

import android.content.Intent;
public abstract class FirebaseMessagingService {

    public static void a(Intent intent) {
    }

    public void b(Intent intent) {
    }
}
