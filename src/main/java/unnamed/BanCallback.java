package unnamed;

/**
 * Told by ChatFragment.isBanned when the user is banned from writing: for how many days, and how
 * many milliseconds of the ban are left.
 */
public interface BanCallback {
    void onBanned(int days, long remainingMillis);
}
