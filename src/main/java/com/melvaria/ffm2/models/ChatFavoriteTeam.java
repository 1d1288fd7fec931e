package com.melvaria.ffm2.models;

/**
 * A favourite team as stored under favoriteTeams/<user>/<teamId>.
 */
public class ChatFavoriteTeam {
    public String teamName;
    public String userName;

    public ChatFavoriteTeam() {
    }
}
