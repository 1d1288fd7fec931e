package com.melvaria.ffm2.models;

/**
 * One message of a private chat between two friends. Only the sender id is stored: the name shown
 * is taken from the player or the friend (see ChatView.getItem).
 */
public class ChatDataPrivate {
    public String userId;
    public String msg;
    public long t;
    private transient String chatId;

    public ChatDataPrivate() {
    }

    public ChatDataPrivate(String userId, String msg) {
        this.userId = userId;
        this.msg = msg;
        this.t = System.currentTimeMillis() * -1L;
    }

    public String getUserId() {
        return userId;
    }

    public String getMsg() {
        return msg;
    }

    public long getTime() {
        return t;
    }

    public String _getChatId() {
        return chatId;
    }

    public void _setChatId(String chatId) {
        this.chatId = chatId;
    }
}
