// Stand-in for the native ad SDK's image model (not served): the image address and its landing
// address.
package com.inmobi.media.ads.network.inmobiJson.model;

public class Image {
    public String url;
    public String landingUrl;
}
