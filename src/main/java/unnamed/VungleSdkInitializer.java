/*
 * Initializes the Vungle SDK once for any number of callers. The first call starts init with this
 * object as listener, calls made while it runs queue their callback, and onSuccess or onError
 * notifies every queued callback, clears the queue and resets the flag so a failed init can be
 * tried again. Calls made after the SDK reports itself initialized get success immediately.
 */
package unnamed;

import android.content.Context;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AgeRestrictedTreatment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.vungle.ads.InitializationListener;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;
import com.vungle.ads.VunglePrivacySettings;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VungleSdkInitializer implements InitializationListener {
    public static final VungleSdkInitializer INSTANCE = new VungleSdkInitializer();

    public final AtomicBoolean initializing = new AtomicBoolean(false);
    public final ArrayList pendingCallbacks = new ArrayList();

    public VungleSdkInitializer() {
        // The integration version is passed with its dots replaced by underscores.
        VungleAds.setIntegrationName("admob", "7.8.0.0".replace('.', '_'));
    }

    /**
     * Sets COPPA to true when field a or b equals 1 or c is CHILD; otherwise sets it to false when
     * a or b is 0, and leaves it untouched for any other values.
     */
    public static void applyCoppaStatus(RequestConfiguration requestConfiguration) {
        boolean isChild = requestConfiguration.c == AgeRestrictedTreatment.CHILD;
        int i = requestConfiguration.a;
        if (i != 1) {
            int i2 = requestConfiguration.b;
            if (i2 != 1 && !isChild) {
                if (i != 0 && i2 != 0) {
                    return;
                }
                VunglePrivacySettings.setCOPPAStatus(false);
                return;
            }
        }
        VunglePrivacySettings.setCOPPAStatus(true);
    }

    public final void initialize(String appId, Context context, VungleInitCallback callback) {
        VungleAds.Companion companion = VungleAds.Companion;
        if (companion.isInitialized()) {
            callback.onInitSuccess();
            return;
        }
        AtomicBoolean atomicBoolean = this.initializing;
        // getAndSet makes the check and the claim one atomic step, so only one caller starts init.
        boolean alreadyInitializing = atomicBoolean.getAndSet(true);
        ArrayList arrayList = this.pendingCallbacks;
        if (alreadyInitializing) {
            arrayList.add(callback);
            return;
        }
        applyCoppaStatus(MobileAds.a());
        // The getClass calls fail fast with a NullPointerException on a null context or app id
        // before init starts.
        context.getClass();
        appId.getClass();
        companion.init(context, appId, this);
        // The first caller's callback is queued like the others.
        arrayList.add(callback);
    }

    @Override // com.vungle.ads.InitializationListener
    public final void onError(VungleError initializationError) {
        AdError adError = VungleMediationAdapter.getAdError(initializationError);
        ArrayList arrayList = this.pendingCallbacks;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((VungleInitCallback) arrayList.get(i)).onInitError(adError);
        }
        arrayList.clear();
        this.initializing.set(false);
    }

    @Override // com.vungle.ads.InitializationListener
    public final void onSuccess() {
        ArrayList arrayList = this.pendingCallbacks;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((VungleInitCallback) arrayList.get(i)).onInitSuccess();
        }
        arrayList.clear();
        this.initializing.set(false);
    }
}
