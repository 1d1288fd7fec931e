// Stand-in for the billing library's purchase flow parameters as the client's launch call takes
// them (not served; merged build name PurchaseFlowParams); FlowParams is the one the SDK builds.
package unnamed;

public interface PurchaseFlowParams {
}
