/*
 * A safe-parcelable base whose getKey returns the fixed string "password".
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class CredentialParcelable extends AbstractSafeParcelable {
  public String getKey() {
    return "password";
  }
}
