// Stand-in for the ad mediation SDK's reward (not served); no ad ever rewards here.
package com.applovin.mediation;

public interface MaxReward {
}
