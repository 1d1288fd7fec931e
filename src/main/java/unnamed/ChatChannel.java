/*
 * Five chat channels, each with a mutable label field that is left unset here.
 */
package unnamed;

public enum ChatChannel {
    ENGLISH,
    GLOBAL,
    INVITES,
    PRIVATE,
    LEAGUE;

    public String label;

    ChatChannel() {
    }
}
