/*
 * zzaar subclass whose a() override performs no work when called.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaar;

public final class NoOpTask extends zzaar {
	@Override
	public final void a() {
		// Do nothing.
	}
}
