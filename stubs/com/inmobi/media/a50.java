// Stand-in for an ads SDK's internal task body (not served; merged name a50): ads load nothing here,
// so the deferred step it runs for a z40 has no result.
package com.inmobi.media;

public class a50 {
    public static Object b(z40 task) {
        return task.result;
    }
}
