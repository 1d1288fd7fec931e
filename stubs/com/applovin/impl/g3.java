// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so this network descriptor is never made.
package com.applovin.impl;

public class g3 {
}
