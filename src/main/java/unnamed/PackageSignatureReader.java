/*
 * Returns a package's signatures by asking the PackageManager for the package info with the
 * GET_SIGNATURES flag.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/**
 * Reads the signatures from the {@link PackageManager}
 */
public final class PackageSignatureReader extends PackageSignatureSource {
  @Override
  public final Signature[] getSignatures(final PackageManager pm, final String packageName)
    throws PackageManager.NameNotFoundException {
    // An unknown package name makes getPackageInfo throw NameNotFoundException, which reaches the
    // caller.
    return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
  }
}
