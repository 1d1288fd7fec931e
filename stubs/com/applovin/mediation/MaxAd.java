// Stand-in for the ad mediation SDK's loaded-ad handle (not served). No ad ever loads here, so
// nothing is read from it.
package com.applovin.mediation;

public interface MaxAd {
}
