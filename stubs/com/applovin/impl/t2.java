// Stand-in for an ads SDK's internal response (not served; merged name t2); none is ever made
// here.
package com.applovin.impl;

public class t2 {
}
