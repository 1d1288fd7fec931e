package unnamed;

// Stand-in for the billing SDK's customer info record under a merged name (not served): callers
// only carry and compare it.
public abstract class CustomerInfoData {
}
