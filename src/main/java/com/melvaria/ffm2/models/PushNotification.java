package com.melvaria.ffm2.models;

/**
 * The push settings of one device token in the chat database: when they were written (in hours
 * since the epoch) and whether private chats (pc), league chats (lc) and friend requests (fr) are
 * pushed.
 */
public class PushNotification {
    public long t;
    public boolean pc;
    public boolean lc;
    public boolean fr;

    public PushNotification() {
    }

    public PushNotification(long t, boolean pc, boolean lc, boolean fr) {
        this.t = t;
        this.pc = pc;
        this.lc = lc;
        this.fr = fr;
    }
}
