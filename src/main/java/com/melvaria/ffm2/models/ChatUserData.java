package com.melvaria.ffm2.models;

/**
 * The profile stored under users/<user>: the team id, player name and team name the chat shows.
 */
public class ChatUserData {
    public String teamId;
    public String userName;
    public String teamName;

    public ChatUserData() {
    }

    public ChatUserData(String teamId, String userName, String teamName) {
        this.teamId = teamId;
        this.userName = userName;
        this.teamName = teamName;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getUserName() {
        return userName;
    }

    public String getTeamName() {
        return teamName;
    }
}
