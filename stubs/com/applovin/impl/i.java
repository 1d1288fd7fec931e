// Stand-in for an ads SDK's internal load result (not served; merged name i).
package com.applovin.impl;

public class i {
}
