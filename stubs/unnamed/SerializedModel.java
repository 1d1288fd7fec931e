package unnamed;

// Stand-in for the marker interface of serializable paywall models (a merged library internal).
public interface SerializedModel {
}
