package com.melvaria.ffm2.models;

/**
 * The moderation record stored under userReport/<user>: the strikes given and the time of the
 * last ban. Either may be missing.
 */
public class ChatUserReport {
    public Integer strikes;
    public Long banTime;

    public ChatUserReport() {
    }
}
