/*
 * Function whose mode byte decides what apply does with the fixed target and string argument. Mode
 * 0 ignores its input and returns a ProfileAdapter for the profile with the argument's name,
 * creating that profile if needed. Any other mode sets the argument as an UploadState's handle and
 * flushes the presenter's entries, returning TRUE or FALSE.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.function.Function;

import org.chromium.support_lib_boundary.ProfileBoundaryInterface;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;

public final class TypedApplyFunction implements Function {
    public final String argument;
    public final byte mode;
    public final Object target;

    public TypedApplyFunction(byte mode, Object target, String argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object input) {
        switch(mode) {
            case 0:
                CallbackHolder callbackHolder = (CallbackHolder) target;
                String profileName = argument;
                ProfileStoreBoundaryInterface store = (ProfileStoreBoundaryInterface) callbackHolder.delegate;
                // The result of getOrCreateProfile is cast to ProfileBoundaryInterface through
                // ReflectionCasts before it is wrapped.
                ProfileBoundaryInterface profile = (ProfileBoundaryInterface) ReflectionCasts.castTo(ProfileBoundaryInterface.class, store.getOrCreateProfile(profileName));
                return new ProfileAdapter(profile);

            default:
                Presenter presenter = (Presenter) target;
                UploadState state = (UploadState) input;
                state.handle = argument;
                if (!Presenter.flush((OfflineInfoManager) presenter.infoManager, (ArrayList) presenter.entries)) {
                    Log.e("FirebaseCrashlytics", "Unable to update handle and flush an in progress upload", null);
                    // When the flush fails, the handle is cleared again so the state does not keep
                    // the new handle.
                    state.handle = null;
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
