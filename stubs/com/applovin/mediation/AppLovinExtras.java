// Stand-in for the ad mediation SDK (not served): the extras a mediated request passes to the network.
package com.applovin.mediation;

import android.os.Bundle;

public final class AppLovinExtras {

    public static final class Builder {
        private boolean muteAudio;

        public Builder setMuteAudio(boolean muteAudio) {
            this.muteAudio = muteAudio;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putBoolean("mute_audio", muteAudio);
            return bundle;
        }
    }
}
