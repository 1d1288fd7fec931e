/*
 * Declares an abstract subclass of zzal that adds no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzal;

public abstract class AuthApiBase extends zzal {}
