// Stand-in for a library internal that the merged build names IntegrityChallenge (not served): only what BackgroundTask2 uses.
package unnamed;

public class IntegrityChallenge {
    public IntegrityChallenge() {
    }

    public String challenge;
}
