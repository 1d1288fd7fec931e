// Stand-in for the billing SDK's setting of how purchases are reported (not served; merged build
// name ConnectionType).
package unnamed;

public enum ConnectionType {
    INFORMATIONAL,
    TRANSACTIONAL
}
