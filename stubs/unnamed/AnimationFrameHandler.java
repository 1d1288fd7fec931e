// Stand-in for the dynamic-animation library's frame handler (not served; merged build name
// AnimationFrameHandler): the running springs, their delayed starts and the frame scheduling.
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class AnimationFrameHandler {
    private static AnimationFrameHandler instance;

    public final CardViewDelegate ref = new CardViewDelegate(this);
    public final ArrayList animations = new ArrayList();
    public final LiteMap delayedStartTimes = new LiteMap();
    public float durationScale = 1.0f;
    public boolean listDirty;
    public final CardViewDelegate scaleListenerHolder = new CardViewDelegate(null);
    public final CardViewDelegate choreographerHolder = new CardViewDelegate(Choreographer.getInstance());
    public final Runnable frameRunnable = new TypedRunnable(this, (byte) 6);

    public static AnimationFrameHandler getInstance() {
        if (instance == null) {
            instance = new AnimationFrameHandler();
        }
        return instance;
    }
}
