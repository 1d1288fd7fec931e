// Stand-in for an ads SDK's internal request (not served; merged name qd).
package com.inmobi.media;

public class qd {
}
