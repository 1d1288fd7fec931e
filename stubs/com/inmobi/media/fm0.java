// Stand-in for an ads SDK's internal deferred step (not served; merged name fm0): a() gives the result
// it has produced, null until one arrives (ads load nothing here).
package com.inmobi.media;

public class fm0 {
    public Object result;

    public static Object a(fm0 step) {
        return step.result;
    }
}
