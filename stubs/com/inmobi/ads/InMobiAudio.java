// Stand-in for the InMobi SDK's audio ad unit (not served): no ad plays, so its refresh step
// (merged build name a) only stops what would be playing.
package com.inmobi.ads;

public class InMobiAudio {
    public boolean playing;

    public static void a(InMobiAudio audio) {
        audio.playing = false;
    }
}
