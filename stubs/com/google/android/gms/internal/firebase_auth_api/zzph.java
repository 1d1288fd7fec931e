// Stand-in for a library internal that the merged build names zzph (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzph {
    // a: the private key, b: the public key.
    public final Key a;
    public final Key b;

    public zzph(Key a, Key b) {
        this.a = a;
        this.b = b;
    }

    public static final class Key {
        private final byte[] bytes;

        public Key(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] b() {
            return this.bytes.clone();
        }
    }
}
