/*
 * Relays stream events from an AudioTrack to the state object reached through owner.c, and acts
 * only when the event's track equals owner.c.w. Data requests and teardown both end in the same
 * call, a() on the listener in field E of owner.c.s.b cast to r43, and that call is made only when
 * owner.c.s is non-null and owner.c.Y is true. Presentation end sets owner.c.X.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackCallback extends AudioTrack.StreamEventCallback
{
    public final b51 owner;

    public AudioTrackCallback(b51 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onDataRequest(AudioTrack track, int size)
    {
        // Events from any other AudioTrack instance are dropped.
        if (track.equals(this.owner.c.w))
        {
            final c51 owner = this.owner.c;

            if (owner.s != null)
            {
                if (owner.Y)
                {
                    final nn1 audiTrackListener = ((r43)owner.s.b).E;

                    if (audiTrackListener != null)
                    {
                        audiTrackListener.a();
                    }
                }
            }
        }
    }

    @Override
    public final void onPresentationEnded(AudioTrack track)
    {
        if (track.equals(this.owner.c.w))
        {
            this.owner.c.X = true;
        }
    }

    @Override
    public final void onTearDown(AudioTrack track)
    {
        if (track.equals(this.owner.c.w))
        {
            final c51 owner = this.owner.c;

            if (owner.s != null)
            {
                if (owner.Y)
                {
                    final nn1 audiTrackListener = ((r43)owner.s.b).E;

                    if (audiTrackListener != null)
                    {
                        audiTrackListener.a();
                    }
                }
            }
        }
    }
}
