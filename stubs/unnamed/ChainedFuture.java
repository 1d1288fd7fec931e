// Stand-in for the ads SDK's transformed future (not served; merged name ChainedFuture): completed
// with a function of another future's value.
package unnamed;

public class ChainedFuture extends PendingFuture {
}
