package com.melvaria.ffm2.models;

import unnamed.ChatChannel;

/**
 * One reported chat message as stored under reportedMessages/<chat id> (see ReportConfirmListener):
 * the author, the text, the room key, the reporter's id and the report time. The chat id is the
 * record's key and is not stored with it; setting it also fills the fields the report list reads
 * that are derived from the stored ones.
 */
public class ChatReportData {
    public String userId;
    public String userName;
    public String msg;
    public String room;
    public String reportedBy;
    public long time;

    public transient ChatChannel chatType;
    public transient String reportedById;
    public transient String reportedByName;
    private transient String chatId;

    public ChatReportData() {
    }

    public String _getChatId() {
        return chatId;
    }

    public void _setChatId(String chatId) {
        this.chatId = chatId;
        this.reportedById = reportedBy;
        // Only the reporter's id is stored, so the list shows it in place of a name.
        if (reportedByName == null) {
            reportedByName = reportedBy;
        }
        if ("global".equals(room)) {
            chatType = ChatChannel.GLOBAL;
        } else if ("invites".equals(room)) {
            chatType = ChatChannel.INVITES;
        } else if ("english".equals(room)) {
            chatType = ChatChannel.ENGLISH;
        }
    }
}
