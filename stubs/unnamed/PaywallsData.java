package unnamed;

// Stand-in for the billing SDK's paywall event data under a merged name (not served): callers
// only carry and compare it.
public abstract class PaywallsData {
}
