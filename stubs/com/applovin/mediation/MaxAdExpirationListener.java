// Stand-in for the ad mediation SDK's expired-ad listener (not served).
package com.applovin.mediation;

public interface MaxAdExpirationListener {
    void onExpiredAdReloaded(MaxAd expiredAd, MaxAd newAd);
}
