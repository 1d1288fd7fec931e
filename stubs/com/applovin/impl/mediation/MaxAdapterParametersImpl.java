// Stand-in for an ads SDK's adapter parameters (not served). Ads load nothing here, so none is made.
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {
}
