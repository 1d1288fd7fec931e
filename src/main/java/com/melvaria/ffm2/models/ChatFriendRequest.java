package com.melvaria.ffm2.models;

/**
 * A friend request as stored under sentRequests/receivedRequests: the team, user and team name of
 * the other user. The other user's id is the entry's key; sent marks a request this user made.
 */
public class ChatFriendRequest {
    public String teamId;
    public String userName;
    public String teamName;
    public transient String _userId;
    public transient boolean sent;

    public ChatFriendRequest() {
    }
}
