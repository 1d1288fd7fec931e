// Stand-in for the ads SDK's future type (not served; merged name PendingFuture): a future that
// is completed with a value or an error.
package unnamed;

import java.util.concurrent.CompletableFuture;

public class PendingFuture extends CompletableFuture<Object> {
}
