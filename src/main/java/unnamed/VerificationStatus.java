/*
 * Four verification states. $ENTRIES wraps the array returned by values().
 */
package unnamed;

public enum VerificationStatus {
   NOT_REQUESTED, VERIFIED, FAILED, VERIFIED_ON_DEVICE;

   private static final EnumEntries $ENTRIES = new ArrayEnumEntries(values());
}
