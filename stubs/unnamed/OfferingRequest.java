// Stand-in for the billing SDK's offerings request (not served; merged build name OfferingRequest):
// carried to the dispatcher only.
package unnamed;

public interface OfferingRequest {
}
