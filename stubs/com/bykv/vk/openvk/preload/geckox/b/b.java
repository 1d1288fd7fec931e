// Stand-in for an ads SDK's resource-package error (not served; merged name b): an unchecked
// exception with a message and a cause.
package com.bykv.vk.openvk.preload.geckox.b;

public class b extends RuntimeException {
    public b(String message, Throwable cause) {
        super(message, cause);
    }
}
