package unnamed;

// Stand-in for the listener an ItemSource reports to (a media library internal under a merged
// name); callers only set it.
public interface ItemListener {
}
