/*
 * Concrete subclass of zzacd that adds no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacd;

public final class InternalConfig extends zzacd {}
