package unnamed;

/**
 * The companion object of NetworkError; it holds no members of its own.
 */
public final class NetworkErrorCompanion {
}
