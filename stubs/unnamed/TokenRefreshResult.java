// Stand-in for the billing SDK's access-token refresh result as the merged build names it (called PurchaseFlowAction in SharedStateHolder, a name another class holds): success with a token, or failure with an error.
package unnamed;

public abstract class TokenRefreshResult {
}
