// Stand-in for an ads SDK's signal collection parameters type (not served).
package com.applovin.mediation.adapter.parameters;

public interface MaxAdapterSignalCollectionParameters {
}
