package unnamed;

// Stand-in for the readable state of an ItemSource (a media library internal under a merged
// name); callers only read and pass it on.
public interface ItemState {
}
