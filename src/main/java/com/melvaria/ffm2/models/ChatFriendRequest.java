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

    /** The entry as kept in the cache of sent requests. */
    public final org.json.JSONObject toJSON() throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        json.put("teamId", teamId);
        json.put("userName", userName);
        json.put("teamName", teamName);
        return json;
    }
}
