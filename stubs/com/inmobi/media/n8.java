// Stand-in for an ads SDK's internal deferred step (not served; merged name n8): the result it has
// produced, null until one arrives (ads load nothing here).
package com.inmobi.media;

public class n8 {
    public Object result;
}
