// Stand-in for an ads SDK's internal task body (not served; merged name e9): ads load nothing here,
// so the deferred step it runs for a n8 has no result.
package com.inmobi.media;

public class e9 {
    public static Object b(n8 task) {
        return task.result;
    }
}
