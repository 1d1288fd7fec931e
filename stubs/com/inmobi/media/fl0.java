// Stand-in for an ads SDK's view tracking state (not served; merged name fl0).
package com.inmobi.media;

public class fl0 {
}
