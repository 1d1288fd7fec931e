// Stand-in for an ads SDK's internal ad record (not served); ads load nothing here, so none is ever made.
package com.applovin.impl;

public class n5 {
}
