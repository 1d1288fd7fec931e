// Stand-in for the listener a news feed check reports to (merged name): finishSubmit runs once
// the feed is found valid.
package unnamed;

public interface SubmitListener {
    void finishSubmit();
}
