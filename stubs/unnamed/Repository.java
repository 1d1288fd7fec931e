// Stand-in for a library internal that the merged build names Repository (not served): only what TaskCallbackHolder, ValueEventRegistration use.
package unnamed;

public class Repository {
}
