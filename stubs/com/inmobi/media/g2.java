// Stand-in for an ads SDK's internal deferred step (not served; merged name g2): b() gives the result
// it has produced, null until one arrives (ads load nothing here).
package com.inmobi.media;

public class g2 {
    public Object result;

    public static Object b(g2 step) {
        return step.result;
    }
}
