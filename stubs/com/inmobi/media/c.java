// Stand-in for an ads SDK's internal deferred step (not served; merged name c): a() hands the step
// its request and gives the result it has produced, null until one arrives (ads load nothing here).
package com.inmobi.media;

public class c {
    public Object result;
    public qd request;

    public static Object a(c step, qd request) {
        step.request = request;
        return step.result;
    }
}
