/*
 * Adapts a zztc to the zzte base class: the constructor hands the primitive and key classes to the
 * superclass, and a(key) delegates to the stored zztc, passing through any
 * GeneralSecurityException it throws.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzbg;
import com.google.android.gms.internal.firebase_auth_api.zztc;
import com.google.android.gms.internal.firebase_auth_api.zzte;

import java.security.GeneralSecurityException;

public final class PrimitiveAdapter extends zzte {

    public final zztc factory;

    public PrimitiveAdapter(zztc primitiveFactory, Class primitiveClass, Class keyClass) {
        super(primitiveClass, keyClass);
        this.factory = primitiveFactory;
    }

    @Override
    public final Object a(zzbg key) throws GeneralSecurityException {

        return this.factory.a(key);
    }
}
