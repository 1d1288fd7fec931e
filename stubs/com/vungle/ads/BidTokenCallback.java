// Stand-in for an ads SDK's bid-token callback (not served).
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String token);

    void onBidTokenError(String error);
}
