/*
 * Returns an object chosen by the kind code fixed at construction. The switch runs on every get(),
 * so most kinds give a fresh instance per call, and any code above 10 falls to the default type.
 */
package unnamed;

import android.os.Build;

import java.lang.ref.WeakReference;

public final class ObjectFactory implements Supplier3 {
	
	public final byte kind;
	
	public ObjectFactory(byte kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object get() {
		switch (kind) {
			case 0:
				ads_mobile_sdk.qb2 references = new ads_mobile_sdk.qb2();
				// All four reference slots start as WeakReferences holding null rather than as
				// null fields.
				references.a = new WeakReference(null);
				references.b = new WeakReference(null);
				references.c = new WeakReference(null);
				references.d = new WeakReference(null);
				return references;
			case 1:
				return new SdkState();
			case 2:
				String string = Build.HOST;
				// Build.HOST is checked for null before it is returned.
				TypeUtil.checkNotNull(string);
				return string;
			case 3:
				return new SdkConfig();
			case 4:
				return new SdkCache();
			case 5:
				return new SdkRegistry();
			case 6:
				return new ads_mobile_sdk.uf1();
			case 7:
				return FlowUtils.create(1, 2);
			case 8:
				return new SdkTracker();
			case 9:
				return new ads_mobile_sdk.w4();
			case 10:
				return ads_mobile_sdk.c54.a;
			default:
				return new ads_mobile_sdk.wa3();
		}
	}
}
