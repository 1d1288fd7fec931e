// Stand-in for the Firebase auth client's result holder as the merged build names it (ResultHolder): where a sign-in result is kept.
package unnamed;

public interface ResultHolder {
}
