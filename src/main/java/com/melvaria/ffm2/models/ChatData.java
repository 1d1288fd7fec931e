package com.melvaria.ffm2.models;

/**
 * One message of a chat room or league chat as stored in the chat database. The time is stored
 * negated under "t", so ordering by "t" puts the newest message first. The chat id is the
 * message's key in the database and is not stored with it.
 */
public class ChatData {
    public String userId;
    public String userName;
    public String msg;
    public long t;
    private transient String chatId;

    public ChatData() {
    }

    public ChatData(String userId, String userName, String msg) {
        this.userId = userId;
        this.userName = userName;
        this.msg = msg;
        this.t = System.currentTimeMillis() * -1L;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMsg() {
        return msg;
    }

    public long getTime() {
        return t;
    }

    public void setTime(long time) {
        this.t = time;
    }

    public String _getChatId() {
        return chatId;
    }

    public void _setChatId(String chatId) {
        this.chatId = chatId;
    }
}
