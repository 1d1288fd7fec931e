// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so this listener holder is never made.
package com.applovin.impl;

public class c3 {
}
