// Stand-in for an ads SDK's internal class (not served). Ads load nothing here, so it is never made.
package com.inmobi.media;

public class qw {
}
