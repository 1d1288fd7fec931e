/*
 * Builds UpdateOptions only after both required properties are marked as set in requiredFlags, and
 * reports any missing ones by name.
 */
package unnamed;

public final class UpdateOptionsBuilder {
    public boolean allowAssetPackDeletion;
    // Bit 1: appUpdateType set, bit 2: allowAssetPackDeletion set
    public byte requiredFlags;

    public final UpdateOptions build() {
        // 3 means both bits are set; with flags 2 the message becomes "Missing required
        // properties: appUpdateType".
        if(this.requiredFlags != 3) {
            StringBuilder missing = new StringBuilder();
            if((this.requiredFlags & 1) == 0) {
                missing.append(" appUpdateType");
            }

            if((this.requiredFlags & 2) == 0) {
                missing.append(" allowAssetPackDeletion");
            }

            Assertions2.fail("Missing required properties:".concat(missing.toString()));
            // Reached only if fail returns instead of throwing.
            return null;
        }

        // The deletion flag is passed on as 1 for true and 0 for false.
        return new UpdateOptions(this.allowAssetPackDeletion ? 1 : 0);
    }
}
