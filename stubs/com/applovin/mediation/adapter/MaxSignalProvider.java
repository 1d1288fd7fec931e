// Stand-in for an ads SDK's mediation signal provider type (not served).
package com.applovin.mediation.adapter;

public interface MaxSignalProvider {
}
