// Stand-in for Firebase common's component registrar (not served): its installer-name cleanup for the user agent.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    // Characters a user-agent value may not hold become underscores.
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
