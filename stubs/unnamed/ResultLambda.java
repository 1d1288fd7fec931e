// Stand-in for a library internal that the merged build names ResultLambda: only the members the app's code uses.
package unnamed;

public class ResultLambda {
    public EntitlementMappingManager entitlementMappingManager;
    public byte b;

    public ResultLambda(EntitlementMappingManager entitlementMappingManager, byte b) {
        this.entitlementMappingManager = entitlementMappingManager;
        this.b = b;
    }
}
