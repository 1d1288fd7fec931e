// Stand-in for an ads SDK's result relay (not served; merged name r5): hands a task result to
// its collector.
package com.inmobi.media;

public class r5 {
    public static void a(unnamed.Collector2 collector, Object result) {
        collector.collect(result);
    }
}
