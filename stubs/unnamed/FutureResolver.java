// Stand-in for androidx concurrent's CallbackToFutureAdapter.Resolver as the merged build names it (FutureResolver).
package unnamed;

public interface FutureResolver {
    Object attachCompleter(ResolverCompleter completer);
}
