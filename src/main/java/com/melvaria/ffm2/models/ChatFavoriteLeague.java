package com.melvaria.ffm2.models;

/**
 * A favourite league as stored under favoriteLeagues/<user>/<leagueId>.
 */
public class ChatFavoriteLeague {
    public String leagueName;
    public String leagueType;

    public ChatFavoriteLeague() {
    }
}
