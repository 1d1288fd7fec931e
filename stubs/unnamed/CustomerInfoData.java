package unnamed;

// Stand-in for the billing SDK's customer info record under a merged name (not served): callers
// only carry and compare it. It is the outcome of a fetch: ResultWrapper (success) or ObjectWrapper
// (failure), through BaseValue.
public abstract class CustomerInfoData implements Outcome {
}
