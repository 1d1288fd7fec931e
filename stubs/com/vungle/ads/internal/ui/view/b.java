// Stand-in for an ads SDK's touch position listener (not served; merged name b).
package com.vungle.ads.internal.ui.view;

public interface b {
    void a(float x, float y);
}
