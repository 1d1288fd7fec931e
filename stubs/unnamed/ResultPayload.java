package unnamed;

// Stand-in for the result a consent continuation is resumed with (a library internal under a
// merged name); callers only pass it on.
public interface ResultPayload {
}
