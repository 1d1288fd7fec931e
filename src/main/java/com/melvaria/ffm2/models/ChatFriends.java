package com.melvaria.ffm2.models;

/**
 * An entry of the friends list (friends/<user>/<friend>). The friend's user id is the entry's key
 * and is not stored with it; unread counts the friend's messages not yet read.
 */
public class ChatFriends {
    public String teamId;
    public String userName;
    public String teamName;
    public int unread;
    public transient String _userId;

    public ChatFriends() {
    }

    public String _getUserId() {
        return _userId;
    }

    public void _setUserId(String userId) {
        this._userId = userId;
    }
}
