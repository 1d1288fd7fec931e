package unnamed;

// Stand-in for the input a ResultCallback accepts or rejects (a library internal under a merged
// name); callers only pass it on.
public interface InputData {
}
